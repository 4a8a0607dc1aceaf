/*
 * Compose previews of MarketWarrantCbbcCodeHeader with fixed sample inputs, each passing an empty
 * onSearchCode lambda so the search action does nothing.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun MarketWarrantCbbcCodeHeaderSample1() {
    MarketWarrantCbbcCodeHeader(
        onSearchCode = {},
        code = "00700",
        name = "騰訊控股",
        nominal = 417.6,
        change = 0.2,
        percentChange = 0.05
    )
}

/**
 * Sample with negative change and percent change, and a two-decimal nominal.
 */
@Preview
@Composable
private fun MarketWarrantCbbcCodeHeaderSample2() {
    MarketWarrantCbbcCodeHeader(
        onSearchCode = {},
        code = "HSI",
        name = "恒生指數",
        nominal = 20031.08,
        change = -59.38,
        percentChange = -0.30
    )
}

/**
 * Sample where the name and every price field are null, leaving only the code.
 */
@Preview
@Composable
private fun MarketWarrantCbbcCodeHeaderSample3() {
    MarketWarrantCbbcCodeHeader(
        onSearchCode = {},
        code = "US.GOOG",
        name = null,
        nominal = null,
        change = null,
        percentChange = null
    )
}
