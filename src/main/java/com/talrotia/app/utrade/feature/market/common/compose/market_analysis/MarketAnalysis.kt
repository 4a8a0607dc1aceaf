/*
 * Adds one collapsible market analysis section to a lazy list. The section always shows a header
 * and an arrow button, and shows a content area between them only while expanded. The caller owns
 * the expanded flag: the button reports clicks through `onExpandButtonClick`, and the caller must
 * pass the new `isExpanded` back in. While expanded, the content follows `uiState`: a loading
 * block for `Loading`, or the data column for `Success` and `Error`. The previews render these
 * combinations.
 */
package com.talrotia.app.utrade.feature.market.common.compose.market_analysis

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.HeightCachedBox
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.SectionHeader
import com.talrotia.app.utrade.compose.button.RotatingArrowButton
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.market.hk.MarketAnalysisData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Contributes exactly one item to the list. When no `uiState` is given it defaults to `Loading`,
 * so an expanded section without state shows the loading block.
 */
internal fun LazyListScope.marketAnalysis(
    onExpandButtonClick: () -> Unit,
    isExpanded: Boolean,
    uiState: MarketAnalysisUiState = MarketAnalysisUiState.Loading,
    isPriceUpDownGreenUp: Boolean = true,
) {
    item {
        // `animateContentSize` animates the height change over 300 ms when the content area
        // appears or disappears, instead of jumping.
        Column(
            modifier = Modifier
                .background(SR.colors.surface_primary())
                .fillMaxWidth()
                .wrapContentHeight()
                .animateContentSize(animationSpec = tween(300, easing = LinearOutSlowInEasing)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SectionHeader(SR.strings.market_hk_market_analysis())
            if (isExpanded) {
                // Both predicates check the current `uiState` type each time they are called. An
                // `Error` state matches neither predicate.
                HeightCachedBox(
                    heightSavingPredicate = { uiState is MarketAnalysisUiState.Success },
                    heightLoadingPredicate = { uiState is MarketAnalysisUiState.Loading }
                ) {
                    // The else branch handles both `Success` and `Error`, so an expanded error
                    // still draws the data column.
                    if (uiState is MarketAnalysisUiState.Loading) {
                        LoadingBlock(Modifier.fillMaxSize())
                    } else {
                        // For `Error`, `successDataOrNull()` returns null, so the column receives
                        // null data. For `Success`, it receives that state's data, which may
                        // itself be null.
                        MarketAnalysisExpandedColumn(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            data = uiState.successDataOrNull(),
                            isRiseUpGreen = isPriceUpDownGreenUp,
                        )
                    }
                }
            }

            // The button is drawn whether or not the section is expanded. It points up while
            // expanded.
            RotatingArrowButton(
                isPointingUp = isExpanded,
                onClick = onExpandButtonClick,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
    }
}

/**
 * Every preview passes an empty click callback, so the arrow never changes the expanded state in a
 * preview.
 */
@Preview
@Composable
fun _P_MarketAnalysis() = UtradeTheme {
    LazyColumn {
        marketAnalysis(
            onExpandButtonClick = {
            },
            isExpanded = false,
        )
    }
}

@Preview
@Composable
fun _P_MarketAnalysis_expanded() = UtradeTheme {
    LazyColumn {
        marketAnalysis(
            onExpandButtonClick = {
            },
            isExpanded = true,
            uiState = MarketAnalysisUiState.Success(
                data = MarketAnalysisData(583.0, 301.0, 800.0, 684.0, 70.0, 135.0, 35.0, 65.0, 19.25, 19.25, -1.63E9),
                timestamp = "12:31",
            ),
        )
    }
}

@Preview
@Composable
fun _P_MarketAnalysis_market_open() = UtradeTheme {
    LazyColumn {
        marketAnalysis(
            onExpandButtonClick = {
            },
            isExpanded = true,
            uiState = MarketAnalysisUiState.Success(
                data = MarketAnalysisData(583.0, 301.0, 800.0, 684.0, 70.0, 135.0, 35.0, 65.0, 19.25, 19.25, -1.63E9),
                timestamp = "12:31",
            ),
        )
    }
}

/**
 * The collapsed error preview shows only the header and the button, because the content area is
 * skipped when not expanded.
 */
@Preview
@Composable
fun _P_MarketAnalysis_error() = UtradeTheme {
    LazyColumn {
        marketAnalysis(
            onExpandButtonClick = {
            },
            isExpanded = false,
            uiState = MarketAnalysisUiState.Error(),
        )
    }
}

@Preview
@Composable
fun _P_MarketAnalysis_error_expanded() = UtradeTheme {
    LazyColumn {
        marketAnalysis(
            onExpandButtonClick = {
            },
            isExpanded = true,
            uiState = MarketAnalysisUiState.Error(),
        )
    }
}

@Preview
@Composable
fun _P_MarketAnalysis_loading() = UtradeTheme {
    LazyColumn {
        marketAnalysis(
            onExpandButtonClick = {
            },
            isExpanded = false,
            uiState = MarketAnalysisUiState.Loading,
        )
    }
}

@Preview
@Composable
fun _P_MarketAnalysis_loading_expanded() = UtradeTheme {
    LazyColumn {
        marketAnalysis(
            onExpandButtonClick = {
            },
            isExpanded = true,
            uiState = MarketAnalysisUiState.Loading,
        )
    }
}
