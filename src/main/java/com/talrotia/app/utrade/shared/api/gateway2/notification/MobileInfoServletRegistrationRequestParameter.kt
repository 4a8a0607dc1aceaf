/*
 * Holds the fields for a registration call and turns them into one request body string. Each of
 * the six nullable fields maps to its own key, with null becoming an empty string, and
 * clientChannel is always added as ADR.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

import com.talrotia.app.utrade.shared.api.gateway2.Gateway2RequestParameter

data class MobileInfoServletRegistrationRequestParameter(
    val product: String?,
    val token: String?,
    val uid: String?,
    val messageTypeId: String?,
    val status: String?,
    val lang: String?,
) : MobileInfoServletRequestParameter() {
    /**
     * mapOf keeps this insertion order when the map is iterated.
     */
    override val requestBody: String
        get() = Gateway2RequestParameter.createRequestParams(
            mapOf(
                "product" to (product ?: ""),
                "token" to (token ?: ""),
                "uid" to (uid ?: ""),
                "messageTypeId" to (messageTypeId ?: ""),
                "status" to (status ?: ""),
                "lang" to (lang ?: ""),
                "clientChannel" to "ADR",
            )
        )
}
