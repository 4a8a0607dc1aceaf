/*
 * Holds the quote request inputs and renders the same five keys both as URL query parameters and
 * as a request body through createRequestParams. A null sessionId or userId becomes "", a null
 * code becomes "0", and level is always "3".
 */
package com.talrotia.app.utrade.shared.api.ums.quote

import com.talrotia.app.utrade.shared.api.ums.UmsRequestParameter

data class QuoteRtssRequestParameter(
    val sessionId: String?,
    val code: String?,
    val userId: String?,
    val company: String
) : UmsRequestParameter() {
    override val urlQueryParameters: Map<String, String>
        get() = mapOf<String, String>(
            "sessionId" to (sessionId ?: ""),
            "code" to (code ?: "0"),
            "userId" to (userId ?: ""),
            "company" to company,
            "level" to "3",
        )
    override val requestBody: String
        get() = createRequestParams(
            mapOf(
                "sessionId" to (sessionId ?: ""),
                "code" to (code ?: "0"),
                "userId" to (userId ?: ""),
                "company" to company,
                "level" to "3",
            )
        )
    /**
     * The request uses no positional arguments.
     */
    override val requestArguments: List<String>
        get() = listOf()
}
