/*
 * Sealed keys WILL and SMA under SubTiKey; WILLPRKey.SMA is its own object.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface WILLPRKey:SubTiKey {
    object WILL : WILLPRKey
    object SMA : WILLPRKey
}
