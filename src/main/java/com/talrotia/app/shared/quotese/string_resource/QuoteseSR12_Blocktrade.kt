/*
 * A string resource object that passes "12" to QuoteseStringResource and declares Unit as its
 * parsed result.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR12_Blocktrade: QuoteseStringResource<Unit>("12") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
