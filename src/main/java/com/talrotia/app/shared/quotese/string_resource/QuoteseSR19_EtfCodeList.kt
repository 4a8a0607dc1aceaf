/*
 * Singleton binding string-resource code "19" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR19_EtfCodeList :
    QuoteseStringResource<Unit>(
        code = "19",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
