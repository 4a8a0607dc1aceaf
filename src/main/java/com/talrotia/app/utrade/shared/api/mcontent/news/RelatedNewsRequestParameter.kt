/*
 * Builds the URL query for a related-news request from the language, related code and restriction
 * flag, adding fixed section, package and version values.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import com.talrotia.app.utrade.shared.api.mcontent.MContentRequestParameter

data class RelatedNewsRequestParameter(
    val lang: String,
    val relatedCode: String,
    val isRestricted: Boolean,
) : MContentRequestParameter() {
    /**
     * The getter builds a new map on every read instead of caching one.
     */
    override val urlQueryParameters
        get() = mapOf(
        "lang" to lang,
        "section" to "RELATED",
        "packagecd" to "IQ",
        "relatedcode" to relatedCode,
        "isrestricted" to if (isRestricted) "N" else "",
        "newsver" to "3",
    )
}
