/*
 * Shows a warrant/CBBC market screen with a tab row above a horizontal pager that has one page per
 * tab. Tab clicks scroll the pager, and the pager's current page drives which tab is highlighted,
 * so both stay in sync. Both pages share one underlying-code state held by the view model. Either
 * page can open stock search, and the search result is written back to the view model, which
 * updates what both pages show.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc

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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution.MarketWarrantCbbcDistributionScreen
import com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list.MarketWarrantCbbcStockListScreen
import com.talrotia.app.utrade.feature.search.SearchAutoCompleteTab
import com.talrotia.app.utrade.feature.search.SearchMode
import com.talrotia.app.utrade.navigation.ObserveStockSearchResult
import com.talrotia.app.utrade.navigation.navigateToStockSearch
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The default pager page count is taken from tabs.size, so a custom tabs list with the default
 * pager state keeps pages and tabs aligned.
 */
@Composable
internal fun MarketWarrantCbbcScreen(
    appState: AppState,
    modifier: Modifier = Modifier,
    tabs: List<MarketWarrantCbbcTab> = MarketWarrantCbbcTab.entries,
    pagerState: PagerState = rememberPagerState { tabs.size },
    style: PrimaryTabStyle = PrimaryTabStyle.LIGHT,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    viewModel: MarketWarrantCbbcViewModel = hiltViewModel(),
) {
    // The State object itself is passed to the pages rather than its current value, so each page
    // reads the latest code on its own.
    val underlyingCode = viewModel.underlyingCode.collectAsStateWithLifecycle()
    Column(
        modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        Arrangement.Top,
        Alignment.Start,
    ) {
        // The highlight follows pagerState.currentPage, so swiping the pager also moves the
        // selected tab.
        PrimaryTabRow(pagerState.currentPage, style) {
            // scrollToPage is a suspend function, so the click launches it in the remembered
            // scope; it jumps to the page without animating.
            tabs.forEachIndexed { index, tab ->
                PrimaryTabText(
                    text = stringResource(tab.titleTextId),
                    selected = pagerState.currentPage == index,
                    tabStyle = style,
                    onClick = {
                        coroutineScope.launch { pagerState.scrollToPage(index) }
                    }
                )
            }
        }

        // A code chosen on the search screen arrives here and is stored in the view model, so the
        // shared state changes for both pages.
        ObserveStockSearchResult(appState.navController) { result ->
            viewModel.updateUnderlyingCode(result)
        }

        // weight(1f) gives the pager all the column height left below the tab row.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) { index ->
            when (tabs[index]) {
                MarketWarrantCbbcTab.WARRANT_CBBC_LIST ->
                    MarketWarrantCbbcStockListScreen(
                        {
                            searchCode(appState)
                        },
                        appState,
                        underlyingCode,
                    )

                MarketWarrantCbbcTab.WARRANT_CBBC_OUT ->
                    MarketWarrantCbbcDistributionScreen(
                        {
                            searchCode(appState)
                        },
                        underlyingCode,
                    )
            }
        }
    }
}

/**
 * Both pages use this same call, so search always opens on the HK auto-complete tab in
 * STATIC_INDEX mode.
 */
private fun searchCode(appState: AppState) {
    appState.navController.navigateToStockSearch(
        false,
        SearchAutoCompleteTab.HK,
        SearchMode.STATIC_INDEX,
    )
}
