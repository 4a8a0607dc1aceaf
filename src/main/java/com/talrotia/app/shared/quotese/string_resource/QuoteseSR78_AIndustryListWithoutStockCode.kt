/*
 * Defines a QuoteseStringResource singleton built with "78", whose formatRawData result type is
 * Unit.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR78_AIndustryListWithoutStockCode : QuoteseStringResource<Unit>("78") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
