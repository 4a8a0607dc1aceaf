/*
 * Shows a set of industry ranking pages as tabs that can be tapped or swiped, with a tab row on
 * top and a horizontal pager below. Both are driven by one PagerState, so tapping a tab scrolls
 * the pager and swiping moves the highlighted tab. Each page is chosen by matching its tab against
 * the HK and US up/down tab constants. Item clicks go to onItemClick with the industry code and a
 * sorting order: descending percentage change for "up" pages and ascending for "down" pages.
 */
package com.talrotia.app.utrade.feature.market.industry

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
 * The default state reads tabs.size through a lambda, so the page count follows the list given on
 * each composition. A caller passing its own state must keep its page count equal to tabs.size,
 * because each page indexes tabs directly.
 */
@Composable
fun MarketIndustryScreen(
    modifier: Modifier = Modifier,
    onItemClick: (industryId: String, sortingOrder: MarketIndustryDetailScreenSortingOrder) -> Unit,
    tabs: List<MarketIndustryTabBase>,
    state: PagerState = rememberPagerState(pageCount = { tabs.size }),
    style: PrimaryTabStyle = PrimaryTabStyle.LIGHT,
    scope: CoroutineScope = rememberCoroutineScope()
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The selected tab is read from state.currentPage, which changes as the pager is swiped,
        // so the row stays in step with the pager.
        PrimaryTabRow(
            selectedTabIndex = state.currentPage,
            tabStyle = style,
        ) {
            // The lambda parameter named tabs hides the list and holds a single tab; its index
            // equals the pager page it scrolls to.
            tabs.forEachIndexed { index, tabs ->
                val selected = state.currentPage == index
                PrimaryTabText(
                    text = stringResource(tabs.titleTextId),
                    selected = selected,
                    tabStyle = style,
                    onClick = {
                        scope.launch {
                            // scrollToPage is a suspend call, so it must run in the given scope;
                            // it jumps to the page without animating.
                            state.scrollToPage(index)
                        }
                    }
                )
            }
        }
        // weight(1f) gives the pager all the height left below the tab row in the Column.
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxWidth().weight(1f)

        ) { phase: Int ->
            val currentTab = tabs[phase]
            // The tab is compared against the four constants; for example, the US "down" tab shows
            // MarketUsIndustryDownPage and reports ascending order. Any other tab value reaches
            // else, and its page draws nothing.
            when (currentTab) {
                MarketIndustryTab.INDUSTRY_UP -> {
                    MarketHkIndustryUpPage(
                        Modifier.fillMaxSize(),
                        onItemClick = { item ->
                            onItemClick(item.industryCode, MarketIndustryDetailScreenSortingOrder.PERCENTAGE_CHANGE_DESCENDING)
                        }
                    )
                }

                MarketIndustryTab.INDUSTRY_DOWN -> {
                    MarketHkIndustryDownPage(
                        Modifier.fillMaxSize(),
                        onItemClick = { item ->
                            onItemClick(item.industryCode, MarketIndustryDetailScreenSortingOrder.PERCENTAGE_CHANGE_ASCENDING)
                        }
                    )
                }

                MarketUsIndustryTab.INDUSTRY_UP -> {
                    MarketUsIndustryUpPage(
                        Modifier.fillMaxSize(),
                        onItemClick = { item ->
                            onItemClick(item.industryCode, MarketIndustryDetailScreenSortingOrder.PERCENTAGE_CHANGE_DESCENDING)
                        }
                    )
                }

                MarketUsIndustryTab.INDUSTRY_DOWN -> {
                    MarketUsIndustryDownPage(
                        Modifier.fillMaxSize(),
                        onItemClick = { item ->
                            onItemClick(item.industryCode, MarketIndustryDetailScreenSortingOrder.PERCENTAGE_CHANGE_ASCENDING)
                        }
                    )
                }

                else -> {}
            }
        }
    }
}
