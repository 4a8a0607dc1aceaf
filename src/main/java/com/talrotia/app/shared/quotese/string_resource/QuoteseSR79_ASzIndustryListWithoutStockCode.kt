/*
 * Defines a QuoteseStringResource singleton built with "79", whose formatRawData result type is
 * Unit.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR79_ASzIndustryListWithoutStockCode : QuoteseStringResource<Unit>("79") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
