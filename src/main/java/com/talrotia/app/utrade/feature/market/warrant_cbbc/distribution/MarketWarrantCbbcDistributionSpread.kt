/*
 * Holds one Double spread value, and as a data class it compares by that value.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

data class MarketWarrantCbbcDistributionSpread(
    val value: Double,
)
