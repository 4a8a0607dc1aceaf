/*
 * Supplies four preview states for an IPO list: a success with two listings, a success with one,
 * an error without a cause, and loading. Together they cover every IPOUiState branch. All the
 * listings reuse the same sample values.
 */
package com.talrotia.app.utrade.feature.market.common.compose.ipo

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.talrotia.app.utrade.feature.market.hk.MarketIpoListingData

class _PPP_Ipo : PreviewParameterProvider<_PP_Ipo> {
    /**
     * The entries are built as a list and then turned into a sequence, so they keep this order.
     * Each lotMap pairs a lot label with its price string. That is the same string-to-string shape
     * IpoItem shows as its price line.
     */
    override val values: Sequence<_PP_Ipo> = listOf(
        _PP_Ipo(
            uiState = IPOUiState.Success(
                data = listOf(
                    MarketIpoListingData(
                        code = "02442",
                        name = "EASY SMART GP 0",
                        industryName = "Construction",
                        lotMap = mapOf("1 Lot" to "$2,787.83")
                    ),
                    MarketIpoListingData(
                        code = "02442",
                        name = "EASY SMART GP 0",
                        industryName = "Construction",
                        lotMap = mapOf("1 Lot" to "$2,787.83")
                    )
                )
            ),
        ),
        _PP_Ipo(
            uiState = IPOUiState.Success(
                data = listOf(
                    MarketIpoListingData(
                        code = "02442",
                        name = "EASY SMART GP 0",
                        industryName = "Construction",
                        lotMap = mapOf("1 Lot" to "$2,787.83")
                    )
                )
            ),
        ),
        _PP_Ipo(
            uiState = IPOUiState.Error(),
        ),
        _PP_Ipo(
            uiState = IPOUiState.Loading,
        ),
    ).asSequence()
}
