/*
 * Single sealed key for the one ROC line, under SubTiKey.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface ROCKey:SubTiKey {
    object ROC : ROCKey
}
