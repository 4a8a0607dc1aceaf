/*
 * Singleton binding string-resource code "31" to QuoteseStringResource, with Unit as parsed result
 * type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR31_Url :
    QuoteseStringResource<Unit>(
        code = "31",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
