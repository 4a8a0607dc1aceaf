/*
 * Ties string resource "3" to this object; formatRawData is declared to produce Unit.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR3_CbbcExpiringTradeDay : QuoteseStringResource<Unit>("3") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
