/*
 * Holds one IPO record's industry, lot map, application dates, listing date and prices as an
 * immutable value.
 */
package com.talrotia.app.utrade.feature.market.hk

/**
 * Only code is required; every other field, lotMap included, defaults to null.
 */
data class MarketIpoListingData(
    val code: String,
    val name: String? = null,
    val industryName: String? = null,
    val lotMap: Map<String, String>? = null,
    val applicationStart: String? = null,
    val applicationEnd: String? = null,
    val resultAnnouncement: String? = null,
    val listingDate: String? = null,
    val offerPrice: String? = null,
    val admissionFee: String? = null,             // 入场费
)
