/*
 * Turns a language and a news reference id into the query parameters of a news-detail request,
 * always adding newsver 3.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import com.talrotia.app.utrade.shared.api.mcontent.MContentRequestParameter

data class NewsDetailRequestParameter(
    val lang: String,
    val refId: String
) :
    MContentRequestParameter() {

    /**
     * A new map is built on every read.
     */
    override val urlQueryParameters: Map<String, String>
        get() {
            return mapOf(
                "lang" to lang,
                "refId" to refId,
                "newsver" to "3"
            )
        }
}
