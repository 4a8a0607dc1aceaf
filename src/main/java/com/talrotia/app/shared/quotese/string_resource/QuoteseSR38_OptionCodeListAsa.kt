/*
 * Passes "38" to the QuoteseStringResource constructor, with formatRawData declared to return
 * Unit.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR38_OptionCodeListAsa : QuoteseStringResource<Unit>("38") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
