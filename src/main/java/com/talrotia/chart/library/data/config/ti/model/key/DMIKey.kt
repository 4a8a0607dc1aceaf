/*
 * Sealed keys for the four DMI lines, all under SubTiKey.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface DMIKey:SubTiKey {
    object POSITIVE_DI : DMIKey
    object NEGATIVE_DI : DMIKey
    object ADX : DMIKey
    object ADXR : DMIKey
}
