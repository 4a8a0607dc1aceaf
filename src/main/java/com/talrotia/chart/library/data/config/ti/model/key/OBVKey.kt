/*
 * Single sealed key for the one OBV line, under SubTiKey.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface OBVKey:SubTiKey {
    object OBV : OBVKey
}
