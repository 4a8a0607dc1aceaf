/*
 * Holds the selected warrant/CBBC filters and turns them into one query string. The defaults are
 * all warrants, no issuers, all days and an empty warrant "more" container. Each part adds its
 * value, empty parts are dropped, and any part with '|' alternatives is wrapped in parentheses.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

data class QuoteWarrantCbbcFilterContainer(
    val type: QuoteWarrantCbbcFilterTypeData = DEFAULT_TYPE,
    val issuers: List<QuoteWarrantCbbcFilterIssuerData> = emptyList(),
    val dayRange: QuoteWarrantCbbcFilterLastTradingDayData = DEFAULT_DAY_RANGE,
    val more: QuoteWarrantCbbcFilterMoreContainer = QuoteWarrantCbbcFilterMoreWarrantContainer(),
) {
    companion object {
        const val DEFAULT_CONNECTOR = ","
        const val STREAMING_CONNECTOR = "&"
        private val DEFAULT_TYPE = QuoteWarrantCbbcFilterTypeData.Warrant.All
        private val DEFAULT_DAY_RANGE = QuoteWarrantCbbcFilterLastTradingDayData.All
    }

    /**
     * Example: type value "A", issuers with values "231=X" and "231=Y", and empty day range and
     * more give "A,(231=X|231=Y)". Streaming mode joins with "&" and also turns the commas inside
     * the day range into "&".
     */
    fun generateFiltersString(isStreaming: Boolean = false): String =
        buildList {
            add(type.value)
            add(issuers.joinToString(separator = "|") { it.value })
            add(if (isStreaming) dayRange.value.replace(",", "&") else dayRange.value)
            add(more.generateFiltersString(isStreaming))
        }.filter { it.isNotEmpty() }.joinToString(
            separator = if (isStreaming) STREAMING_CONNECTOR else DEFAULT_CONNECTOR,
            transform = ::processFilter,
        )

    private fun processFilter(filter: String): String =
        if (filter.contains("|")) {
            // Alternatives joined by '|' are grouped in parentheses
            "($filter)"
        } else {
            filter
        }
}
