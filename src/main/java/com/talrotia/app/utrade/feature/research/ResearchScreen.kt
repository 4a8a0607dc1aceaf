/*
 * Shows the research section as a fixed tab row above a pager that holds one web page per tab. The
 * pager state is the single source of the selected tab. Tapping a tab launches a scroll in the
 * given scope, and the row reads the current page back to mark the selection. One web view state
 * and one navigator are handed to every page, so all pages share them.
 */
package com.talrotia.app.utrade.feature.research

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.webview.rememberWebViewNavigator
import com.talrotia.app.utrade.webview.rememberWebViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ResearchScreen(
    onHandleUrl: (url: String, title: String) -> Boolean,
    isLoggedIn: Boolean,
    tabs: List<ResearchTab> = ResearchTab.entries,
    pagerState: PagerState = rememberPagerState { tabs.size },
    style: PrimaryTabStyle = PrimaryTabStyle.LIGHT,
    scope: CoroutineScope = rememberCoroutineScope()
) {
    Column(modifier = Modifier) {
        PrimaryTabRow(pagerState.currentPage, style, scrollable = false) {
            tabs.forEach { tab ->
                val selected = pagerState.currentPage == tab.ordinal
                PrimaryTabText(stringResource(tab.titleTextId), selected, style) {
                    // scrollToPage is a suspend call that jumps to the page without animating, so
                    // it runs in the scope rather than directly in the click callback.
                    scope.launch { pagerState.scrollToPage(tab.ordinal) }
                }
            }
        }
        // Remembered outside the pager, so the same state and navigator survive page changes and
        // go to whichever page is shown.
        val webViewState = rememberWebViewState(url = "")
        val navigator = rememberWebViewNavigator()
        // Pages change only through the tab row, not by swiping.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            userScrollEnabled = false
        ) { tab ->
            ResearchFramingPage(
                modifier = Modifier,
                onHandleUrl = onHandleUrl,
                loggedIn = isLoggedIn,
                state = webViewState,
                navigator = navigator,
                tab = tabs[tab]
            )
        }
    }
}
