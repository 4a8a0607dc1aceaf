/*
 * Builds the news-marking query from a caller-given language, adding fixed markid, newsver and
 * isincluderelated values.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import com.talrotia.app.utrade.shared.api.mcontent.MContentRequestParameter

data class NewsMarkingRequestParameter(
    val lang: String
): MContentRequestParameter() {

    /**
     * The map is rebuilt on each read, and only lang varies between instances.
     */
    override val urlQueryParameters: Map<String, String>
        get() = mapOf(
            "lang" to lang,
            "markid" to "ECC",
            "newsver" to "3",
            "isincluderelated" to "Y"
        )
}
