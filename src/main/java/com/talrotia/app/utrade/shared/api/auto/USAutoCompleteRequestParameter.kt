/*
 * Builds the query parameters for a US autocomplete request, always adding fixed exchange, uscode
 * and enableUSChiSearch values.
 */
package com.talrotia.app.utrade.shared.api.auto

class USAutoCompleteRequestParameter(
    override val lang: String,
    override val q: String,
    override val limit: String? = null
): AutoCompleteRequestParameterBase(lang, q, limit) {
    override val urlQueryParameters: Map<String, String>
        get() = mapOf(
            "lang" to lang,
            "q" to q,
            "limit" to (limit?.ifEmpty { null }?: "100"),
            "enableUSChiSearch" to "Y",
            "exchange" to "US",
            "uscode" to "IB"
        )
}
