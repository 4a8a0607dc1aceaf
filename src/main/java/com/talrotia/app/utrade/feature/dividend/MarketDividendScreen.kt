/*
 * Shows dividend data as a row of tabs over a horizontal pager, with both driven by one
 * PagerState. Tapping a tab scrolls the pager, and swiping the pager changes which tab is
 * highlighted. A stock search result comes back through the navigation observer and is handed to
 * the view model that the stock page also reads. Item clicks on either page open a quote through
 * the NavController.
 */
package com.talrotia.app.utrade.feature.dividend

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.feature.search.SearchMode
import com.talrotia.app.utrade.navigation.ObserveStockSearchResult
import com.talrotia.app.utrade.navigation.formatCodeAndNavigateToQuote
import com.talrotia.app.utrade.navigation.navigateToStockSearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * By default there is one page per MarketDividendTab entry, and the pager count is read from
 * tabs.size.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MarketDividendScreen(
    navController: NavController,
    tabs: List<MarketDividendTab> = MarketDividendTab.entries,
    pagerState: PagerState = rememberPagerState { tabs.size },
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    marketDividendStockViewModel: MarketDividendStockViewModel = hiltViewModel()
) {
    Column {
        PrimaryTabRow(
            selectedTabIndex = pagerState.currentPage,
            tabStyle = PrimaryTabStyle.LIGHT,
            scrollable = false
        ) {
            // Selection compares currentPage with the enum ordinal, so the tabs list must hold the
            // entries in enum order from the first one for ordinal to equal list index.
            tabs.forEach { page ->
                val selected = pagerState.currentPage == page.ordinal
                // scrollToPage is a suspend call, so the click launches it in the remembered
                // scope, and it jumps without animating.
                PrimaryTabText(
                    text = stringResource(id = page.titleTextId),
                    selected = selected,
                    tabStyle = PrimaryTabStyle.LIGHT,
                    onClick = { coroutineScope.launch { pagerState.scrollToPage(page.ordinal) } }
                )
            }
        }
        // The observer is placed outside the pager, so a result is handled whichever page is
        // showing.
        ObserveStockSearchResult(navController = navController, onResult = { stockCode ->
            marketDividendStockViewModel.updateSelectedCode(stockCode)
        })
        // Weight 1f lets the pager fill the Column's height left below the tab row.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            when (tabs[page]) {
                MarketDividendTab.LATEST -> MarketDividendLatestPage(
                    onItemClick = { navController.formatCodeAndNavigateToQuote(it) }
                )

                // Search opens in SIMPLE mode, and the chosen code returns through the observer
                // above.
                MarketDividendTab.STOCK -> MarketDividendStockPage(
                    model = marketDividendStockViewModel,
                    onSearchClick = {
                        navController.navigateToStockSearch(
                            false,
                            searchMode = SearchMode.SIMPLE,
                        )
                    },
                    onItemClick = { navController.formatCodeAndNavigateToQuote(it) }
                )
            }
        }
    }
}
