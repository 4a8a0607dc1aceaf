/*
 * Four sealed SMA line keys, SMA1 to SMA4, under MainTiKey.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface SMAKey:MainTiKey {
    object SMA1 : SMAKey
    object SMA2 : SMAKey
    object SMA3 : SMAKey
    object SMA4 : SMAKey
}
