/*
 * Renders the idle state of the search screen: a history section on top, and below it a scrolling
 * area whose content depends on the search mode. The public entry point reads history state from a
 * Hilt-provided view model and passes it to a stateless layout, together with a clear-history
 * action. The previews drive that same layout with fixed data. Item and screener clicks go back to
 * the caller through callbacks, and only clearing history is handled here, by the view model.
 */
package com.talrotia.app.utrade.feature.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.datastore.SearchHistoryItem
import com.talrotia.app.utrade.datastore.searchHistoryItem
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The model defaults to hiltViewModel(), so callers usually leave it out. Passing an instance lets
 * a caller supply its own.
 */
@Composable
fun SearchDefaultScreen(
    modifier: Modifier = Modifier,
    onScreenerClick: () -> Unit,
    onHistoryItemClick: (SearchHistoryItem) -> Unit,
    onItemClick: (String) -> Unit,
    searchMode: SearchMode,
    model: SearchDefaultViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so history updates are not gathered while the screen is
    // below the started state.
    val searchHistoryState by model.searchHistoryState.collectAsStateWithLifecycle()

    // Arguments are passed by position, so they must match the order of
    // InternalSearchDefaultScreen's parameters. onScreenerClick and onClearHistory share the type
    // () -> Unit, so swapping them in that signature would still compile but wire the wrong
    // actions.
    InternalSearchDefaultScreen(
        modifier,
        onScreenerClick,
        onHistoryItemClick,
        onItemClick,
        {
            model.clearSearchHistory()
        },
        searchMode,
        searchHistoryState,
    )
}

@Composable
fun InternalSearchDefaultScreen(
    modifier: Modifier = Modifier,
    onScreenerClick: () -> Unit,
    onHistoryItemClick: (SearchHistoryItem) -> Unit,
    onItemClick: (String) -> Unit,
    onClearHistory: () -> Unit,
    searchMode: SearchMode,
    searchHistoryState: SearchHistoryState,
) {
    // The background is applied before the padding, so the padded margin is coloured as well.
    Column(
        modifier =
            modifier
                .background(SR.colors.surface_primary())
                .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        SearchHistory(
            onScreenerClick = onScreenerClick,
            onItemClick = onHistoryItemClick,
            onClearHistory = onClearHistory,
            searchMode = searchMode,
            state = searchHistoryState,
        )

        // weight(1f) gives this column whatever height the history section leaves. Only this lower
        // part scrolls, and verticalScroll gets a bounded height to work in.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()),
        ) {
            // Each mode except SIMPLE shows its own list, and every list reports a chosen string
            // through onItemClick. SIMPLE shows nothing here, so only the history remains.
            when (searchMode) {
                SearchMode.DEFAULT -> SearchRecommendation({
                    onItemClick(it)
                })
                SearchMode.STATIC_INDEX -> SearchStaticIndex({
                    onItemClick(it)
                })
                SearchMode.CHART -> SearchChartIndex({
                    onItemClick(it)
                })
                SearchMode.SIMPLE -> {}
            }
        }
    }
}

/**
 * This preview and the two below use the same two-item successful history and differ only in
 * searchMode: DEFAULT here, STATIC_INDEX and CHART after. SIMPLE has no preview.
 */
@Composable
@Preview
fun _P_InternalSearchDefaultScreen() {
    UtradeTheme {
        InternalSearchDefaultScreen(
            onScreenerClick = {},
            onHistoryItemClick = {},
            onItemClick = {},
            onClearHistory = {},
            searchMode = SearchMode.DEFAULT,
            searchHistoryState =
                SearchHistoryState.Success(
                    listOf(
                        searchHistoryItem { query = "0883" },
                        searchHistoryItem { query = "HSI" },
                    ),
                ),
        )
    }
}

@Composable
@Preview
fun _P_InternalSearchDefaultScreen2() {
    UtradeTheme {
        InternalSearchDefaultScreen(
            onScreenerClick = {},
            onHistoryItemClick = {},
            onItemClick = {},
            onClearHistory = {},
            searchMode = SearchMode.STATIC_INDEX,
            searchHistoryState =
                SearchHistoryState.Success(
                    listOf(
                        searchHistoryItem { query = "0883" },
                        searchHistoryItem { query = "HSI" },
                    ),
                ),
        )
    }
}

@Composable
@Preview
fun _P_InternalSearchDefaultScreen3() {
    UtradeTheme {
        InternalSearchDefaultScreen(
            onScreenerClick = {},
            onHistoryItemClick = {},
            onItemClick = {},
            onClearHistory = {},
            searchMode = SearchMode.CHART,
            searchHistoryState =
                SearchHistoryState.Success(
                    listOf(
                        searchHistoryItem { query = "0883" },
                        searchHistoryItem { query = "HSI" },
                    ),
                ),
        )
    }
}
