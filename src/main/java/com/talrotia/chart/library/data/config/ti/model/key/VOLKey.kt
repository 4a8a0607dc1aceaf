/*
 * Sealed keys VOL and SMA under SubTiKey; VOLKey.SMA is its own object.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface VOLKey:SubTiKey {
    object VOL : VOLKey
    object SMA : VOLKey
}
