/*
 * Holds the CBBC extra filter choices and turns them into one filter string. There are two
 * selectors that start at All and four optional inputs that start null. generateFiltersString
 * works from the choices' values, while isEmpty works from All and each input's own isEmpty.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

data class QuoteWarrantCbbcFilterMoreCbbcContainer(
    val gRatio: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData = QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData.All,
    val outQty: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData = QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.All,
    val callPrice: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputCallPriceData? = null,
    val exPrice: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputExercisePriceData? = null,
    val premium: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputPremiumData? = null,
    val entitleRatio: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData? = null,
) : QuoteWarrantCbbcFilterMoreContainer {
    /**
     * Values are taken in the order gRatio, outQty, callPrice, exPrice, premium, entitleRatio, and
     * nulls and empty strings are dropped. For example, suppose gRatio's value is "a", premium's
     * is "b" and the rest are null or empty. Then a non-streaming call yields processFilter("a") +
     * "," + processFilter("b"), and a streaming call joins them with "&". If nothing is left, the
     * result is an empty string.
     */
    override fun generateFiltersString(isStreaming: Boolean): String =
        listOf(
            gRatio.value,
            outQty.value,
            callPrice?.value,
            exPrice?.value,
            premium?.value,
            entitleRatio?.value
        ).filterNotNull().filter { it.isNotEmpty() }.joinToString(if (isStreaming) "&" else ",") { processFilter(it) }

    /**
     * A null input counts as empty, since "?.isEmpty() != false" holds for null or true. The
     * container is empty only if both selectors are All and every input is null or empty.
     */
    override fun isEmpty(): Boolean =
        gRatio == QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData.All
                && outQty == QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.All
                && callPrice?.isEmpty() != false
                && exPrice?.isEmpty() != false
                && premium?.isEmpty() != false
                && entitleRatio?.isEmpty() != false
}
