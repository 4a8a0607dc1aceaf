/*
 * Shows a tab row above a horizontal pager, both driven by one PagerState so the highlighted tab
 * follows the current page. Tapping a tab launches a coroutine that moves the pager to that page.
 * Each page is drawn by looking up the tab at its index: the important-notice tab opens clicked
 * links in an external web view, and the other two tabs show full-size coloured boxes.
 */
package com.talrotia.app.utrade.feature.notification_centre

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.feature.important_notice.ImportantNoticeScreen
import com.talrotia.app.utrade.navigation.navigateToExternalWebView
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pages index tabs directly, so a caller passing its own tabs must also pass a state whose
 * pageCount matches tabs.size.
 */
@Composable
fun NotificationCentreScreen(
    onSessionExpired: () -> Unit,
    navController: NavController,
    modifier: Modifier = Modifier,
    tabs: List<NotificationCentreTab> = NotificationCentreTab.tabs,
    state: PagerState = rememberPagerState(initialPage = 0, pageCount = { tabs.size }),
    style: PrimaryTabStyle = PrimaryTabStyle.LIGHT,
    scope: CoroutineScope = rememberCoroutineScope()
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary.invoke())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tabs are fixed rather than scrollable, and the selected index is read straight from the
        // pager.
        PrimaryTabRow(
            selectedTabIndex = state.currentPage,
            tabStyle = style,
            scrollable = false
        ) {
            tabs.forEachIndexed { index, tab ->
                PrimaryTabText(text = tab.title, selected = state.currentPage == index, tabStyle = style)
                {
                    // scrollToPage is a suspend function, so it needs the scope, and it jumps
                    // without animating.
                    scope.launch {
                        state.scrollToPage(index)
                    }
                }
            }
        }
        // weight(1f) gives the pager all the height left under the tab row. Because swiping is off
        // on page 0, a user on the first tab can only move away by tapping another tab.
        HorizontalPager(
            state = state,
            modifier = Modifier.weight(1f),
            // Swiping is disabled while the first page is shown
            userScrollEnabled = state.currentPage != 0
        ) { page ->
            when (tabs[page]) {
                // The clicked URL is passed to the external web view route on the same
                // NavController.
                NotificationCentreTab.IMPORTANT_NOTICE -> ImportantNoticeScreen(onClickUrl = {
                    navController.navigateToExternalWebView(url = it)
                })
                // The market news page is a plain box filled with one colour and has no content
                // yet.
                NotificationCentreTab.MARKET_NEWS -> Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(SR.colors.uob_blue.invoke())
                )
                // The price alert page is likewise a single filled box.
                NotificationCentreTab.PRICE_ALERT -> Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(SR.colors.uob_red.invoke())
                )
            }
        }

    }
}
