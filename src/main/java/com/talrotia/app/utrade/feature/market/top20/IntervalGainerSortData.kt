/*
 * Holds the chosen interval and the sort direction for interval gainers.
 */
package com.talrotia.app.utrade.feature.market.top20

data class IntervalGainerSortData(
    val interval: IntervalGainerInterval,
    val isDescending: Boolean,
)
