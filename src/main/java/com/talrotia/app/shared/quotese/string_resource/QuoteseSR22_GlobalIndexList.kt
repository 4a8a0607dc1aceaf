/*
 * Singleton binding string-resource code "22" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR22_GlobalIndexList :
    QuoteseStringResource<Unit>(
        code = "22",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
