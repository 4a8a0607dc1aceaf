/*
 * Binds string resource "50" to a singleton whose formatRawData has a Unit result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR50_NewsheadlineTime : QuoteseStringResource<Unit>("50") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
