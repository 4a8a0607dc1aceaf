/*
 * Declares a Unit-typed QuoteseStringResource object for "74" that overrides its formatRawData
 * method.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR74_ASzMarketTime : QuoteseStringResource<Unit>("74") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
