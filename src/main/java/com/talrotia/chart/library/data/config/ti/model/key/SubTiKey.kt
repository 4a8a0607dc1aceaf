/*
 * Sealed LineKey branch extended by the DMI, KDJ, MACD, OBV, ROC, RSI, STC, VOL and WILLPR keys.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface SubTiKey:LineKey {

}
