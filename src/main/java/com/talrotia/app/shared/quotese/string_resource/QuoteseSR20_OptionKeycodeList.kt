/*
 * Singleton binding string-resource code "20" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR20_OptionKeycodeList :
    QuoteseStringResource<Unit>(
        code = "20",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
