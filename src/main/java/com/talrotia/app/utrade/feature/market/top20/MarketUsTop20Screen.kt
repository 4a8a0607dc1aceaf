/*
 * Shows the US top 20 lists as a scrollable tab row above a horizontal pager, with one page for
 * each entry of tabs. The tab row and the pager share one PagerState, so tapping a tab scrolls the
 * pager and swiping the pager moves the tab highlight. Every page turns an item click into
 * navigation to the quote screen for that item's stock code.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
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
fun MarketUsTop20Screen(
    modifier: Modifier = Modifier,
    navController: NavController,
    tabs: List<MarketUsTop20Tab> = MarketUsTop20Tab.entries,
    pagerState: PagerState = rememberPagerState { tabs.size },
    style: PrimaryTabStyle = PrimaryTabStyle.LIGHT,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    val selectedTabIndex = pagerState.currentPage

    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        PrimaryTabRow(
            selectedTabIndex = selectedTabIndex,
            tabStyle = style,
            scrollable = true
        ) {
            tabs.forEachIndexed { index, tab ->
                PrimaryTabText(
                    text = stringResource(id = tab.titleTextId),
                    selected = pagerState.currentPage == index,
                    tabStyle = style,
                    onClick = { scope.launch { pagerState.scrollToPage(index) } }
                )
            }
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            pageContent = { index ->
                when (tabs[index]) {
                    MarketUsTop20Tab.ALL -> MarketUsTop20AllPage(onItemClick = { navController.navigateToQuote(it.stockCode) })
                    MarketUsTop20Tab.NASDAQ -> MarketUsTop20NasdaqPage(
                        onItemClick = {
                            navController.navigateToQuote(it.stockCode)

                        })

                    MarketUsTop20Tab.NYSC -> MarketUsTop20NyscPage(onItemClick = { navController.navigateToQuote(it.stockCode) })
                    MarketUsTop20Tab.NYSE -> MarketUsTop20NysePage(onItemClick = { navController.navigateToQuote(it.stockCode) })
                    MarketUsTop20Tab.ARCA -> MarketUsTop20ArcaPage(onItemClick = { navController.navigateToQuote(it.stockCode) })
                }
            }
        )
    }
}
