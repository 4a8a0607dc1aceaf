package com.talrotia.app.shared.dclb.model.quote

/**
 * Holds the company score data for a stock.
 */
data class QuoteCompanyScoreData(
    val overall: String? = null,
    // Score factors
    val earnings: String? = null,
    val fundamental: String? = null,
    val valuation: String? = null,
    val risk: String? = null,
    val momentum: String? = null,
    val rating: String? = null
)
