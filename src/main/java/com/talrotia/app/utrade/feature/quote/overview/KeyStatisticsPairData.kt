/*
 * Pairs two lists of statistics, named default and collapse, each empty when omitted.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.runtime.Stable

@Stable
internal data class KeyStatisticsPairData(
    val defaultList: List<KeyStatisticsData> = emptyList(),
    val collapseList: List<KeyStatisticsData> = emptyList(),
)
