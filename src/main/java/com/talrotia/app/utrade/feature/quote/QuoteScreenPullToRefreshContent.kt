/*
 * Lays out a stock quote page as a full-size column: a header whose minimum height depends on the
 * quotation status chip style, a tab area that takes all remaining height, then a divider and a
 * bottom action bar. Observable inputs arrive as Compose State objects. Reading .value during
 * composition makes the layout recompose when those values change, while the click lambdas read
 * .value only when invoked, so they act on the latest stock code. Navigation goes through the app
 * state's nav controller, and stock changes and watchlist additions go to the view model through
 * the given coroutine scope.
 */
package com.talrotia.app.utrade.feature.quote

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.data.domain.UsMarketStatus
import com.talrotia.app.utrade.navigation.navigateToChart
import com.talrotia.app.utrade.navigation.navigateToExternalWebView
import com.talrotia.app.utrade.navigation.navigateToLoginBeforeLogin
import com.talrotia.app.utrade.navigation.navigateToNewsDetail
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.UtradeURL
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun BoxWithConstraintsScope.QuoteScreenPullToRefreshContent(
    stockCode: State<StockCode?>,
    appState: AppState,
    onHandleUrl: (String) -> Boolean,
    isLoggedIn: Boolean,
    isRefreshing: MutableState<Boolean>,
    tabs: List<QuoteTab>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    quotationStatusChipStyle: State<QuotationStatusChipStyle?>,
    quoteDataResult: State<ApiResult<QuoteBasicData>>,
    isPriceUpDownGreenUp: State<Boolean>,
    viewModel: QuoteViewModel,
    context: Context,
    usMarketStatus: State<UsMarketStatus?>,
    currentQuoteCount: State<String?>,
) {
    // The tab section below is given weight(1f), so it fills whatever height the header and bottom
    // bar leave and keeps both of them on screen.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.Companion.fillMaxSize()
    ) {
        // Header Section (always visible); its minimum height depends on the status chip style
        val headerMinHeight = when (quotationStatusChipStyle.value) {
            // Every delayed or real-time variant reserves 130.dp. REAL_TIME_WITH_COUNT is matched
            // with is, so any instance of that type counts, whatever it carries. STREAMING gives
            // 100.dp, and no style yet (null) gives 0.dp, so the header then sizes to its content
            // alone. The when has no else branch, so adding a new style forces a height choice
            // here.
            QuotationStatusChipStyle.DELAYED_15_MIN,
            QuotationStatusChipStyle.DELAYED_15_MIN_SMALL,
            QuotationStatusChipStyle.REAL_TIME,
            QuotationStatusChipStyle.REAL_TIME_SMALL,
            is QuotationStatusChipStyle.REAL_TIME_WITH_COUNT -> 130.dp
            QuotationStatusChipStyle.STREAMING -> 100.dp
            null -> 0.dp
        }
        QuoteHeader(
            onBidClick = {},
            onAskClick = {},
            modifier = Modifier.Companion
                .fillMaxWidth()
                .defaultMinSize(minHeight = headerMinHeight),
            code = stockCode.value,
            quoteDataResult = quoteDataResult.value,
            style = quotationStatusChipStyle.value,
            upDownColor = isPriceUpDownGreenUp.value,
        )

        // Tab Section
        InternalQuoteScreen(
            onLoginClick = { appState.navController.navigateToLoginBeforeLogin() },
            onStockClick = { code ->
                updateStockCode(viewModel, coroutineScope, pagerState, code)
            },
            onOpenChart = {
                viewModel.unsubscribeChartData()
                val requestFormat = stockCode.value?.stringInServerRequestFormat
                if (requestFormat != null) {
                    // The chart subscription is dropped first in every case. Navigation follows
                    // only when a stock code exists and yields a server request format, so a null
                    // code leaves the user on this screen.
                    appState.navController.navigateToChart(requestFormat)
                }
            },
            onOpenStreamingWebpage = {
                appState.navController.navigateToExternalWebView(UtradeURL.FromUtrade.Web.QuoteUpdateStreaming.getURL(context))
            },
            onOpenUk = { news, newsList ->
                news.id.let { id ->
                    if (id.isEmpty()) return@let
                    // An empty news id exits only this let block via return@let, so nothing is
                    // navigated; otherwise the whole list is passed along with the chosen id.
                    appState.navController.navigateToNewsDetail(
                        newsId = id,
                        newsList = newsList
                    )
                }
            },
            onHandleUrl = onHandleUrl,
            isLoggedIn = isLoggedIn,
            isRefreshing = isRefreshing,
            tabs = tabs,
            pagerState = pagerState,
            coroutineScope = coroutineScope,
            usMarketStatus = usMarketStatus.value,
            currentQuoteCount = currentQuoteCount.value.orEmpty(),
            stockCode = stockCode,
            quoteDataResult = quoteDataResult.value,
            modifier = Modifier.Companion.weight(1f)
        )

        // Bottom Action Bar (always visible)
        HorizontalDivider(
            modifier = Modifier.Companion.fillMaxWidth(),
            thickness = 1.dp,
            color = SR.colors.border_tertiary(),
        )
        // Both order buttons read the code's string form at click time; it is null when no stock
        // is set.
        QuoteBottomBar(
            onBuyClick = { navigateToPlaceOrder(viewModel, appState, stockCode.value?.string) },
            onSellClick = { navigateToPlaceOrder(viewModel, appState, stockCode.value?.string) },
            onFavoriteClick = { launchPlaceOrder(stockCode, coroutineScope, viewModel, context) },
            onPriceAlertClick = {},
            modifier = Modifier.Companion
                .fillMaxWidth(),
        )
    }
}

// region Private Methods

private fun launchPlaceOrder(stockCode: State<StockCode?>, coroutineScope: CoroutineScope, viewModel: QuoteViewModel, context: Context) {
    // Nothing is launched when no stock code is set. Otherwise the code captured here is the one
    // used inside the coroutine, so a later change of stockCode does not affect this request.
    stockCode.value?.let { code ->
        coroutineScope.launch {
            addToWatchlistAction(code, viewModel, context)
        }
    }
}

// endregion
