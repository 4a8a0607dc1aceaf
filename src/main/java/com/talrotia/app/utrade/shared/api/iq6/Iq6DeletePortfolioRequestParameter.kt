/*
 * Parameters for deleting a portfolio entry, sent only as URL query values with no body. It uses
 * the add request's keys without the holding details, and null fields and a false isUs become
 * empty strings.
 */
package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApiRequestParameter

data class Iq6DeletePortfolioRequestParameter(
    val index: Int?,
    val uid: String?,
    val token: String?,
    val code: String?,
    val isUs: Boolean
) : HttpApiRequestParameter() {

    override val urlQueryParameters: Map<String, String>
        get() = mapOf(
        "cpcode" to (index?.toString() ?: ""),
        "uid" to (uid ?: ""),
        "token" to (token ?: ""),
        "ccode" to (code ?: ""),
        "market" to if (isUs) "US" else "",
    )

    override val requestBody: String?
        get() = null
}
