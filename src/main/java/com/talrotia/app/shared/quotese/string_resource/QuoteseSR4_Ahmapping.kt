/*
 * String resource "4" as a singleton, with formatRawData typed to yield Unit.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR4_Ahmapping : QuoteseStringResource<Unit>("4") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
