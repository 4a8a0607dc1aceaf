/*
 * Defines three composables that render InternalQuoteTabNewsScreen at full size with empty item
 * and more-click handlers, so only the state passed in differs between them. The first shows five
 * fixed headlines in the Success state. All five share one timestamp, one language value and an
 * empty second positional argument, so they differ only by id and headline. The other two show the
 * Loading state and an Error with no cause. No click does anything in any of them, and none
 * triggers a fetch, which makes them suitable for static rendering of each visual state.
 */
package com.talrotia.app.utrade.feature.quote.news

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.talrotia.app.shared.dclb.model.news.MarketNewsData

// Preview content: the news tab with sample data, loading and error states
val lambda1: @Composable () -> Unit = {
    InternalQuoteTabNewsScreen(
        modifier = Modifier.fillMaxSize(),
        onItemClick = {},
        onMoreClick = {},
        state = QuoteTabNewsUiState.Success(
            listOf(
                MarketNewsData(
                    id = "1",
                    "",
                    headline = "Japan approves Pfizer shot for children age 5 to 11 as omicron spreads",
                    timestamp = 1689906600000L,
                    language = "TC",
                ),
                MarketNewsData(
                    id = "2",
                    "",
                    headline = "Don't underestimate the marketing power of Pinterest",
                    timestamp = 1689906600000L,
                    language = "TC",
                ),
                MarketNewsData(
                    id = "3",
                    "",
                    headline = "Pfizer CEO sees annual COVID vaccine rather than frequent boosters",
                    timestamp = 1689906600000L,
                    language = "TC",
                ),
                MarketNewsData(
                    id = "4",
                    "",
                    headline = "NIO and Zhejiang Commercial Group to Jointly Build Power ",
                    timestamp = 1689906600000L,
                    language = "TC",
                ),
                MarketNewsData(
                    id = "5",
                    "",
                    headline = "Panasonic to start producing new Tesla batteries in 2023",
                    timestamp = 1689906600000L,
                    language = "TC",
                ),
            ),
        ),
    )
}

/**
 * Shows the spinner or placeholder path with no list data.
 */
val lambda2: @Composable () -> Unit = {
    InternalQuoteTabNewsScreen(
        modifier = Modifier.fillMaxSize(),
        onItemClick = {},
        onMoreClick = {},
        state = QuoteTabNewsUiState.Loading,
    )
}

/**
 * Error() relies on the default null throwable, so this renders the failure state with no attached
 * cause.
 */
val lambda3: @Composable () -> Unit = {
    InternalQuoteTabNewsScreen(
        modifier = Modifier.fillMaxSize(),
        onItemClick = {},
        onMoreClick = {},
        state = QuoteTabNewsUiState.Error(),
    )
}
