/*
 * Holds the details of a holding to add to a portfolio and exposes them only as URL query
 * parameters, with no request body. Every key is always present, because each null field is sent
 * as an empty string.
 */
package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApiRequestParameter

data class Iq6AddPortfolioRequestParameter(
    val index: Int?,
    val uid: String?,
    val token: String?,
    val code: String?,
    val holdingShares: String?,
    val averagePrice: String?,
    val handlingFee: String?,
    val date: String?,
    val isUs: Boolean,
) : HttpApiRequestParameter() {

    /**
     * The key set never changes with the input. For example, index 3 gives cpcode=3, a null token
     * gives an empty token, and isUs=false gives an empty market.
     */
    override val urlQueryParameters: Map<String, String>
        get() = mapOf(
        "cpcode" to (index?.toString() ?: ""),
        "uid" to (uid ?: ""),
        "token" to (token ?: ""),
        "ccode" to (code ?: ""),
        "choldingshares" to (holdingShares ?: ""),
        "cavgprice" to (averagePrice ?: ""),
        "chandingfee" to (handlingFee ?: ""),
        "yyyyMMdd" to (date ?: ""),
        "market" to if (isUs) "US" else "",
    )

    override val requestBody: String?
        get() = null
}
