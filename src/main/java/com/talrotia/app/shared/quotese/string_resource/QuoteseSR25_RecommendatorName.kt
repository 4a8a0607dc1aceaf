/*
 * Singleton binding string-resource code "25" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR25_RecommendatorName :
    QuoteseStringResource<Unit>(
        code = "25",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
