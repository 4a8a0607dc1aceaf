/*
 * Defines a QuoteseStringResource singleton built with "76", whose formatRawData result type is
 * Unit.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR76_ACombineIndustryList : QuoteseStringResource<Unit>("76") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
