/*
 * Builds a stock quote screen in Compose around a view model that holds the current stock code and
 * its quote. QuoteScreen collects the view model's flows into states, writes a header into the
 * shared app state, and passes everything to a pull-to-refresh box whose content renders the
 * tabbed pages. The tab list is derived from the current code's market and, for HK, its stock
 * type. A search result swaps the code through updateStockCode, which also sends the pager back to
 * page zero. A refresh goes through one boolean state: the pull sets it, and a snapshotFlow
 * collector performs the reload.
 */
package com.talrotia.app.utrade.feature.quote

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.StockType
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicData
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.compose.dialog.QuoteCountRunOutDialog
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.data.domain.UsMarketStatus
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.navigation.ObserveStockSearchResult
import com.talrotia.app.utrade.navigation.navigateToStockSearch
import com.talrotia.app.utrade.navigation.navigateToTradePlaceOrder
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.QuoteHeaderState
import com.talrotia.app.utrade.util.invoke
import dev.icerock.moko.resources.format
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Quote screen of the stock given by code: the top bar shows its name and code with search, the
 * body its price header, tabs and buy/sell bar; pulling down refreshes the quote.
 */
@Composable
internal fun QuoteScreen(
    onUrl: (String) -> Boolean,
    appState: AppState,
    isLoggedIn: Boolean,
    code: String?,
    viewModel: QuoteViewModel = hiltViewModel<QuoteViewModel, QuoteViewModel.Factory> { factory ->
        factory.create(QuoteViewModel.Factory.DefaultValues(code))
    },
) {
    val context = LocalContext.current
    // This scope is tied to the composition and is cancelled when QuoteScreen leaves it. Pager
    // scrolls and the refresh box launch their work here.
    val coroutineScope = rememberCoroutineScope()
    // remember keeps the same state object across recompositions, so the LaunchedEffect keyed on
    // it starts only once per composition.
    val isRefreshing = remember { mutableStateOf(false) }
    // A pull sets the flag; the collector reloads the quote and clears it again.
    LaunchedEffect(isRefreshing) {
        // snapshotFlow emits the value once at start and then on each change, so the collector
        // also sees false, including the initial false. The effect's key never changes, so
        // collection lasts as long as the screen is composed.
        snapshotFlow { isRefreshing.value }.collect(RefreshCollector<Boolean>(viewModel, isRefreshing))
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val stockCode = viewModel.stockCode.collectAsStateWithLifecycle()
    val quoteDataResult = viewModel.quoteDataResult.collectAsStateWithLifecycle()
    val usMarketStatus = viewModel.usMarketStatus.collectAsStateWithLifecycle()
    val isPriceUpDownGreenUp = viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val quotationStatusChipStyle = viewModel.quotationStatusChipStyle.collectAsStateWithLifecycle()
    val currentQuoteCount = viewModel.currentQuoteCount.collectAsStateWithLifecycle()
    val isShowQuoteCountRunOutDialog = viewModel.isShowQuoteCountRunOutDialog.collectAsStateWithLifecycle()

    // This assignment runs during composition, on every recomposition of QuoteScreen. The name
    // stays empty until the quote result holds success data, and the code text is empty while the
    // code is null.
    appState.headerState.value = QuoteHeaderState(
        stockName = quoteDataResult.value.successData?.name.orEmpty(),
        stockCode = stockCode.value?.stringInDisplayFormat().orEmpty(),
        onBackClick = { appState.navController.popBackStack() },
        onSearchClick = { appState.navController.navigateToStockSearch(false) },
    )
    // The dialog stays up while the view model's flag is true; dismissing it clears the flag
    // through the view model.
    if (isShowQuoteCountRunOutDialog.value) {
        QuoteCountRunOutDialog(
            onDismissRequest = { viewModel.updateShowQuoteCountRunOutDialog(false) }
        )
    }

    // The list is recomputed on each recomposition from the current code. The pager starts on page
    // zero and reads its page count from the list size.
    val tabs = tabsOf(stockCode.value)
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { tabs.size })
    // A search result arrives as a code string; the new code also resets the pager.
    ObserveStockSearchResult(
        navController = appState.navController,
        onResult = { code -> updateStockCode(viewModel, coroutineScope, pagerState, code) }
    )
    // onRefresh only raises the flag. The reload itself happens in the collector above, which
    // keeps a pull from starting a second reload while one is still flagged.
    UtradePullToRefreshBox(
        modifier = Modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        onRefresh = { isRefreshing.value = true },
        scope = coroutineScope,
    ) {
        QuoteScreenPullToRefreshContent(
            stockCode = stockCode,
            appState = appState,
            onHandleUrl = onUrl,
            isLoggedIn = isLoggedIn,
            isRefreshing = isRefreshing,
            tabs = tabs,
            pagerState = pagerState,
            coroutineScope = coroutineScope,
            quotationStatusChipStyle = quotationStatusChipStyle,
            quoteDataResult = quoteDataResult,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            viewModel = viewModel,
            context = context,
            usMarketStatus = usMarketStatus,
            currentQuoteCount = currentQuoteCount,
        )
    }
}

