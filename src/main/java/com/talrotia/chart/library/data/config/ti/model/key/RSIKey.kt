/*
 * Sealed keys RSI and SMA, under SubTiKey, separate from SMAKey's objects.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface RSIKey:SubTiKey {
    object RSI : RSIKey
    object SMA : RSIKey
}
