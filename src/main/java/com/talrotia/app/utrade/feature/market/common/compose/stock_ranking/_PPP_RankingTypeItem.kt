/*
 * Supplies six labelled preview cases for a ranking type item, with only the first one selected,
 * so previews show both the selected and unselected looks.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_RankingTypeItem :
    PreviewParameterProvider<_PP_RankingTypeItem> {
    /**
     * Every entry after the first relies on the default selected = false.
     */
    override val values: Sequence<_PP_RankingTypeItem> =
        listOf(
            _PP_RankingTypeItem(text = "Top Gainers %", selected = true),
            _PP_RankingTypeItem(text = "Top Losers %"),
            _PP_RankingTypeItem(text = "Turnover"),
            _PP_RankingTypeItem(text = "52 Week High"),
            _PP_RankingTypeItem(text = "52 Week Low"),
            _PP_RankingTypeItem(text = "Short Sell"),
        ).asSequence()
}
