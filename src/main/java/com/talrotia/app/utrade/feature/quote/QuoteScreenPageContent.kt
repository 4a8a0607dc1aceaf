/*
 * Chooses and draws the screen for one pager page, picking it from the tab found at that page's
 * index in tabs. The object carries the shared callbacks, login flag, refresh and stock code
 * state, and the quote result, and hands each tab only the subset it needs. Company score clicks
 * on the overview tab flow back through onCompanyScoreSelected. That method launches a coroutine
 * on the given scope and scrolls the same pagerState to the analyst rating or financials tab,
 * found by looking up its index in tabs.
 */
package com.talrotia.app.utrade.feature.quote

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.utrade.data.domain.UsMarketStatus
import com.talrotia.app.utrade.feature.quote.about.QuoteTabAboutScreen
import com.talrotia.app.utrade.feature.quote.analyst_rating.QuoteTabAnalystRatingScreen
import com.talrotia.app.utrade.feature.quote.broker_queue.QuoteTabBrokerQueueScreen
import com.talrotia.app.utrade.feature.quote.capital_flow.QuoteCapitalFlowScreen
import com.talrotia.app.utrade.feature.quote.comparison.QuoteTabComparisonScreen
import com.talrotia.app.utrade.feature.quote.financials.QuoteTabFinancialsScreen
import com.talrotia.app.utrade.feature.quote.framing.QuoteTalroTiaFramingScreenWithRemark
import com.talrotia.app.utrade.feature.quote.framing.QuoteTalroTiaFramingTab
import com.talrotia.app.utrade.feature.quote.news.QuoteTabNewsScreen
import com.talrotia.app.utrade.feature.quote.overview.CompanyScorePart
import com.talrotia.app.utrade.feature.quote.overview.QuoteTabOverviewScreen
import com.talrotia.app.utrade.feature.quote.warr_cbbc.QuoteWarrantCbbcScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Page content of the quote screen's HorizontalPager: shows the screen of the tab at the given page.
internal class QuoteScreenPageContent(
    private val tabs: List<QuoteTab>,
    private val goToLogin: () -> Unit,
    private val onChangeStockCode: (String) -> Unit,
    private val onFullScreenChartClicked: () -> Unit,
    private val isLoggedIn: Boolean,
    private val isRefreshing: State<Boolean>,
    private val stockCode: State<StockCode?>,
    private val usMarketStatus: UsMarketStatus,
    private val currentQuoteCount: String,
    private val quoteDataResult: ApiResult<QuoteBasicData>,
    private val onUpgradeToStreamingService: () -> Unit,
    private val onNewsItemClick: (MarketNewsData, List<MarketNewsData>) -> Unit,
    private val onHandleUrl: (String) -> Boolean,
    private val isUserScrollEnabled: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
) {
    /**
     * Called for each page the pager composes; page must be a valid index into tabs, otherwise the
     * lookup throws.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        when (tabs[page]) {
            // The scroll-enabled callback is wrapped in remember without keys, so the same lambda
            // is handed down on every recomposition. It writes into the shared isUserScrollEnabled
            // state, which lets the overview switch pager swiping on or off.
            QuoteTab.OVERVIEW -> QuoteTabOverviewScreen(
                onChangeUserScrollEnabled = remember { { enabled: Boolean -> isUserScrollEnabled.value = enabled } },
                goToLogin = goToLogin,
                onChangeStockCode = onChangeStockCode,
                onFullScreenChartClicked = onFullScreenChartClicked,
                onCompanyScoreClicked = { companyScore: CompanyScorePart ->
                    onCompanyScoreSelected(
                        stockCode,
                        coroutineScope,
                        tabs,
                        pagerState,
                        companyScore
                    )
                },
                userScrollEnabled = isLoggedIn,
                isRefreshing = isRefreshing,
                stockCode = stockCode,
                usMarketStatus = usMarketStatus,
                notice = currentQuoteCount,
                result = quoteDataResult
            )

            // Streaming here follows isLoggedIn alone, and onUpgradeToStreamingService is passed
            // through for the screen to call.
            QuoteTab.BROKER_QUEUE -> QuoteTabBrokerQueueScreen(
                onUpgradeToStreamingService = onUpgradeToStreamingService,
                isRefreshing = isRefreshing,
                streamingEnabled = isLoggedIn,
                stockCode = stockCode,
                quoteDataResult = quoteDataResult
            )

            // Tabs beyond the overview exist only for a known code.
            QuoteTab.CAPITAL_FLOW -> stockCode.value?.let { code ->
                QuoteCapitalFlowScreen(
                    isRefreshing = isRefreshing,
                    stockCode = rememberUpdatedState(code)
                )
            }

            // About, financials, comparison and analyst rating each receive a handler that returns
            // true for every URL, while only the news tab gets the caller's onHandleUrl.
            QuoteTab.ABOUT -> QuoteTabAboutScreen(
                goToLogin = goToLogin,
                onHandleUrl = { true },
                isLabCi = isLoggedIn,
                stockCode = stockCode
            )

            // Login state is passed as isLoggedIn here, but as isLabCi, showComparison or useLabCi
            // to sibling tabs, so each screen reads the same flag under its own name.
            QuoteTab.FINANCIALS -> QuoteTabFinancialsScreen(
                goToLogin = goToLogin,
                onHandleUrl = { true },
                isLoggedIn = isLoggedIn,
                stockCode = stockCode
            )

            // onNewsItemClick is forwarded as is, so the news screen supplies both the tapped item
            // and a list of items.
            QuoteTab.NEWS -> QuoteTabNewsScreen(
                onItemClick = onNewsItemClick,
                goToLogin = goToLogin,
                onHandleUrl = onHandleUrl,
                useLabCi = isLoggedIn,
                isRefreshing = isRefreshing,
                stockCode = stockCode,
            )

            // When stockCode holds null, let composes nothing and the page stays empty. Once a
            // code arrives, rememberUpdatedState wraps it in a non-null State that is refreshed
            // with the latest code on every recomposition.
            QuoteTab.COMPARISON -> stockCode.value?.let { code ->
                QuoteTabComparisonScreen(
                    goToLogin = goToLogin,
                    onHandleUrl = { true },
                    showComparison = isLoggedIn,
                    stockCode = rememberUpdatedState(code)
                )
            }

            QuoteTab.ANALYST_RATING -> QuoteTabAnalystRatingScreen(
                goToLogin = goToLogin,
                onHandleUrl = { true },
                isLabCi = isLoggedIn,
                stockCode = stockCode
            )

            // These four tabs share one framing screen. Only the QuoteTalroTiaFramingTab passed
            // differs, so the tab value alone decides what is loaded.
            QuoteTab.DISCLOSURE_OF_INTEREST -> QuoteTalroTiaFramingScreenWithRemark(
                stockCode = stockCode,
                tab = QuoteTalroTiaFramingTab.DisclosureOfInterest
            )

            QuoteTab.FUND_RAISING -> QuoteTalroTiaFramingScreenWithRemark(
                stockCode = stockCode,
                tab = QuoteTalroTiaFramingTab.FundRaising
            )

            QuoteTab.SHARE_REPURCHASE -> QuoteTalroTiaFramingScreenWithRemark(
                stockCode = stockCode,
                tab = QuoteTalroTiaFramingTab.ShareRepurchase
            )

            QuoteTab.SHORT_SELL -> QuoteTalroTiaFramingScreenWithRemark(
                stockCode = stockCode,
                tab = QuoteTalroTiaFramingTab.ShortSell
            )

            // Unlike the other code-gated tabs, the warrant and CBBC screen also gets
            // onChangeStockCode, so a selection there can request a different stock code.
            QuoteTab.WARRANT_CBBC -> stockCode.value?.let { code ->
                QuoteWarrantCbbcScreen(
                    onChangeStockCode = onChangeStockCode,
                    stockCode = rememberUpdatedState(code)
                )
            }

        }
    }

    /**
     * Maps a tapped company score part to a tab and scrolls the pager there. Its arguments mirror
     * the object's fields, and the call site passes exactly those values.
     */
    private fun onCompanyScoreSelected(
        stockCode: State<StockCode?>,
        coroutineScope: CoroutineScope,
        tabs: List<QuoteTab>,
        pagerState: PagerState,
        companyScore: CompanyScorePart
    ) {
        // Skip if the stock market is unknown or A-share (SH/SZ show the overview tab only)
        val stockMarket = stockCode.value?.stockMarket ?: return
        // isA() is resolved with stockMarket as its receiver, and a true result ends here before
        // any coroutine starts.
        if (with(stockMarket) { isA() }) return
        // scrollToPageIndex suspends and the click callback does not, so the scroll runs in a
        // coroutine on coroutineScope and lasts no longer than that scope.
        coroutineScope.launch {
            // Overall does nothing further, AnalystRating goes to the analyst rating tab, and
            // every other part goes to financials.
            when (companyScore) {
                is CompanyScorePart.Overall -> {
                }

                is CompanyScorePart.AnalystRating -> {
                    // indexOf returns -1 when the tab is missing from tabs, and that value is
                    // passed on unchanged. For tabs [OVERVIEW, FINANCIALS, ANALYST_RATING] this
                    // scrolls to page 2.
                    scrollToPageIndex(pagerState, tabs.indexOf(QuoteTab.ANALYST_RATING))
                }

                else -> {
                    // With the same example list, every score part other than Overall and
                    // AnalystRating lands on page 1.
                    scrollToPageIndex(pagerState, tabs.indexOf(QuoteTab.FINANCIALS))
                }
            }
        }
    }

}
