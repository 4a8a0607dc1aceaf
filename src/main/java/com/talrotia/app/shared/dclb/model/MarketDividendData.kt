/*
 * Holds one dividend record for a stock code. Every date is kept as an unparsed string.
 */
package com.talrotia.app.shared.dclb.model

data class MarketDividendData(
    val code: String,
    val name: String? = null,
    val particular: String? = null,
    val annDate: String? = null,
    val exDate: String? = null,
    val fromDate: String? = null,
    val toDate: String? = null,
    val recordDate: String? = null,
    val payDate: String? = null,
    val finYear: String? = null,
)
