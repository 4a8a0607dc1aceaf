/*
 * Defines a QuoteseStringResource singleton built with "63", whose formatRawData result type is
 * Unit.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR63_AIndustryList : QuoteseStringResource<Unit>("63") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
