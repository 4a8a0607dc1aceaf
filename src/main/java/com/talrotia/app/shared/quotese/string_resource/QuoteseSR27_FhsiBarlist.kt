/*
 * Singleton binding string-resource code "27" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR27_FhsiBarlist :
    QuoteseStringResource<Unit>(
        code = "27",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
