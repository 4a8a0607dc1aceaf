/*
 * Shows a tab row above a horizontal pager, both driven by one shared PagerState. The tab row
 * reads the pager's current page to mark the selected tab. Tapping a tab scrolls the pager to that
 * page, and each page renders the sub-screen for the tab at its index.
 */
package com.talrotia.app.utrade.feature.market.capital_flow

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

import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The default pager state gets its page count from tabs.size, so page indices line up with tab
 * indices.
 */
@Composable
fun MarketTurnoverAnalysisScreen(
    modifier: Modifier = Modifier,
    tabs: List<MarketTurnoverAnalysisTab> = MarketTurnoverAnalysisTab.entries,
    state: PagerState = rememberPagerState { tabs.size },
    style: PrimaryTabStyle = PrimaryTabStyle.LIGHT,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            modifier
                .background(SR.colors.surface_primary())
                .fillMaxSize(),
    ) {
        // Because selection reads state.currentPage, swiping the pager also moves the selected
        // tab.
        PrimaryTabRow(selectedTabIndex = state.currentPage, tabStyle = style) {
            tabs.forEachIndexed { index, item ->
                PrimaryTabText(text = stringResource(item.titleTextId), selected = state.currentPage == index, tabStyle = style) {
                    // scrollToPage is a suspend call, so it runs in the given scope and jumps to
                    // the page without animating.
                    scope.launch { state.scrollToPage(index) }
                }
            }
        }
        // weight(1f) gives the pager the height left below the tab row. Pages follow the order of
        // tabs, not the enum's declaration order.
        HorizontalPager(state = state, modifier = Modifier.fillMaxWidth().weight(1f)) { index ->
            when (tabs[index]) {
                MarketTurnoverAnalysisTab.CAPITAL_FLOW -> MarketCapitalFlowScreen()

                MarketTurnoverAnalysisTab.TURNOVER -> MarketTurnoverScreen()

                MarketTurnoverAnalysisTab.SHORT_SELL -> MarketTurnoverAnalysisShortSellScreen()
            }
        }
    }
}
