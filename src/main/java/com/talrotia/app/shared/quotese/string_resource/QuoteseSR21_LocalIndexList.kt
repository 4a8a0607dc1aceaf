/*
 * Singleton binding string-resource code "21" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR21_LocalIndexList :
    QuoteseStringResource<Unit>(
        code = "21",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
