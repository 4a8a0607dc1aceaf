/*
 * Sealed LineKey branch extended by the BB, EMA, SAR, SMA and WMA keys.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface MainTiKey:LineKey {
}
