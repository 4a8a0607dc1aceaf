/*
 * A string resource object that passes "16" to QuoteseStringResource and declares Unit as its
 * parsed result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR16_OptionRelatedList: QuoteseStringResource<Unit>("16") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
