/*
 * Singleton binding string-resource code "2" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR2_WarExpiringTradeDay :
    QuoteseStringResource<Unit>(
        code = "2",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
