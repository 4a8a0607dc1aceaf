/*
 * Turns a language, pseudo-category and restriction flag into news-list query parameters,
 * alongside fixed section, package code and newsver values.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import com.talrotia.app.utrade.shared.api.mcontent.MContentRequestParameter

data class NewsListRequestParameter(
    val lang: String,
    val pseudoCategory: String,
    val isRestricted: Boolean
) :
    MContentRequestParameter() {

    /**
     * Every key is always present, and lang and pseudocategory pass through unchanged.
     */
    override val urlQueryParameters: Map<String, String>
        get() {
            return mapOf(
                "lang" to lang,
                "section" to "REALTIME",
                "packagecd" to "IQ",
                "pseudocategory" to pseudoCategory,
                "isrestricted" to if (isRestricted) "N" else "",
                "newsver" to "3"
            )
        }
}
