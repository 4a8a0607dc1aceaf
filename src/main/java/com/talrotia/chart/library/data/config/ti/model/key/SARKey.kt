/*
 * Single sealed key for the one SAR line, under MainTiKey.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface SARKey:MainTiKey {
    object SAR : SARKey
}
