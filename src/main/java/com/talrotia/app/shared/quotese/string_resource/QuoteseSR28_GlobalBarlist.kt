/*
 * Singleton binding string-resource code "28" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR28_GlobalBarlist :
    QuoteseStringResource<Unit>(
        code = "28",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
