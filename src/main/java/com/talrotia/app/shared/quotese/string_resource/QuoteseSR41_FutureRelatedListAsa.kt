/*
 * Object for string resource "41", whose formatRawData override declares Unit as its result.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR41_FutureRelatedListAsa : QuoteseStringResource<Unit>("41") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
