/*
 * Singleton binding string-resource code "32" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR32_ComboCodeList :
    QuoteseStringResource<Unit>(
        code = "32",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
