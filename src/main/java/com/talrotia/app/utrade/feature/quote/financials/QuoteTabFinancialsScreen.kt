/*
 * Renders the financials tab of a stock quote as web-backed content, picked by the stock's market
 * and whether the user is logged in. A US stock gets one screen, which is the LabCi
 * company-financials view when logged in and a login placeholder otherwise. Any other market, and
 * a null stock code, gets a tab row over a horizontal pager built from
 * QuoteFinancialsTab.tabsForHk. In that pager only the summary page is gated by login. One
 * remembered web view state and navigator are created up front and passed to every web screen in
 * both branches.
 */
package com.talrotia.app.utrade.feature.quote.financials

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.feature.quote.QuotePlaceholderScreen
import com.talrotia.app.utrade.feature.quote.framing.QuoteTalroTiaFramingScreenWithRemark
import com.talrotia.app.utrade.feature.quote.framing.QuoteTalroTiaFramingTab
import com.talrotia.app.utrade.feature.quote.framing.QuoteLabCiFramingScreen
import com.talrotia.app.utrade.feature.quote.framing.QuoteLabCiFramingTab
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.webview.rememberWebViewNavigator
import com.talrotia.app.utrade.webview.rememberWebViewState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * stockCode is read as State during composition, so a change of market switches branches.
 * onHandleUrl reaches only the LabCi screens, and goToLogin is used only by the placeholders.
 */
@Composable
fun QuoteTabFinancialsScreen(
    modifier: Modifier = Modifier,
    goToLogin: () -> Unit,
    onHandleUrl: (String) -> Boolean,
    isLoggedIn: Boolean,
    stockCode: State<StockCode?>,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    // Both objects are remembered once for this composable and passed to whichever screen or page
    // is shown, so those screens do not each hold their own web view state.
    val webView = rememberWebViewState("")
    val webViewNavigator = rememberWebViewNavigator()
    // With a null stock code, the safe call yields null, which is not equal to US, so the tabbed
    // branch below is taken.
    if (stockCode.value?.stockMarket == StockMarket.US) {
        if (isLoggedIn) {
            QuoteLabCiFramingScreen(
                modifier = modifier,
                onHandleUrl = onHandleUrl,
                stockCode = stockCode,
                webViewState = webView,
                webViewNavigator = webViewNavigator,
                tab = QuoteLabCiFramingTab.CompanyFinancials,
            )
        } else {
            // Tapping the placeholder calls goToLogin. It uses the same test tag as the summary
            // placeholder in the tabbed branch, so one tag finds it on either path.
            QuotePlaceholderScreen(
                onClick = goToLogin,
                painter = painterResource(SR.images.quote_overlay_financials.drawableResId),
                modifier = modifier.testTag("quote_financials_placeholder"),
                contentDescription = SR.strings.quote_overlay_financials(),
            )
        }
    } else {
        // The page count is read from the same list that drives the tab row and tabs[page]. Page
        // and tab indexes therefore match one to one: with three entries, pages 0 to 2 map to
        // tabs[0] to tabs[2].
        val pagerState = rememberPagerState { QuoteFinancialsTab.tabsForHk.size }
        Column(
            modifier = modifier.fillMaxSize()
        ) {
            val tabs = QuoteFinancialsTab.tabsForHk
            // The highlighted tab is derived from pagerState.currentPage rather than kept as
            // separate state, so swiping the pager moves the highlight too.
            PrimaryTabRow(
                selectedTabIndex = pagerState.currentPage,
                tabStyle = PrimaryTabStyle.LIGHT,
            ) { tabStyle ->
                tabs.forEachIndexed { index, tab ->
                    PrimaryTabText(
                        text = stringResource(tab.titleTextId),
                        selected = pagerState.currentPage == index,
                        tabStyle = tabStyle,
                        onClick = {
                            scope.launch {
                                // scrollToPage suspends, so it runs in the supplied scope. It
                                // jumps straight to the page without an animated scroll.
                                pagerState.scrollToPage(index)
                            }
                        },
                    )
                }
            }
            // weight(1f) in this full-size Column gives the pager all the height left below the
            // tab row.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.Companion.weight(1f),
            ) { page ->
                when (tabs[page]) {
                    // Same login rule as the US branch. Only this page is gated, and the TalroTia
                    // pages show for everyone.
                    QuoteFinancialsTab.SUMMARY -> {
                        if (isLoggedIn) {
                            QuoteLabCiFramingScreen(
                                onHandleUrl = onHandleUrl,
                                stockCode = stockCode,
                                webViewState = webView,
                                webViewNavigator = webViewNavigator,
                                tab = QuoteLabCiFramingTab.CompanyFinancials,
                            )
                        } else {
                            QuotePlaceholderScreen(
                                onClick = goToLogin,
                                painter = painterResource(SR.images.quote_overlay_financials.drawableResId),
                                modifier = Modifier.testTag("quote_financials_placeholder"),
                                contentDescription = SR.strings.quote_overlay_financials(),
                            )
                        }
                    }

                    // STATEMENT, RATIO and DIVIDEND differ only in the QuoteTalroTiaFramingTab
                    // they pass. A new entry added to tabsForHk needs its own branch here before
                    // it shows any content.
                    QuoteFinancialsTab.STATEMENT -> {
                        QuoteTalroTiaFramingScreenWithRemark(
                            stockCode = stockCode,
                            webViewState = webView,
                            webViewNavigator = webViewNavigator,
                            tab = QuoteTalroTiaFramingTab.FinancialsStatement,
                        )
                    }

                    QuoteFinancialsTab.RATIO -> {
                        QuoteTalroTiaFramingScreenWithRemark(
                            stockCode = stockCode,
                            webViewState = webView,
                            webViewNavigator = webViewNavigator,
                            tab = QuoteTalroTiaFramingTab.FinancialsRatio,
                        )
                    }

                    QuoteFinancialsTab.DIVIDEND -> {
                        QuoteTalroTiaFramingScreenWithRemark(
                            stockCode = stockCode,
                            webViewState = webView,
                            webViewNavigator = webViewNavigator,
                            tab = QuoteTalroTiaFramingTab.FinancialsDividend,
                        )
                    }
                }
            }
        }
    }
}
