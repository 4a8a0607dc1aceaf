/*
 * Singleton binding string-resource code "35" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR35_ScreenlistHv2 :
    QuoteseStringResource<Unit>(
        code = "35",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
