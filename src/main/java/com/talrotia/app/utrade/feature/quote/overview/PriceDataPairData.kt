/*
 * Holds price entries in left and right lists, each empty by default.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.runtime.Stable

@Stable
internal data class PriceDataPairData(
    val leftList: List<PriceData> = emptyList(),
    val rightList: List<PriceData> = emptyList(),
)
