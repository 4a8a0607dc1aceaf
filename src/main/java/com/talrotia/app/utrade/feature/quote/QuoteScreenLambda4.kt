/*
 * Wraps a call to quoteScreen as a value of type (Composer, Int) -> Unit, so it can be stored and
 * run later. The constructor captures every argument once. Each invoke then replays the same call
 * with whatever composer and flag bits the caller supplies. The captured callbacks, states and
 * quote result therefore stay fixed for the life of this object, and only the composer and flags
 * vary between calls.
 */
package com.talrotia.app.utrade.feature.quote

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.utrade.data.domain.UsMarketStatus

import kotlinx.coroutines.CoroutineScope

// Delegates to the quote screen's composable lambda body, passing its captured parameters along.
internal class QuoteScreenLambda4(
    private val modifier: Modifier,
    private val onGoToLogin: () -> Unit,
    private val onChangeStockCode: (String) -> Unit,
    private val onFullScreenChartClicked: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onNewsItemClick: (MarketNewsData, List<MarketNewsData>) -> Unit,
    private val onHandleUrl: (String) -> Boolean,
    private val isLoggedIn: Boolean,
    private val isRefreshing: State<Boolean>,
    private val tabs: List<QuoteTab>,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val usMarketStatus: UsMarketStatus,
    private val currentQuoteCount: String,
    private val stockCode: State<StockCode?>,
    private val quoteDataResult: ApiResult<QuoteBasicData?>,
    private val changedSource: Int,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The flags argument is forwarded as the last parameter, after the three captured Int values,
     * which pass through untouched.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Argument order must match quoteScreen's parameter list exactly. Several neighbours share
        // a type, such as the three Ints and the function callbacks, so a swap would still
        // compile.
        quoteScreen(
            modifier,
            onGoToLogin,
            onChangeStockCode,
            onFullScreenChartClicked,
            onRefresh,
            onNewsItemClick,
            onHandleUrl,
            isLoggedIn,
            isRefreshing,
            tabs,
            pagerState,
            coroutineScope,
            usMarketStatus,
            currentQuoteCount,
            stockCode,
            quoteDataResult,
            changedSource,
            changed,
            changed1,
            composer,
            flags
        )
    }
}
