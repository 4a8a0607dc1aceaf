/*
 * Singleton binding string-resource code "30" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR30_ChartCodeList :
    QuoteseStringResource<Unit>(
        code = "30",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
