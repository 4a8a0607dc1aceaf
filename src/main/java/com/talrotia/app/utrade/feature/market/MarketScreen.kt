/*
 * Shows the market section as a tab row above a horizontal pager, both driven by one PagerState so
 * swiping and tapping stay in step. Tapping a tab launches a page jump in the given coroutine
 * scope, and each pager page renders the screen for its MarketTab, passing on the NavController.
 * Tab selection and jump targets use tab.ordinal as the page index while pages are looked up by
 * position in list, so list must keep enum order starting at HK.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.feature.market.global.MarketGlobalScreen
import com.talrotia.app.utrade.feature.market.hk.MarketHKScreen
import com.talrotia.app.utrade.feature.market.shsz.MarketSHSZScreen
import com.talrotia.app.utrade.feature.market.us.MarketUSScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun MarketScreen(
    flag: Boolean,
    navController: NavController,
    list: List<MarketTab> = MarketTab.entries,
    state: PagerState = rememberPagerState { list.size },
    scope: CoroutineScope = rememberCoroutineScope()
) {
    Column {
        // One style value is shared by the row and every tab text so their colours match.
        val tabStyle = PrimaryTabStyle.LIGHT
        PrimaryTabRow(state.currentPage, tabStyle, scrollable = false) {
            for (tab in list) {
                // Marks a tab selected when the pager's current page equals its ordinal.
                PrimaryTabText(stringResource(tab.titleTextId), state.currentPage == tab.ordinal, tabStyle) {
                    // scrollToPage is a suspend call, so it runs in the scope and jumps without
                    // animation.
                    scope.launch { state.scrollToPage(tab.ordinal) }
                }
            }
        }
        // weight(1f) gives the pager all column height left below the tab row.
        HorizontalPager(state = state, modifier = Modifier.weight(1f)) { page ->
            when (list[page]) {
                MarketTab.HK -> MarketHKScreen(navController = navController)
                MarketTab.US -> MarketUSScreen(navController = navController)
                MarketTab.SHSZHK -> MarketSHSZScreen(navController = navController)
                MarketTab.GLOBAL -> MarketGlobalScreen(navController = navController)
            }
        }
    }
}

@Preview
@Composable
fun _P_MarketScreen() {
    // Wraps the preview in the app theme so tab colours and fonts resolve.
    UtradeTheme {
        MarketScreen(
            flag = false,
            navController = rememberNavController()
        )
    }
}
