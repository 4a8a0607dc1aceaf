/*
 * Builds the stock quote screen: a tab row over a horizontal pager whose tabs depend on the
 * current stock's market and type. QuoteScreen collects the view model's flows and writes the
 * stock name and code into the shared app header. It also decides which tabs to show and wires
 * navigation, pull-to-refresh and the watchlist and quote-count dialogs into InternalQuoteScreen.
 * A pull-to-refresh sets a shared refreshing flag; an effect reacts by calling the view model's
 * refresh and clearing the flag, and the same flag is handed to every page. InternalQuoteScreen
 * maps each tab to a page composable and allows swiping between pages only while the overview tab
 * is settled.
 */
package com.talrotia.app.utrade.feature.quote

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.StockType
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.compose.dialog.QuoteCountRunOutDialog
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.data.domain.UsMarketStatus
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.feature.watchlist.AddToWatchlistDialog
import com.talrotia.app.utrade.navigation.ObserveStockSearchResult
import com.talrotia.app.utrade.navigation.navigateToNewsDetail
import com.talrotia.app.utrade.navigation.navigateToStockSearch
import com.talrotia.app.utrade.navigation.navigateToTradePlaceOrder
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.QuoteHeaderState
import com.talrotia.app.utrade.util.invoke
import dev.icerock.moko.resources.format
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hosts the quote screen and hands state and callbacks down to InternalQuoteScreen; the view model
 * is built with the given navigateToPlaceOrder value as its default.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun QuoteScreen(
    modifier: Modifier = Modifier,
    onHandleUrl: (String) -> Boolean,
    appState: AppState,
    scope: CoroutineScope = rememberCoroutineScope(),
    autoSubscribe: Boolean,
    navigateToPlaceOrder: String?,
    viewModel: QuoteViewModel = hiltViewModel<QuoteViewModel, QuoteViewModel.Factory> { factory -> factory.create(QuoteViewModel.Factory.DefaultValues(
        navigateToPlaceOrder)) }
) {
    val isUsPriceUpDownGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Remembered, so the MutableState object stays the same across recompositions; that keeps the
    // LaunchedEffect key below stable, so the effect starts once and only snapshotFlow reacts to
    // later flag changes.
    val isRefreshing = remember { mutableStateOf(false) }
    LaunchedEffect(isRefreshing) {
        // Reloads the quote whenever a pull-to-refresh is started
        snapshotFlow { isRefreshing.value }.collect { refreshing ->
            if (refreshing) {
                viewModel.refresh()
                // Clearing the flag here lets the next pull set it to true again, which
                // snapshotFlow sees as a new emission.
                isRefreshing.value = false
            }
        }
    }
    // Kept as a State rather than delegated, so it can be passed as stockCodeState and read lazily
    // by pages and callbacks.
    val stockCode = viewModel.stockCode.collectAsStateWithLifecycle()
    val quoteResult by viewModel.quoteDataResult.collectAsStateWithLifecycle()
    val usMarketStatus by viewModel.usMarketStatus.collectAsStateWithLifecycle()
    // Falls back to an empty name while the quote result has no success data, for example while it
    // is still loading or has failed.
    val quoteData = quoteResult.successData?.name.orEmpty()
    val stockCodeString = stockCode.value?.stringInDisplayFormat().orEmpty()
    // Reassigned on every recomposition, so the header always reflects the latest name and code;
    // both header callbacks act on the shared nav controller.
    appState.headerState.value = QuoteHeaderState(
        stockName = quoteData,
        stockCode = stockCodeString,
        onBackClick = {
            appState.navController.popBackStack()
        },
        onSearch = {
            appState.navController.navigateToStockSearch(false)
        }
    )
    val quotationStatusChipStyle by viewModel.quotationStatusChipStyle.collectAsStateWithLifecycle()
    val currentQuoteCount by viewModel.currentQuoteCount.collectAsStateWithLifecycle()
    val isShowQuoteCountRunOutDialog by viewModel.isShowQuoteCountRunOutDialog.collectAsStateWithLifecycle()
    // The dialog closes only through the view model flag; onQuoteCountRunOut in the pages sets it
    // to true.
    if (isShowQuoteCountRunOutDialog) {
        QuoteCountRunOutDialog(
            onDismiss = {
                viewModel.updateShowQuoteCountRunOutDialog(false)
            }
        )
    }

    // Set only by dismiss and add below; if stockCode is null while this flag is true, no dialog
    // is drawn.
    val showAddToWatchlistDialog = remember { mutableStateOf(false) }
    if (showAddToWatchlistDialog.value) {
        stockCode.value?.let {
            AddToWatchlistDialog(
                onDismiss = {
                    showAddToWatchlistDialog.value = false
                },
                onAdd = {
                    showAddToWatchlistDialog.value = false
                    scope.launch {
                        addToWatchlist(viewModel, context, it)
                    }
                },
                stockCode = it
            )
        }
    }

    // Worked case: an HK stock of type CBBC gets tabsForHkWarrant; an SZ stock gets tabsForA; a
    // null stock code or any other market falls to a single OVERVIEW tab, so the pager has one
    // page.
    val tabsToShow =
        when (stockCode.value?.stockMarket) {
            StockMarket.HK -> {
                when (stockCode.value?.stockType) {
                    StockType.ETF, StockType.LIP -> QuoteTab.tabsForHkEtf
                    StockType.WARRANT, StockType.CBBC, StockType.INLINE_WARRANT -> QuoteTab.tabsForHkWarrant
                    else -> QuoteTab.tabsForHkStock
                }
            }

            StockMarket.SH, StockMarket.SZ -> QuoteTab.tabsForA
            StockMarket.US -> QuoteTab.tabsForUs
            else -> {
                listOf(QuoteTab.OVERVIEW)
            }
        }

    // The page count is read through a lambda, so it follows the size of tabsToShow rather than a
    // fixed number.
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { tabsToShow.size }
    )
    // When the stock search returns a result, the new code replaces the current one and the pager
    // returns to the first tab.
    ObserveStockSearchResult(
        navController = appState.navController,
        onResult = { stockCode ->
            viewModel.updateStockCode(stockCode)
            scope.launch {
                // Jumps to page 0 without animation, because the new stock may have a different
                // tab list.
                pagerState.scrollToPage(0)
            }
        }
    )
    // Pulling sets the refreshing flag to true; the LaunchedEffect above turns that into a refresh
    // call.
    UtradePullToRefreshBox(
        modifier = modifier
            .background(SR.colors.surface_primary.invoke())
            .fillMaxSize(),
        state = { isRefreshing.value = true },
        content = {
            InternalQuoteScreen(
                modifier = it,
                addToWatchlist = {
                    stockCode.value?.let { code ->
                        scope.launch {
                            addToWatchlist(viewModel, context, code)
                        }
                    }
                },
                navigateToPlaceOrder = { stockCode ->
                    viewModel.unsubscribeChartData()
                    appState.navController.navigateToTradePlaceOrder(stockCode)
                },
                navigateToStockSearch = {
                    appState.navController.navigateToStockSearch(false)
                },
                onQuoteCountRunOut = {
                    viewModel.updateShowQuoteCountRunOutDialog(true)
                },
                navigateToNewsDetail = { clickedNews, allNews ->
                    appState.navController.navigateToNewsDetail(clickedNews, allNews)
                },
                onHandleUrl = onHandleUrl,
                autoSubscribe = autoSubscribe,
                isRefreshingState = isRefreshing,
                tabsToShow = tabsToShow,
                pagerState = pagerState,
                scope = scope,
                usMarketStatus = usMarketStatus,
                currentQuoteCount = currentQuoteCount,
                stockCodeState = stockCode,
                quoteDataResult = quoteResult
            )
        }
    )
}

