/*
 * Supplies sample news states to Compose previews, which render one preview per element of values
 * and pass each _PP_MarketNewsView to the preview's parameter. The run block builds three success
 * lists of different lengths, an error state and a loading state. All items share one fixed time
 * value, so rendered output stays the same between runs.
 */
package com.talrotia.app.utrade.feature.market.common.compose.news

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.talrotia.app.shared.dclb.model.news.MarketNewsData

class _PPP_MarketNewsView: PreviewParameterProvider<_PP_MarketNewsView> {
    /**
     * run executes once when the provider is created, and asSequence only wraps the finished list,
     * so nothing is rebuilt for each preview.
     */
    override val values: Sequence<_PP_MarketNewsView> = run {
            // A constant instead of the current clock keeps every item's time, and so each
            // preview, identical across renders.
            val nowDateTime = 1689906600000L

            // Ten items with ids 1 to 10, where ids 7 to 10 repeat the headlines of 1 to 4, so the
            // same text appears under distinct ids.
            val successList0 = NewsUiState.Success(
                listOf(
                    MarketNewsData("1", "", "Japan approves Pfizer shot for children age 5 to 11 as omicron spreads", nowDateTime, "TC"),
                    MarketNewsData("2", "", "Don't underestimate the marketing power of Pinterest", nowDateTime, "TC"),
                    MarketNewsData("3", "", "Pfizer CEO sees annual COVID vaccine rather than frequent boosters", nowDateTime, "TC"),
                    MarketNewsData("4", "", "NIO and Zhejiang Commercial Group to Jointly Build Power ", nowDateTime, "TC"),
                    MarketNewsData("5", "", "Panasonic to start producing new Tesla batteries in 2023", nowDateTime, "TC"),
                    MarketNewsData("6", "", "Disney Plus Confirms 42 Country Summer Launch Across Europe, Africa and West Asia", nowDateTime, "TC"),
                    MarketNewsData("7", "", "Japan approves Pfizer shot for children age 5 to 11 as omicron spreads", nowDateTime, "TC"),
                    MarketNewsData("8", "", "Don't underestimate the marketing power of Pinterest", nowDateTime, "TC"),
                    MarketNewsData("9", "", "Pfizer CEO sees annual COVID vaccine rather than frequent boosters", nowDateTime, "TC"),
                    MarketNewsData("10", "", "NIO and Zhejiang Commercial Group to Jointly Build Power ", nowDateTime, "TC"),
                )
            )

            // Five items, the first five of successList0, for a mid-length list.
            val successList1 = NewsUiState.Success(
                listOf(
                    MarketNewsData("1", "", "Japan approves Pfizer shot for children age 5 to 11 as omicron spreads", nowDateTime, "TC"),
                    MarketNewsData("2", "", "Don't underestimate the marketing power of Pinterest", nowDateTime, "TC"),
                    MarketNewsData("3", "", "Pfizer CEO sees annual COVID vaccine rather than frequent boosters", nowDateTime, "TC"),
                    MarketNewsData("4", "", "NIO and Zhejiang Commercial Group to Jointly Build Power ", nowDateTime, "TC"),
                    MarketNewsData("5", "", "Panasonic to start producing new Tesla batteries in 2023", nowDateTime, "TC")
                )
            )

            // A single item covers the shortest non-empty list.
            val successList2 = NewsUiState.Success(
                listOf(
                    MarketNewsData("1", "", "Japan approves Pfizer shot for children age 5 to 11 as omicron spreads", nowDateTime, "TC"),
                )
            )

            // Error is built with its default arguments, while Loading is referenced without a
            // call.
            val errorState = NewsUiState.Error()
            val loadingState = NewsUiState.Loading

            // This order is the order the previews appear in: list sizes 10, 5 and 1, then error,
            // then loading.
            listOf(
                _PP_MarketNewsView(successList0),
                _PP_MarketNewsView(successList1),
                _PP_MarketNewsView(successList2),
                _PP_MarketNewsView(errorState),
                _PP_MarketNewsView(loadingState),
            ).asSequence()
        }
}
