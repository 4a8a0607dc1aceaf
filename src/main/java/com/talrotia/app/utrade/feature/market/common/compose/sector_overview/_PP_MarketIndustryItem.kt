/*
 * Holds one industry row's preview inputs; null fields stand for missing values.
 */
package com.talrotia.app.utrade.feature.market.common.compose.sector_overview

public data class _PP_MarketIndustryItem(
    val industryName: String,
    val industryChgPer: Double?,
    val relatedStockName: String?,
    val relatedStockChgPer: Double?,
)