// Adds the stock to the watchlist of its market and reports the outcome in a toast.
private suspend fun addToWatchlist(
    viewModel: QuoteViewModel,
    context: Context,
    stockCode: StockCode,
) {
    // A thrown exception from the view model's add is turned into a failure, so the error branch
    // below picks the toast text.
    runCatching {
        viewModel.addToWatchlist(stockCode)
    }.onSuccess {
        // Picks the localized watchlist name for the stock's market; any other market gives null,
        // and then no success toast is shown.
        val stockMarket = when (stockCode.stockMarket) {
            StockMarket.HK -> SR.strings.watchlist_hk.getString(context)
            StockMarket.SH, StockMarket.SZ -> SR.strings.watchlist_a.getString(context)
            StockMarket.US -> SR.strings.watchlist_us.getString(context)
            else -> null
        }
        stockMarket?.let {
            Toast.makeText(
                context,
                context.getString(SR.strings.watchlist_add_success.resourceId, it),
                Toast.LENGTH_SHORT
            ).show()
        }
    }.onFailure { throwable ->
        val errorMessage = when (throwable) {
            is WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException -> {
                // Capacity overflow case; for example, a full HK watchlist shows watchlist_full
                // formatted with the HK watchlist name.
                when (stockCode.stockMarket) {
                    StockMarket.HK -> SR.strings.watchlist_full.format(SR.strings.watchlist_hk.getString(context)).toString(context)
                    StockMarket.SH, StockMarket.SZ -> SR.strings.watchlist_full.format(SR.strings.watchlist_a.getString(context)).toString(context)
                    StockMarket.US -> SR.strings.watchlist_full.format(SR.strings.watchlist_us.getString(context)).toString(context)
                    else -> null
                }
            }
            is WatchlistDataSource.WatchlistOperationException.StockCodeExistedException -> {
                // Duplicate case; adding a code already present in an SH or SZ stock's watchlist
                // shows watchlist_duplicate formatted with the A-share watchlist name.
                when (stockCode.stockMarket) {
                    StockMarket.HK -> SR.strings.watchlist_duplicate.format(SR.strings.watchlist_hk.getString(context)).toString(context)
                    StockMarket.SH, StockMarket.SZ -> SR.strings.watchlist_duplicate.format(SR.strings.watchlist_a.getString(context)).toString(context)
                    StockMarket.US -> SR.strings.watchlist_duplicate.format(SR.strings.watchlist_us.getString(context)).toString(context)
                    else -> null
                }
            }
            else -> null
        }
        // Failures of any other type, or in markets with no watchlist name, stay null here and
        // show no toast.
        errorMessage?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Draws the tab row and the pager for the given tabs; it holds no data of its own, only the swipe
 * flag.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun InternalQuoteScreen(
    modifier: Modifier = Modifier,
    addToWatchlist: () -> Unit,
    navigateToPlaceOrder: (String) -> Unit,
    navigateToStockSearch: () -> Unit,
    onQuoteCountRunOut: () -> Unit,
    navigateToNewsDetail: (clickedNews: MarketNewsData, allNews: List<MarketNewsData>) -> Unit,
    onHandleUrl: (String) -> Boolean,
    autoSubscribe: Boolean,
    isRefreshingState: State<Boolean>,
    tabsToShow: List<QuoteTab>,
    pagerState: PagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { tabsToShow.size }
    ),
    scope: CoroutineScope = rememberCoroutineScope(),
    usMarketStatus: UsMarketStatus,
    currentQuoteCount: String,
    stockCodeState: State<StockCode?>,
    quoteDataResult: ApiResult<QuoteBasicData>,
) {
    // True only while the settled page is OVERVIEW. It feeds userScrollEnabled, so swiping
    // between pages works only from the overview, and other tabs are left by tapping the tab row.
    // It starts true because page 0 is usually OVERVIEW.
    val showDelay = remember { mutableStateOf(true) }
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary.invoke())
            .fillMaxWidth()
    ) {
        // Selection follows currentPage, which can change during a swipe, while the swipe flag
        // below follows settledPage.
        PrimaryTabRow(
            selectedTabIndex = pagerState.currentPage,
            style = PrimaryTabStyle.LIGHT,
            scrollable = tabsToShow.size > 4
        ) {
            tabsToShow.forEachIndexed { index, tab ->
                PrimaryTabText(
                    text = stringResource(tab.titleTextId),
                    selected = pagerState.currentPage == index,
                    style = PrimaryTabStyle.LIGHT,
                    onClick = {
                        scope.launch {
                            // Tapping a tab is always allowed, even when swiping is turned off.
                            pagerState.animateScrollToPage(index)
                        }
                    }
                )
            }
        }
        // Takes the remaining height of the column under the tab row.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f),
            userScrollEnabled = showDelay.value
        ) { pageIndex ->
            val page = tabsToShow[pageIndex]
            // Runs when the pager settles, so only the settled page sets whether the pager can be
            // swiped.
            LaunchedEffect(pageIndex, pagerState.settledPage) {
                // Worked case: settling on a DETAIL page sets the flag to false and swiping stops;
                // tapping the OVERVIEW tab settles on it and sets the flag back to true.
                if (pagerState.settledPage == pageIndex) {
                    showDelay.value = page == QuoteTab.OVERVIEW
                }
            }
            // Each tab is matched to a page composable; every page gets the same refreshing flag
            // and a bottom sheet offset by the tab's tabHeight.
            when (page) {
                QuoteTab.WARRANTS -> {
                    // Its list action scrolls to wherever WARRANTS_LIST sits in the current tab
                    // list.
                    WarrantsViewScreen(
                        modifier = Modifier.fillMaxSize(),
                        navigateToWarrantListTable = {
                            scope.launch { pagerState.animateScrollToPage(tabsToShow.indexOf(QuoteTab.WARRANTS_LIST)) }
                        },
                        stockCode = stockCodeState.value,
                        navigateToPlaceOrder = navigateToPlaceOrder,
                        navigateToStockSearch = navigateToStockSearch,
                        addToWatchlist = addToWatchlist,
                        navigateToNewsDetail = navigateToNewsDetail,
                        onHandleUrl = onHandleUrl,
                        autoSubscribe = autoSubscribe,
                        isFullPageSubscription = page == QuoteTab.WARRANTS,
                        isRefreshingState = isRefreshingState,
                        bottomSheetModifier = Modifier
                            .padding(top = page.tabHeight.dp),
                        currentTab = page
                    )
                }

                // Four tabs share one list screen, which is told which tab it is showing through
                // currentTab.
                QuoteTab.ISSUER_WARRANTS, QuoteTab.WARRANTS_LIST, QuoteTab.CBBCS, QuoteTab.CBBCS_LIST -> {
                    WarrantsListScreen(
                        modifier = Modifier.fillMaxSize(),
                        stockCode = stockCodeState.value,
                        navigateToPlaceOrder = navigateToPlaceOrder,
                        navigateToStockSearch = navigateToStockSearch,
                        addToWatchlist = addToWatchlist,
                        navigateToNewsDetail = navigateToNewsDetail,
                        onHandleUrl = onHandleUrl,
                        autoSubscribe = autoSubscribe,
                        isFullPageSubscription = page == QuoteTab.ISSUER_WARRANTS || page == QuoteTab.WARRANTS_LIST || page == QuoteTab.CBBCS || page == QuoteTab.CBBCS_LIST,
                        isRefreshingState = isRefreshingState,
                        bottomSheetModifier = Modifier
                            .padding(top = page.tabHeight.dp),
                        currentTab = page
                    )
                }

                // The overview and company info tabs share one screen, and only this branch
                // receives the quote result and market status together.
                QuoteTab.OVERVIEW, QuoteTab.COMPANY_INFO -> {
                    OverviewViewScreen(
                        modifier = Modifier.fillMaxSize(),
                        stockCode = stockCodeState.value,
                        navigateToPlaceOrder = navigateToPlaceOrder,
                        navigateToStockSearch = navigateToStockSearch,
                        addToWatchlist = addToWatchlist,
                        onQuoteCountRunOut = onQuoteCountRunOut,
                        navigateToNewsDetail = navigateToNewsDetail,
                        onHandleUrl = onHandleUrl,
                        autoSubscribe = autoSubscribe,
                        isFullPageSubscription = page == QuoteTab.OVERVIEW || page == QuoteTab.COMPANY_INFO,
                        isRefreshingState = isRefreshingState,
                        bottomSheetModifier = Modifier
                            .padding(top = page.tabHeight.dp),
                        usMarketStatus = usMarketStatus,
                        currentQuoteCount = currentQuoteCount,
                        quoteDataState = quoteDataResult,
                        currentTab = page
                    )
                }

                QuoteTab.PRICE_AND_DEPTH -> {
                    // The price and depth page is wrapped in KeepScreenOn.KeepOn.
                    KeepScreenOn.KeepOn(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        PriceAndDepthViewScreen(
                            modifier = Modifier.fillMaxSize(),
                            navigateToPlaceOrder = navigateToPlaceOrder,
                            navigateToStockSearch = navigateToStockSearch,
                            addToWatchlist = addToWatchlist,
                            onQuoteCountRunOut = onQuoteCountRunOut,
                            navigateToNewsDetail = navigateToNewsDetail,
                            onHandleUrl = onHandleUrl,
                            autoSubscribe = autoSubscribe,
                            isFullPageSubscription = page == QuoteTab.PRICE_AND_DEPTH,
                            isRefreshingState = isRefreshingState,
                            usMarketStatus = usMarketStatus,
                            currentQuoteCount = currentQuoteCount,
                            bottomSheetModifier = Modifier
                                .padding(top = page.tabHeight.dp),
                            currentTab = page
                        )
                    }
                }

                else -> {
                    QuoteDetailViewScreen(
                        modifier = Modifier.fillMaxSize(),
                        stockCode = stockCodeState.value,
                        navigateToPlaceOrder = navigateToPlaceOrder,
                        navigateToStockSearch = navigateToStockSearch,
                        addToWatchlist = addToWatchlist,
                        navigateToNewsDetail = navigateToNewsDetail,
                        onHandleUrl = onHandleUrl,
                        autoSubscribe = autoSubscribe,
                        isFullPageSubscription = page == QuoteTab.DETAIL,
                        isRefreshingState = isRefreshingState,
                        bottomSheetModifier = Modifier
                            .padding(top = page.tabHeight.dp),
                        currentTab = page
                    )
                }
            }
        }
    }
}

