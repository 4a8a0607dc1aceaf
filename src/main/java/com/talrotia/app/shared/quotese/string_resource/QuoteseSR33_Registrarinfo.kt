/*
 * Singleton binding string-resource code "33" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR33_Registrarinfo :
    QuoteseStringResource<Unit>(
        code = "33",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
