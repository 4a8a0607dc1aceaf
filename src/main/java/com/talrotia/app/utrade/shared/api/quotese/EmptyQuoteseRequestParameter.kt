/*
 * A request parameter set with no entries, so it sends no query parameters and no body fields.
 */
package com.talrotia.app.utrade.shared.api.quotese

object EmptyQuoteseRequestParameter : QuoteseRequestParameter() {

    override val parameters: Map<String, String>
        get() = emptyMap()
}
