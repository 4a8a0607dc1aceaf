/*
 * Supplies Compose previews with sample industry rows, one preview per entry, each pairing an
 * industry change percentage with a related stock's change percentage.
 */
package com.talrotia.app.utrade.feature.market.common.compose.sector_overview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_MarketIndustryItem : PreviewParameterProvider<_PP_MarketIndustryItem> {
    /**
     * Rows cover positive and negative changes, then an all-null row and a row with an overlong
     * stock name and no numbers, which preview the empty-value and long-text layouts.
     */
    override val values = listOf(
        _PP_MarketIndustryItem(
            "Insurance", 1.64,
            "Ping An", 6.21
        ),
        _PP_MarketIndustryItem(
            "Gold & Precious", 0.44,
            "TongGuan", 2.74

        ),
        _PP_MarketIndustryItem(
            "Conglomerates", 0.22,
            "CITIC", 2.23
        ),
        _PP_MarketIndustryItem(
            "Semiconductors", -1.64,
            "HG semi", -6.21
        ),
        _PP_MarketIndustryItem(
            "Telecommunication Services", -0.44,
            "DIRECTEL", -2.74
        ),
        _PP_MarketIndustryItem(
            "Automobiles", -0.22,
            "NTES", -2.23
        ),
        _PP_MarketIndustryItem("Automobiles", null, null, null),
        _PP_MarketIndustryItem(
            "Automobiles", null,
            "NTESNTESNTESNTESNTES", null
        ),
    ).asSequence()
}
