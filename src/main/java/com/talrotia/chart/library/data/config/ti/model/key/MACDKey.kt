/*
 * Sealed keys for the MACD1, MACD2 and DIFF lines, under SubTiKey.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface MACDKey:SubTiKey {
    object MACD1 : MACDKey
    object MACD2 : MACDKey
    object DIFF : MACDKey
}
