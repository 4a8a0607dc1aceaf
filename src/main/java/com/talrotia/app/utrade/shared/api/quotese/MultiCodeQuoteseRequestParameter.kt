package com.talrotia.app.utrade.shared.api.quotese

/**
 * [QuoteseRequestParameter] that only takes the `code` query parameter, with the codes joined by commas.
 */
open class MultiCodeQuoteseRequestParameter(
    private val codes: Collection<String>,
) : QuoteseRequestParameter() {

    /**
     * Codes keep their collection order, e.g. ["00700", "00005"] gives code=00700,00005.
     */
    override val parameters: Map<String, String>
        get() = mapOf("code" to codes.joinToString(","))
}
