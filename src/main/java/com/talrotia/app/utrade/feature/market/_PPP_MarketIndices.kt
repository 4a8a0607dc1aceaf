/*
 * Feeds Compose previews with market index data in two cases: a filled list of six IndexListData
 * rows and an empty list, so one preview function can be checked both with data and with nothing
 * to show.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.talrotia.app.shared.dclb.model.IndexListData

class _PPP_MarketIndices : PreviewParameterProvider<_PP_MarketIndices> {
    /**
     * Built once per provider instance; the order here sets the order of the previews.
     */
    override val values: Sequence<_PP_MarketIndices> =
        sequenceOf(
            _PP_MarketIndices(
                listOf(
                    IndexListData("", "Dow Jones Industrial Avg", 35225.18, 34923.16, 35228.38, 0.47, 163.97),
                    IndexListData("", "Nasdaq Composite", 14063.30, 14012.33, 14120.31, -2.05, -294.711),
                    IndexListData("", "Nasdaq 100", 15466.08, 15315.73, 15480.21, -2.28, -360.264),
                    IndexListData("", "S&P 500 Index", 4534.87, 4532.15, 4562.13, -0.68, -30.85),
                    IndexListData("", "Mkt Volatility Index", 13.99, 12.50, 13.99, 1.67, 0.23),
                    IndexListData("", "Russell 3000", 2611.27, 2598.73, 2616.43, -0.74, -19.4715),
                )
            ),
            _PP_MarketIndices(listOf())
        )
}
