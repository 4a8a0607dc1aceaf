/*
 * Holds the warrant "more" filter selections and turns them into one filter string. The three
 * choice fields default to All and the four input fields to null. generateFiltersString collects
 * their value strings, drops empty ones and runs each through processFilter before joining.
 * isEmpty counts All choices and null or empty inputs as unset.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

data class QuoteWarrantCbbcFilterMoreWarrantContainer(
    val moneyness: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData = QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData.All,
    val gRatio: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData = QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData.All,
    val outQty: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData = QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.All,
    val exPrice: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputExercisePriceData? = null,
    val iv: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputIvData? = null,
    val premium: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputPremiumData? = null,
    val entitleRatio: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData? = null,
    ): QuoteWarrantCbbcFilterMoreContainer {

    // Joins the non-empty filter values, "&"-separated for streaming and ","-separated otherwise
    override fun generateFiltersString(isStreaming: Boolean): String {
        // Output keeps list order: moneyness, gRatio, outQty, then exPrice, iv, premium,
        // entitleRatio. For example, if only moneyness and iv are non-empty, streaming gives the
        // two processed values joined by "&".
        return arrayListOf<String>().apply {
            addAll(
                listOf(
                    moneyness.value,
                    gRatio.value,
                    outQty.value,
                )
            )
            // listOfNotNull skips unset inputs, and an input whose value is empty is removed by
            // the later filter.
            addAll(listOfNotNull(exPrice?.value, iv?.value, premium?.value, entitleRatio?.value))
        }.filter { it.isNotEmpty() }.joinToString(if (isStreaming) "&" else ",") { processFilter(it) }
    }

    override fun isEmpty(): Boolean {
        // "?.isEmpty() != false" is true when the field is null or its own isEmpty returns true.
        return moneyness == QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData.All &&
                gRatio == QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData.All &&
                outQty == QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.All &&
                exPrice?.isEmpty() != false &&
                iv?.isEmpty() != false &&
                premium?.isEmpty() != false &&
                entitleRatio?.isEmpty() != false
    }
}
