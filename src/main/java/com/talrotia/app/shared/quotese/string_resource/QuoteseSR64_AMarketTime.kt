/*
 * Declares a Unit-typed QuoteseStringResource object for "64" that overrides formatRawData.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR64_AMarketTime : QuoteseStringResource<Unit>("64") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
