/*
 * Sealed keys for the K, D and J lines, under SubTiKey.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface KDJKey:SubTiKey {
    object K : KDJKey
    object D : KDJKey
    object J : KDJKey
}
