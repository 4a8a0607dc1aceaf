/*
 * A string resource object that passes "11" to QuoteseStringResource and declares Unit as its
 * parsed result.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR11_Industry: QuoteseStringResource<Unit>("11") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
