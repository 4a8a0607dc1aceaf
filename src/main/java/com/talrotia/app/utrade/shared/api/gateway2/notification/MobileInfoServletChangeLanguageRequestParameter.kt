/*
 * Turns the language-change fields into one request body string; every key is always present, and
 * null values are sent as empty strings.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

import com.talrotia.app.utrade.shared.api.gateway2.Gateway2RequestParameter

data class MobileInfoServletChangeLanguageRequestParameter(
    val product: String?,
    val token: String?,
    val uid: String?,
    val lang: String?,
) : MobileInfoServletRequestParameter() {
    /**
     * This is a getter, so the map is rebuilt and passed to createRequestParams on every read.
     */
    override val requestBody: String
        get() = Gateway2RequestParameter.createRequestParams(
            mapOf(
                "product" to (product ?: ""),
                "token" to (token ?: ""),
                "uid" to (uid ?: ""),
                "lang" to (lang ?: ""),
                "clientChannel" to "ADR",
            )
        )
}
