/*
 * Defines a QuoteseStringResource singleton built with "73", whose formatRawData result type is
 * Unit.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR73_ASzIndustryList : QuoteseStringResource<Unit>("73") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
