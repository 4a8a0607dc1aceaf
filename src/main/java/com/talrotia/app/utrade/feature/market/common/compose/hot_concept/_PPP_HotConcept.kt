/*
 * Supplies preview inputs for the hot concept section as a fixed series of HotConceptUiState
 * values. Three Success states carry lists of three, two and four MarketSectorData entries, so
 * previews show each of those counts, and the last two states cover Error and Loading.
 */
package com.talrotia.app.utrade.feature.market.common.compose.hot_concept

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.talrotia.app.utrade.feature.market.hk.MarketSectorData

import kotlin.sequences.Sequence

/**
 * Each value wraps one state in _PP_HotConcept; nothing is fetched, so every preview draws only on
 * these literals.
 */
class _PPP_HotConcept : PreviewParameterProvider<_PP_HotConcept> {
    /**
     * sequenceOf takes all five entries, built once when the provider is created, in the order
     * listed. The four-item list repeats the "Heavyweight" entry exactly, so a duplicate sector
     * and stock appear side by side; every change value here is negative, Error is built with its
     * default arguments, and Loading is referenced as a single value.
     */
    override val values: Sequence<_PP_HotConcept> = sequenceOf(
        _PP_HotConcept(
            HotConceptUiState.Success(
                listOf(
                    MarketSectorData(
                        sectorName = "AI chatGPT",
                        relatedStockName = "BABA-SW",
                        relatedStockChgPer = -6.21
                    ),
                    MarketSectorData(
                        sectorName = "Underweighted",
                        relatedStockName = "XIAOMI-SW",
                        relatedStockChgPer = -2.74
                    ),
                    MarketSectorData(
                        sectorName = "Heavyweight",
                        relatedStockName = "NTES",
                        relatedStockChgPer = -2.23
                    )
                )
            )
        ),
        _PP_HotConcept(
            HotConceptUiState.Success(
                listOf(
                    MarketSectorData(
                        sectorName = "AI chatGPT",
                        relatedStockName = "BABA-SW",
                        relatedStockChgPer = -6.21
                    ),
                    MarketSectorData(
                        sectorName = "Underweighted",
                        relatedStockName = "XIAOMI-SW",
                        relatedStockChgPer = -2.74
                    )
                )
            )
        ),
        _PP_HotConcept(
            HotConceptUiState.Success(
                listOf(
                    MarketSectorData(
                        sectorName = "AI chatGPT",
                        relatedStockName = "BABA-SW",
                        relatedStockChgPer = -6.21
                    ),
                    MarketSectorData(
                        sectorName = "Underweighted",
                        relatedStockName = "XIAOMI-SW",
                        relatedStockChgPer = -2.74
                    ),
                    MarketSectorData(
                        sectorName = "Heavyweight",
                        relatedStockName = "NTES",
                        relatedStockChgPer = -2.23
                    ),
                    MarketSectorData(
                        sectorName = "Heavyweight",
                        relatedStockName = "NTES",
                        relatedStockChgPer = -2.23
                    )
                )
            )
        ),
        _PP_HotConcept(
            HotConceptUiState.Error()
        ),
        _PP_HotConcept(
            HotConceptUiState.Loading
        )
    )
}
