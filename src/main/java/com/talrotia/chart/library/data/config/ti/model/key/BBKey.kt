/*
 * Sealed keys for the three BB lines, grouped under MainTiKey.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface BBKey:MainTiKey {
    object UPPER:BBKey
    object MIDDLE:BBKey
    object LOWER:BBKey
}
