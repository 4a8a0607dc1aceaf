/*
 * Singleton binding string-resource code "24" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR24_ShortSellDate :
    QuoteseStringResource<Unit>(
        code = "24",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
