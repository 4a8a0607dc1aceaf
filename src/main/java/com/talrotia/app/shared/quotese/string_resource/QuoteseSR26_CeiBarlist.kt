/*
 * Singleton binding string-resource code "26" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR26_CeiBarlist :
    QuoteseStringResource<Unit>(
        code = "26",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
