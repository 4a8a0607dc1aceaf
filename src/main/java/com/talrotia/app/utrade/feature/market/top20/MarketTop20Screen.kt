/*
 * Shows market ranking pages as tabs over a horizontal pager. The tab row and the pager share one
 * PagerState, so tapping a tab scrolls the pager and swiping the pager moves the tab highlight.
 * Clicking an item on any page opens its quote screen through the given NavController.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.navigation.formatCodeAndNavigateToQuote
import com.talrotia.app.utrade.navigation.navigateToQuote
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The default pager state reads tabs.size through a lambda, so it follows the tabs list. A caller
 * passing its own state must keep its page count within tabs.size, or tabs[page] below goes out of
 * range.
 */
@Composable
fun MarketTop20Screen(
    modifier: Modifier = Modifier,
    navController: NavController,
    tabs: List<MarketTop20Tab> = MarketTop20Tab.entries,
    state: PagerState = rememberPagerState(pageCount = { tabs.size }),
    style: PrimaryTabStyle = PrimaryTabStyle.LIGHT,
    scope: CoroutineScope = rememberCoroutineScope()
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary.invoke())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        PrimaryTabRow(
            selectedTabIndex = state.currentPage,
            tabStyle = style
        ) {
            // The tab index is used as the pager page index, so tabs and pages must stay in the
            // same order.
            tabs.forEachIndexed { index, tab ->
                PrimaryTabText(
                    text = stringResource(id = tab.titleTextId),
                    selected = state.currentPage == index,
                    tabStyle = style,
                ) {
                    // scrollToPage is a suspend call, so it runs in the remembered scope. It jumps
                    // straight to the page without animating.
                    scope.launch {
                        state.scrollToPage(index)
                    }
                }
            }
        }

        // weight(1f) gives the pager all the height left below the tab row in the Column.
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxWidth()
                .weight(1f)
        ) { page ->
            when (tabs[page]) {
                MarketTop20Tab.STOCK -> MarketTop20StockPage(onItemClick = {
                    navController.navigateToQuote(it.stockCode)
                })

                MarketTop20Tab.WARRANT -> MarketTop20WarrantPage(onItemClick = {
                    navController.navigateToQuote(it.stockCode)
                })

                MarketTop20Tab.CBBC -> MarketTop20CBBCPage(onItemClick = {
                    navController.navigateToQuote(it.stockCode)
                })

                // This page passes its item's code through formatting before navigating, while the
                // other pages pass stockCode unchanged.
                MarketTop20Tab.INTERVAL_RANKING -> MarketTop20IntervalGainerPage(onItemClick = {
                    navController.formatCodeAndNavigateToQuote(it.code)
                })
            }
        }
    }
}
