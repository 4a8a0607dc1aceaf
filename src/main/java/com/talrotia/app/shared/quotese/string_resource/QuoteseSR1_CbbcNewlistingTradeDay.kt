/*
 * Singleton binding string-resource code "1" to QuoteseStringResource, with Unit as its parsed
 * result type.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR1_CbbcNewlistingTradeDay :
    QuoteseStringResource<Unit>(
        code = "1",
    ) {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
