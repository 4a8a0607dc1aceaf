/*
 * A string resource object that passes "10" to QuoteseStringResource and declares Unit as its
 * parsed result.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR10_StockName: QuoteseStringResource<Unit>("10") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
