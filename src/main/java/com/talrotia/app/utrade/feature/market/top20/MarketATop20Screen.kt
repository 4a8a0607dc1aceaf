/*
 * Shows the A-share top-20 screen as a tab row above a horizontal pager, with one page per market
 * (SH and SZ). The pager state drives both parts: the tab row reads its current page to mark the
 * selected tab, and tapping a tab scrolls the pager. Each page reports a tapped stock, and the
 * screen opens the quote screen for that stock's code.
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
import androidx.navigation.NavController
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.navigation.navigateToQuote
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun MarketATop20Screen(
    modifier: Modifier = Modifier,
    navController: NavController,
    tabs: List<MarketATop20Tab> = MarketATop20Tab.entries,
    pagerState: PagerState = rememberPagerState { tabs.size },
    style: PrimaryTabStyle = PrimaryTabStyle.LIGHT,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
) {
    Column(
        modifier =
            modifier
                .background(SR.colors.surface_primary())
                .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The highlight follows pagerState.currentPage, so swiping the pager also moves the tab
        // highlight without any extra state.
        PrimaryTabRow(
            selectedTabIndex = pagerState.currentPage,
            tabStyle = style,
        ) {
            tabs.forEachIndexed { index, tab ->
                val selected = pagerState.currentPage == index
                val text =
                    when (tab) {
                        // The when is an exhaustive expression over the enum, so a new entry won't
                        // compile until it gets a title here.
                        MarketATop20Tab.SH -> "SH"
                        MarketATop20Tab.SZ -> "SZ"
                    }

                PrimaryTabText(
                    text = text,
                    selected = selected,
                    tabStyle = style,
                    onClick = {
                        coroutineScope.launch {
                            // scrollToPage is a suspend call that jumps without animation, so it
                            // runs in the screen's coroutine scope; tapping SZ (index 1) shows
                            // page 1 at once.
                            pagerState.scrollToPage(index)
                        }
                    },
                )
            }
        }

        // weight(1F) gives the pager all the height left below the tab row.
        HorizontalPager(
            pagerState,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1F),
        ) { page ->
            when (MarketATop20Tab.entries[page]) {
                // The page index is looked up in MarketATop20Tab.entries, not in tabs, so page 0
                // is SH and page 1 is SZ.
                MarketATop20Tab.SH -> {
                    MarketATop20ShPage(
                        onItemClick = { stock ->
                            navController.navigateToQuote(stock.stockCode)
                        },
                    )
                }

                MarketATop20Tab.SZ -> {
                    MarketATop20SzPage(
                        onItemClick = { stock ->
                            navController.navigateToQuote(stock.stockCode)
                        },
                    )
                }
            }
        }
    }
}
