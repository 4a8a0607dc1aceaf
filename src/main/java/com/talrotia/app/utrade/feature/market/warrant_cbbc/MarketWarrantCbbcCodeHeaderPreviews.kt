package com.talrotia.app.utrade.feature.market.warrant_cbbc

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview with a rising quote, every field filled in.
 */
@Preview
@Composable
private fun MarketWarrantCbbcCodeHeaderSample1() {
    MarketWarrantCbbcCodeHeader(
        onClickCode = {},
        inputCode = "00700",
        title = "騰訊控股",
        value = 417.6,
        valueChange = 0.2,
        valueChangePercent = 0.05
    )
}

/**
 * Preview with negative change values, for an index code.
 */
@Preview
@Composable
private fun MarketWarrantCbbcCodeHeaderSample2() {
    MarketWarrantCbbcCodeHeader(
        onClickCode = {},
        inputCode = "HSI",
        title = "恒生指數",
        value = 20031.08,
        valueChange = -59.38,
        valueChangePercent = -0.30
    )
}

/**
 * Covers the case where the title and all quote values are null.
 */
@Preview
@Composable
private fun MarketWarrantCbbcCodeHeaderSample3() {
    MarketWarrantCbbcCodeHeader(
        onClickCode = {},
        inputCode = "US.GOOG",
        title = null,
        value = null,
        valueChange = null,
        valueChangePercent = null
    )
}
