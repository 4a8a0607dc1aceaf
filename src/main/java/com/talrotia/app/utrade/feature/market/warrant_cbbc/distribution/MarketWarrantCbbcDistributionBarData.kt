/*
 * Holds one bar: a minPrice-to-maxPrice range, its total, and a bull/bear flag.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

data class MarketWarrantCbbcDistributionBarData(
    val minPrice: Double,
    val maxPrice: Double,
    val total : Double,
    val isBull: Boolean,
)
