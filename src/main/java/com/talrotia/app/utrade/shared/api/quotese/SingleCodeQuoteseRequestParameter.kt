/*
 * Builds request parameters as a one-entry map that puts the given code under the key "code".
 */
package com.talrotia.app.utrade.shared.api.quotese

open class SingleCodeQuoteseRequestParameter(private val code: String) : QuoteseRequestParameter() {
    override val parameters: Map<String, String>
        get() = mapOf("code" to code)
}
