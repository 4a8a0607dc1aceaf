/*
 * Returns the codes split on "|"; an empty input yields a single empty string.
 */
package com.talrotia.app.shared.quotese.string_resource

internal object QuoteseSR9_AdrCodeList : QuoteseStringResource<List<String>>("9") {
    override fun formatRawData(rawData: String): List<String> {
        return rawData.split("|")
    }
}