// The tabs depend on market and, for HK, on stock type. ETF and LIP share one set, and the three
// warrant-like types share another. A null code gets only the overview.
private fun tabsOf(stockCode: StockCode?): List<QuoteTab> = when (stockCode?.stockMarket) {
    // Inside this branch stockCode is known to be non-null, because a null code would have given a
    // null market.
    StockMarket.HK -> when (stockCode.stockType) {
        StockType.ETF, StockType.LIP -> QuoteTab.tabsForHkEtf
        StockType.WARRANT, StockType.CBBC, StockType.INLINE_WARRANT -> QuoteTab.tabsForHkWarrant
        else -> QuoteTab.tabsForHkStock
    }
    // Both mainland exchanges share a single A-share tab list.
    StockMarket.SH, StockMarket.SZ -> QuoteTab.tabsForA
    StockMarket.US -> QuoteTab.tabsForUs
    null -> listOf(QuoteTab.OVERVIEW)
}

// A new stock may belong to another market with a different tab list, so the pager returns to
// the first tab to stay within the new page count.
internal fun updateStockCode(
    viewModel: QuoteViewModel,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    code: String,
) {
    viewModel.updateStockCode(code)
    // scrollToPage suspends, so it runs in a launched coroutine and the callback returns at once.
    // It jumps without animation, after the view model already holds the new code.
    coroutineScope.launch { pagerState.scrollToPage(0) }
}

// Buy and sell open the order form of the code; the small chart stops streaming on the way out.
internal fun navigateToPlaceOrder(viewModel: QuoteViewModel, appState: AppState, code: String?) {
    // The chart subscription is dropped before leaving, so it does not keep streaming behind the
    // order form.
    viewModel.unsubscribeChartData()
    appState.navController.navigateToTradePlaceOrder(code)
}

