/*
 * Builds the IPO screen: a pull-to-refresh box wraps a tab row and a horizontal pager that share
 * one PagerState. The tab highlight follows the pager's current page, and tapping a tab scrolls
 * the pager. Each page picks its screen from the tab at that index and receives the same view
 * model. The listing and listed pages also get callbacks that navigate through the passed
 * NavController.
 */
package com.talrotia.app.utrade.feature.ipo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.navigation.formatCodeAndNavigateToQuote
import com.talrotia.app.utrade.navigation.navigateToIpoListingDetails
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The default pager state takes its page count from tabs.size. A caller-supplied state must not
 * report more pages than tabs has, since each page indexes tabs directly.
 */
@Composable
fun IpoScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    tabs: List<IpoTab> = IpoTab.tabs,
    state: PagerState = rememberPagerState { tabs.size },
    style: PrimaryTabStyle = PrimaryTabStyle.LIGHT,
    scope: CoroutineScope = rememberCoroutineScope(),
    model: IpoViewModel = hiltViewModel<IpoViewModel>()
) {
    // A pull calls refresh on the one model instance that is also handed to every page below.
    UtradePullToRefreshBox(
        modifier
            .fillMaxSize(),
        onRefresh = { model.refresh() }
    ) {
        Column(
            Modifier
                .background(SR.colors.surface_primary.invoke())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrimaryTabRow(state.currentPage, style) {
                tabs.forEachIndexed { index, tab ->
                    // Selecting a tab jumps the pager straight to its page
                    PrimaryTabText(
                        stringResource(tab.titleTextId),
                        state.currentPage == index,
                        style
                    ) {
                        // scrollToPage is a suspend function, so it runs in the remembered scope
                        // rather than directly inside the click callback.
                        scope.launch { state.scrollToPage(index) }
                    }
                }
            }

            // weight(1f) gives the pager the column height left after the tab row.
            HorizontalPager(
                state,
                Modifier
                    .weight(1f)
            ) { page ->
                when (tabs[page]) {
                    IpoTab.LISTING -> IpoListingScreen(model, {
                        // The tapped listing item's code and name become the details route
                        // arguments.
                        navController.navigateToIpoListingDetails(it.code, it.name)
                    })
                    IpoTab.LISTED -> IpoListedScreen({
                        navController.formatCodeAndNavigateToQuote(it)
                    }, model)
                    // This page gets only the model and no navigation callback.
                    IpoTab.UPCOMING -> IpoPreListingScreen(model)
                }
            }
        }
    }
}
