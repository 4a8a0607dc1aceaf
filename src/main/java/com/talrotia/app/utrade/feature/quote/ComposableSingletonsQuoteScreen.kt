/*
 * Provides one shared composable that renders InternalQuoteScreen directly, building its state
 * inline for a logged-out HK stock whose quote is still loading.
 */
package com.talrotia.app.utrade.feature.quote

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.pager.rememberPagerState
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.data.domain.UsMarketStatus

/**
 * The pager's page count is read from the same tabsForHkStock list that is passed as tabs, so
 * pages and tabs stay equal in number. The coroutine scope from rememberCoroutineScope belongs to
 * this composition and is cancelled when it leaves. US market status is UNKNOWN, and every
 * navigation callback is empty.
 */
object `ComposableSingletons$QuoteScreenKt` {
    /**
     * Shown in the ApiResult.Loading state, logged out and not refreshing. remember keeps the
     * refreshing and stockCode states across recompositions. onHandleUrl returns true for every url.
     */
    internal val lambda_1: @Composable () -> Unit = {
        InternalQuoteScreen(
            onLoginClick = {},
            onStockClick = {},
            onOpenChart = {},
            onOpenStreamingWebpage = {},
            onOpenUk = { _, _ -> },
            onHandleUrl = { true },
            isLoggedIn = false,
            isRefreshing = remember { mutableStateOf(false) },
            tabs = QuoteTab.tabsForHkStock,
            pagerState = rememberPagerState(pageCount = { QuoteTab.tabsForHkStock.size }),
            coroutineScope = rememberCoroutineScope(),
            usMarketStatus = UsMarketStatus.UNKNOWN,
            currentQuoteCount = "",
            stockCode = remember { mutableStateOf(StockCode("00700", StockMarket.HK)) },
            quoteDataResult = ApiResult.Loading,
        )
    }
}
