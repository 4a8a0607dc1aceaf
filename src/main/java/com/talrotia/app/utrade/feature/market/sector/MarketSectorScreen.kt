/*
 * Shows a scrollable tab row above a horizontal pager, with one page per entry of tabs, and opens
 * the quote screen for any item clicked on a page. The tab row and the pager share one PagerState:
 * the row reads currentPage to mark the selected tab, and a tab click scrolls the pager to that
 * index. Each page is chosen by looking up tabs[page], so the order of the tabs list sets both the
 * tab order and the page order. By default the pager's page count is read from tabs.size.
 */
package com.talrotia.app.utrade.feature.market.sector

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
import com.talrotia.app.utrade.feature.market.sector.adr.MarketSectorAdrPage
import com.talrotia.app.utrade.feature.market.sector.dtdc.MarketSectorDcmPage
import com.talrotia.app.utrade.feature.market.sector.dtdc.MarketSectorDtdcPage
import com.talrotia.app.utrade.feature.market.sector.etf.MarketSectorEtfPage
import com.talrotia.app.utrade.feature.market.sector.etf.MarketSectorLipPage
import com.talrotia.app.utrade.feature.market.sector.hot_concept.MarketSectorHotConceptPage
import com.talrotia.app.utrade.feature.market.sector.reit.MarketSectorReitPage
import com.talrotia.app.utrade.navigation.navigateToQuote
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pages index straight into tabs, so a PagerState passed in must not report more pages than tabs
 * holds. With the defaults, all seven MarketSectorTab entries give seven pages.
 */
@Composable
fun MarketSectorScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    tabs: List<MarketSectorTab> = MarketSectorTab.entries,
    state: PagerState = rememberPagerState(pageCount = { tabs.size }),
    style: PrimaryTabStyle = PrimaryTabStyle.LIGHT,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    // The column fills the screen, so the weighted pager below gets all the height the tab row
    // leaves.
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary.invoke())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because the selection is read from currentPage rather than kept separately, swiping the
        // pager also moves the highlighted tab.
        PrimaryTabRow(
            selectedTabIndex = state.currentPage,
            tabStyle = style,
            scrollable = true,
        ) {
            tabs.forEachIndexed { index, tab ->
                PrimaryTabText(
                    text = stringResource(tab.titleTextId),
                    selected = state.currentPage == index,
                    tabStyle = style,
                    onClick = {
                        scope.launch {
                            // scrollToPage is a suspend call, so it runs in the scope; it jumps to
                            // the page without an animated scroll.
                            state.scrollToPage(index)
                        }
                    }
                )
            }
        }
        // weight(1f) gives the pager the rest of the column's height under the tab row.
        HorizontalPager(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) { page ->
            when (tabs[page]) {
                // The DCM and DTDC pages hand back a value that is passed to navigateToQuote as
                // is. The ADR, ETF, LIP and REIT pages hand back an item, and its stockCode is
                // passed instead.
                MarketSectorTab.DCM -> {
                    MarketSectorDcmPage(onItemClick = { navController.navigateToQuote(it) })
                }

                MarketSectorTab.DTDC -> {
                    MarketSectorDtdcPage(onItemClick = { navController.navigateToQuote(it) })
                }

                MarketSectorTab.ADR -> {
                    MarketSectorAdrPage(onItemClick = { navController.navigateToQuote(it.stockCode) })
                }

                MarketSectorTab.ETF -> {
                    MarketSectorEtfPage(onItemClick = { navController.navigateToQuote(it.stockCode) })
                }

                MarketSectorTab.LIP -> {
                    MarketSectorLipPage(onItemClick = { navController.navigateToQuote(it.stockCode) })
                }

                MarketSectorTab.REIT -> {
                    MarketSectorReitPage(onItemClick = { navController.navigateToQuote(it.stockCode) })
                }

                // The hot concept page reports the clicked stock's data.
                MarketSectorTab.HOT_SECTOR -> {
                    MarketSectorHotConceptPage(onItemClick = { stock ->
                        navController.navigateToQuote(stock.stockCode)
                    })
                }
            }
        }
    }
}
