/*
 * Holds the search filter fields and turns them into one request body; null values become empty
 * strings, so all three keys are always sent.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

import com.talrotia.app.utrade.shared.api.gateway2.Gateway2RequestParameter

data class SearchSystemMessageServletRequestParameter(
    val lang: String?,
    val product: String?,
    val messageTypeId: String?,
) : Gateway2RequestParameter() {
    /**
     * The message type is sent under the key messageTypeID, with a capital ID.
     */
    override val requestBody: String
        get() = createRequestParams(
            mapOf(
                "lang" to (lang ?: ""),
                "product" to (product ?: ""),
                "messageTypeID" to (messageTypeId ?: ""),
            )
        )
}
