/*
 * Holds one warrant filter selection and turns it into a single filter string. It has three choice
 * fields that default to All and three optional typed inputs that default to null.
 * generateFiltersString gathers the non-empty clause values in a fixed order, wraps each through
 * processFilter and joins them. isEmpty reports whether the selection narrows the results at all.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

data class QuoteWarrantCbbcFilterMoreInlineWarrantContainer(
    val range: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreRangeData = QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreRangeData.All,
    val toStrike: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData = QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData.All,
    val outQty: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData = QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.All,
    val upperStrike: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputUpperStrikePriceData? = null,
    val lowerStrike: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputLowerStrikePriceData? = null,
    val entitleRatio: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData? = null
) : QuoteWarrantCbbcFilterMoreContainer {

    override fun generateFiltersString(isStreaming: Boolean): String {
        val filterList = mutableListOf<String>()
        filterList += listOf(
            range.value,
            toStrike.value,
            outQty.value
        )
        // Null inputs are dropped here, so only the three choice values are always collected, even
        // when they are empty.
        filterList += listOf(
            upperStrike?.value,
            lowerStrike?.value,
            entitleRatio?.value
        ).filterNotNull()
        return filterList.filter { it.isNotEmpty() }
            .joinToString(separator = if (isStreaming) "&" else ",") {
                processFilter(it)
            }
    }

    /**
     * An input counts as unset when it is null or its own isEmpty returns true, and each choice
     * must equal All.
     */
    override fun isEmpty(): Boolean =
        range == QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreRangeData.All &&
                toStrike == QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData.All &&
                outQty == QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.All &&
                (upperStrike?.isEmpty() ?: true) &&
                (lowerStrike?.isEmpty() ?: true) &&
                (entitleRatio?.isEmpty() ?: true)

}