// Adds the stock to the watchlist of its market and reports the outcome in a toast.
internal suspend fun addToWatchlist(
    viewModel: QuoteViewModel,
    context: Context,
    stockCode: StockCode,
) {
    // runCatching also catches CancellationException. The failure branch rethrows it so that
    // cancelling the caller's coroutine is not swallowed as an ordinary error.
    runCatching {
        viewModel.addToWatchlist(stockCode)
    }.onSuccess {
        // This is the market label that fills the success message. A market with no label gives
        // null, and then no toast is shown.
        val stockMarket = when (stockCode.stockMarket) {
            StockMarket.HK -> SR.strings.watchlist_hk.getString(context)
            StockMarket.SH, StockMarket.SZ -> SR.strings.watchlist_a.getString(context)
            StockMarket.US -> SR.strings.watchlist_us.getString(context)
            else -> null
        }
        stockMarket?.let {
            // The label is the format argument of the success string; for an HK stock this is the
            // watchlist_hk text.
            Toast.makeText(
                context,
                context.getString(SR.strings.watchlist_add_success.resourceId, it),
                Toast.LENGTH_SHORT
            ).show()
        }
    }.onFailure { throwable ->
        val errorMessage = when (throwable) {
            is WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException -> {
                // A full watchlist names the affected market, for example watchlist_full formatted
                // with the watchlist_a label for an SH or SZ code.
                when (stockCode.stockMarket) {
                    StockMarket.HK -> SR.strings.watchlist_full.format(SR.strings.watchlist_hk.getString(context)).toString(context)
                    StockMarket.SH, StockMarket.SZ -> SR.strings.watchlist_full.format(SR.strings.watchlist_a.getString(context)).toString(context)
                    StockMarket.US -> SR.strings.watchlist_full.format(SR.strings.watchlist_us.getString(context)).toString(context)
                    else -> null
                }
            }
            is WatchlistDataSource.WatchlistOperationException.StockCodeExistedException -> {
                // Adding a code that is already present gives the duplicate message for the same
                // market label.
                when (stockCode.stockMarket) {
                    StockMarket.HK -> SR.strings.watchlist_duplicate.format(SR.strings.watchlist_hk.getString(context)).toString(context)
                    StockMarket.SH, StockMarket.SZ -> SR.strings.watchlist_duplicate.format(SR.strings.watchlist_a.getString(context)).toString(context)
                    StockMarket.US -> SR.strings.watchlist_duplicate.format(SR.strings.watchlist_us.getString(context)).toString(context)
                    else -> null
                }
            }
            is CancellationException -> throw throwable
            else -> throwable.localizedMessage
        }
        // localizedMessage may be null, and unmatched markets also give null. In both cases the
        // failure passes without a toast.
        errorMessage?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Draws a tab row above a horizontal pager, using plain values and states rather than the view
 * model. A null market status falls back to UNKNOWN, and a null quote result falls back to
 * Loading, before both reach the page content.
 */
@Composable
internal fun InternalQuoteScreen(
    onLoginClick: () -> Unit,
    onStockClick: (String) -> Unit,
    onOpenChart: () -> Unit,
    onOpenStreamingWebpage: () -> Unit,
    onOpenUk: (MarketNewsData, List<MarketNewsData>) -> Unit,
    onHandleUrl: (String) -> Boolean,
    isLoggedIn: Boolean,
    isRefreshing: State<Boolean>,
    tabs: List<QuoteTab>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    usMarketStatus: UsMarketStatus?,
    currentQuoteCount: String,
    stockCode: State<StockCode?>,
    quoteDataResult: ApiResult<QuoteBasicData>?,
    modifier: Modifier = Modifier,
) {
    // The overview's chart turns swiping off while it is being dragged.
    val isUserScrollEnabled = remember { mutableStateOf(true) }
    // The page content is built once per composition and called for each visible page inside the
    // pager, with the pager scope as its receiver. It gets the swipe flag so a page can turn
    // paging off.
    val pageContent = QuoteScreenPageContent(
        tabs = tabs,
        goToLogin = onLoginClick,
        onChangeStockCode = onStockClick,
        onFullScreenChartClicked = onOpenChart,
        isLoggedIn = isLoggedIn,
        isRefreshing = isRefreshing,
        stockCode = stockCode,
        usMarketStatus = usMarketStatus ?: UsMarketStatus.UNKNOWN,
        currentQuoteCount = currentQuoteCount,
        quoteDataResult = quoteDataResult ?: ApiResult.Loading,
        onUpgradeToStreamingService = onOpenStreamingWebpage,
        onNewsItemClick = onOpenUk,
        onHandleUrl = onHandleUrl,
        isUserScrollEnabled = isUserScrollEnabled,
        coroutineScope = coroutineScope,
        pagerState = pagerState,
    )
    Column(modifier = modifier.background(SR.colors.surface_primary())) {
        // The selection follows pagerState.currentPage, so swiping and tapping stay in sync. With
        // more than four tabs the row scrolls; for example, five tabs give a scrollable row.
        PrimaryTabRow(
            selectedTabIndex = pagerState.currentPage,
            tabStyle = PrimaryTabStyle.LIGHT,
            scrollable = tabs.size > 4,
        ) { style ->
            tabs.forEachIndexed { index, tab ->
                PrimaryTabText(
                    text = stringResource(tab.titleTextId),
                    selected = pagerState.currentPage == index,
                    tabStyle = style,
                ) {
                    // Tapping a tab animates the pager to that page index. The pager then updates
                    // currentPage, which moves the selected tab.
                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                }
            }
        }
        // weight(1f) gives the pager all the height left below the tab row. Swiping follows
        // isUserScrollEnabled, so it is off while the flag is false.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            userScrollEnabled = isUserScrollEnabled.value,
        ) { page ->
            pageContent(this, page)
        }
    }
}

/**
 * Preview of the A-version quote screen with a stubbed HK quote.
 */
@Preview(showBackground = true)
@Composable
private fun InternalQuoteScreenAPreview() {
    // Not refreshing.
    val tabRow = remember { mutableStateOf(false) }
    val tabs = QuoteTab.tabsForA
    val currentCode = remember { mutableStateOf(StockCode("00700", StockMarket.HK)) }
    val usMarketStatus = UsMarketStatus.UNKNOWN

    val symbol = StockCode("00700", StockMarket.HK)
    // The stub is wrapped in Success, so the preview renders quote data instead of the loading
    // state.
    val stubBasicState: ApiResult<QuoteHKBasicData> = ApiResult.Success(
        QuoteHKBasicData(
            symbol,
            "Tencent",
            340.2,
            0.89,
            3.1,
            currency = "HKD",
            close = 340.2,
            volume = 50123.0,
            high = 340.33,
            turnover = 55896.0,
        )
    )
    // Every callback is a no-op.
    InternalQuoteScreen(
        onLoginClick = {},
        onStockClick = {},
        onOpenChart = {},
        onOpenStreamingWebpage = {},
        onOpenUk = { _, _ -> },
        onHandleUrl = { true },
        isLoggedIn = false,
        isRefreshing = tabRow,
        tabs = tabs,
        pagerState = rememberPagerState(pageCount = { tabs.size }),
        coroutineScope = rememberCoroutineScope(),
        usMarketStatus = usMarketStatus,
        currentQuoteCount = "",
        stockCode = currentCode,
        quoteDataResult = stubBasicState,
    )
}
