/*
 * Four sealed EMA line keys, EMA1 to EMA4, under MainTiKey.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface EMAKey:MainTiKey {
    object EMA1 : EMAKey
    object EMA2 : EMAKey
    object EMA3 : EMAKey
    object EMA4 : EMAKey
}
