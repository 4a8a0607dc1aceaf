/*
 * Supplies a portfolio list request entirely through URL query parameters; the request body is
 * always null.
 */
package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApiRequestParameter

data class IQ6PortfolioListRequestParameter(
        val index: Int?,
        val uid: String?,
        val token: String?,
        val isUs: Boolean,
) : HttpApiRequestParameter() {

    /**
     * Null index, uid or token become empty strings, so all four keys are always sent; for
     * example, index 5 with isUs false gives cpcode=5 and an empty market.
     */
    override val urlQueryParameters: Map<String, String>
        get() {
            val market = if (isUs) "US" else ""
            return mapOf(
                    "cpcode" to ( index?.toString() ?: "" ),
                    "uid" to ( uid ?: "" ),
                    "token" to ( token ?: "" ),
                    "market" to market,
            )
        }

    override val requestBody: String?
        get() = null
}
