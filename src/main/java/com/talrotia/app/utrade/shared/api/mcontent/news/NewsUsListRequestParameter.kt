/*
 * Builds the US news list query from a language and a result limit, with fixed packagecd and
 * newsver values.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import com.talrotia.app.utrade.shared.api.mcontent.MContentRequestParameter

data class NewsUsListRequestParameter(
    val lang: String,
    val limit: Int
): MContentRequestParameter() {

    override val urlQueryParameters: Map<String, String>
        get() = mapOf(
            "lang" to lang,
            "packagecd" to "IQ",
            "newsver" to "3",
            "limitno" to limit.toString(),
            "first_newsid" to "",
            "last_newsid" to ""
        )
}
