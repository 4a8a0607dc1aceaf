/*
 * Passes "39" to the QuoteseStringResource constructor and overrides formatRawData with a Unit
 * result.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR39_AhftMapping : QuoteseStringResource<Unit>("39") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
