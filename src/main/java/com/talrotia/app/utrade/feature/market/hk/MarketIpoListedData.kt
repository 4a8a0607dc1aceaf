/*
 * Holds one IPO record's price, change, listing and subscription figures as an immutable value.
 */
package com.talrotia.app.utrade.feature.market.hk

/**
 * Only code is required; the rest default to null and keep numbers, rates and dates as strings.
 */
data class MarketIpoListedData(
    val code: String,
    val name: String? = null,
    val nominal: String? = null,
    val change: String? = null,
    val changePercentage: String? = null,
    val accChangePercentage: String? = null,
    val listingPrice: String? = null,
    val listingDate: String? = null,
    val listingDateOpen: String? = null,
    val overSubscriptionRate: String? = null,
    val oneLotSuccessRate: String? = null,        // 一手中签率
    val guaranteeOneLotSize: String? = null
)
