/*
 * Singleton binding string-resource code "36" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR36_ScreenlistIq6 :
    QuoteseStringResource<Unit>(
        code = "36",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
