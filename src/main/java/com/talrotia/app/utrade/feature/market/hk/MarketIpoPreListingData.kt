/*
 * Holds one IPO record's board, status and posting dates as a value.
 */
package com.talrotia.app.utrade.feature.market.hk

/**
 * Only name is required; unlike the two other records, there is no code field.
 */
data class MarketIpoPreListingData(
    val name: String,
    val board: String? = null,
    val listStatus: String? = null,
    val firstPostingDate: String? = null,
    val latestPostingDate: String? = null,
)
