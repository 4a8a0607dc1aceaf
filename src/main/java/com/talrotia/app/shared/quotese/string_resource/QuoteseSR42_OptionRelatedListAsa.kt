/*
 * Declares string resource "42" as an object whose formatRawData returns Unit by signature.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR42_OptionRelatedListAsa : QuoteseStringResource<Unit>("42") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
