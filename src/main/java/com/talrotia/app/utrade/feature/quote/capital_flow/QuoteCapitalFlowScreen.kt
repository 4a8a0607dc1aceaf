/*
 * Builds the capital flow part of a stock quote: a row of tab buttons, a thin divider, and a
 * horizontal pager that shows one sub-screen per tab. The pager state is the only record of which
 * tab is selected. The header reads its current page to highlight a button, and a click scrolls
 * the pager to that tab inside the given coroutine scope. Every page receives the same refreshing
 * flag and stock code states, so all sub-screens follow the same stock.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.feature.quote.capital_flow.pie.QuoteCapitalFlowPieScreen
import com.talrotia.app.utrade.feature.quote.capital_flow.trans_chart.QuoteCapitalFlowTransChartScreen
import com.talrotia.app.utrade.feature.quote.capital_flow.turnover.QuoteCapitalFlowTurnoverScreen
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pages are mapped through tabs, but the header and the click index use QuoteCapitalFlowTab.tabs,
 * so page index i means the same tab in both only when the two lists share the same order;
 * pagerState's page count is read lazily from tabs.size.
 */
@Composable
fun QuoteCapitalFlowScreen(
    modifier: Modifier = Modifier,
    isRefreshing: State<Boolean>,
    stockCode: State<StockCode>,
    tabs: List<QuoteCapitalFlowTab> = QuoteCapitalFlowTab.tabs,
    pagerState: PagerState = rememberPagerState(
        pageCount = {
            tabs.size
        },
    ),
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    // The pager takes weight(1f) in this column, so it gets all the height left after the header
    // and the 1 dp divider.
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // Header
        QuoteCapitalFlowHeader(
            modifier = Modifier,
            tab = QuoteCapitalFlowTab.tabs[pagerState.currentPage],
            onTabClick = { tab ->
                scope.launch {
                    // scrollToPage suspends, hence the launch in scope, and it jumps without
                    // animation; clicking the second entry of QuoteCapitalFlowTab.tabs scrolls to
                    // page 1.
                    pagerState.scrollToPage(
                        QuoteCapitalFlowTab.tabs.indexOf(tab)
                    )
                }
            },
        )
        // Divider
        HorizontalDivider(modifier = Modifier, thickness = 1.dp, color = SR.colors.border_primary())
        // Body
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) { page ->
            when (tabs[page]) {
                // Each page looks up its tab by index and shows the matching sub-screen.
                QuoteCapitalFlowTab.CAPITAL_FLOW -> {
                    QuoteCapitalFlowPieScreen(
                        isRefreshing = isRefreshing,
                        stockCode = stockCode,
                    )
                }

                QuoteCapitalFlowTab.CHART -> {
                    QuoteCapitalFlowTransChartScreen(
                        isRefreshing = isRefreshing,
                        stockCode = stockCode,
                    )
                }

                QuoteCapitalFlowTab.TURNOVER -> {
                    QuoteCapitalFlowTurnoverScreen(
                        isRefreshing = isRefreshing,
                        stockCode = stockCode,
                    )
                }
            }
        }
    }
}

/**
 * Draws one equal-width button per entry in QuoteCapitalFlowTab.tabs and marks as selected the
 * entry equal to tab; it holds no state and only reports clicks through onTabClick.
 */
@Composable
internal fun QuoteCapitalFlowHeader(
    modifier: Modifier = Modifier,
    onTabClick: (QuoteCapitalFlowTab) -> Unit,
    tab: QuoteCapitalFlowTab,
) {
    Row(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth(),
    ) {
        // Each button gets weight(1f), so buttons share the row width evenly.
        QuoteCapitalFlowTab.tabs.forEach {
            HeaderItem(
                titleRes = it.titleRes,
                selected = it == tab,
                modifier = Modifier.weight(1f),
                onClick = {
                    onTabClick(it)
                },
            )
        }
    }
}

/**
 * Draws one 36 dp tab button whose background and text colors depend on selected; the whole box,
 * padding included, is the click target.
 */
@Composable
internal fun HeaderItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @StringRes titleRes: Int,
    selected: Boolean = false,
) {
    // A selected button uses a tertiary surface with inverted text, so the label stays readable
    // against the darker fill.
    val bg = if (selected) {
        SR.colors.surface_tertiary_2()
    } else {
        SR.colors.surface_secondary()
    }
    Box(
        modifier = modifier
            .height(36.dp)
            .background(bg)
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp),
    ) {
        val color = if (selected) {
            SR.colors.text_invert()
        } else {
            SR.colors.text_primary()
        }
        // The title is kept to one centered line with slightly tightened letter spacing, and its
        // size is given as a range from 6 sp to 13 sp with a 1 sp step rather than a fixed size.
        AutoWidthText(
            text = stringResource(titleRes),
            fontSizeRange = FontSizeRange(6.sp, 13.sp, 1.sp),
            modifier = Modifier.align(Alignment.Center),
            color = color,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

/**
 * Previews the header with the capital flow tab selected and clicks ignored.
 */
@Composable
@Preview(showBackground = true)
private fun _P_QuoteCapitalFlowHeader() {
    UtradeTheme {
        QuoteCapitalFlowHeader(
            tab = QuoteCapitalFlowTab.CAPITAL_FLOW,
            onTabClick = {},
        )
    }
}

/**
 * Previews a button in its unselected state through the default selected = false.
 */
@Composable
@Preview(showBackground = true)
private fun _P_HeaderItem_default() {
    UtradeTheme {
        HeaderItem(
            titleRes = QuoteCapitalFlowTab.CAPITAL_FLOW.titleRes,
            onClick = {},
        )
    }
}

/**
 * Previews the same button with selected = true to show the swapped colors.
 */
@Composable
@Preview(showBackground = true)
private fun _P_HeaderItem_selected() {
    UtradeTheme {
        HeaderItem(
            titleRes = QuoteCapitalFlowTab.CAPITAL_FLOW.titleRes,
            selected = true,
            onClick = {},
        )
    }
}
