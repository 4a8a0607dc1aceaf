/*
 * Declares a Unit-typed QuoteseStringResource object for "6" that overrides formatRawData.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR6_StockLinkCode : QuoteseStringResource<Unit>("6") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
