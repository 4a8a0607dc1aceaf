/*
 * Autocomplete request that adds a required exchange filter. It sends lang, q, limit and exchange
 * as URL query parameters on every request.
 */
package com.talrotia.app.utrade.shared.api.auto

open class AutoCompleteRequestParameter(
    override val lang: String,
    override val q: String,
    override val limit: String? = null,
    val exchange: String,
) : AutoCompleteRequestParameterBase(lang, q, limit) {
    override val urlQueryParameters: Map<String, String>
        get() = // A missing or empty limit falls back to "100".
            mapOf(
                "lang" to lang,
                "q" to q,
                "limit" to ((if (limit.isNullOrEmpty()) null else limit) ?: "100"),
                "exchange" to exchange,
            )
}
