/*
 * Turns a page number and a language into URL query parameters for the dividend request.
 */
package com.talrotia.app.utrade.shared.api.mcontent.dividend

import com.talrotia.app.utrade.shared.api.mcontent.MContentRequestParameter

data class DividendLatestRequestParameter(val page: Int, val lang: String) :
    MContentRequestParameter() {
    /**
     * The page becomes its decimal string, and lang passes through unchanged.
     */
    override val urlQueryParameters: Map<String, String>
        get() = mapOf(
            "page" to page.toString(),
            "lang" to lang
        )
}