/**
 * Preview with every QuoteTab, a null stock code and an uninitialized quote result; the pager
 * state comes from the default parameter.
 */
@PreviewScreenSizes
@Composable
fun _P_InternalQuoteScreen() {
    UtradeTheme {
        InternalQuoteScreen(
            addToWatchlist = {},
            navigateToPlaceOrder = {},
            navigateToStockSearch = {},
            onQuoteCountRunOut = {},
            navigateToNewsDetail = { _, _ -> },
            onHandleUrl = { true },
            autoSubscribe = false,
            isRefreshingState = remember { mutableStateOf(false) },
            tabsToShow = QuoteTab.entries,
            usMarketStatus = UsMarketStatus.PreTrading,
            currentQuoteCount = "",
            stockCodeState = remember { mutableStateOf<StockCode?>(null) },
            quoteDataResult = ApiResult.Uninitialized,
        )
    }
}

/**
 * Same as the first preview except for the market status, which is the opening auction here
 * instead of pre-trading.
 */
@PreviewScreenSizes
@Composable
fun _P_InternalQuoteScreen2() {
    UtradeTheme {
        InternalQuoteScreen(
            addToWatchlist = {},
            navigateToPlaceOrder = {},
            navigateToStockSearch = {},
            onQuoteCountRunOut = {},
            navigateToNewsDetail = { _, _ -> },
            onHandleUrl = { true },
            autoSubscribe = false,
            isRefreshingState = remember { mutableStateOf(false) },
            tabsToShow = QuoteTab.entries,
            usMarketStatus = UsMarketStatus.OpeningAuctionPeriod,
            currentQuoteCount = "",
            stockCodeState = remember { mutableStateOf<StockCode?>(null) },
            quoteDataResult = ApiResult.Uninitialized,
        )
    }
}
