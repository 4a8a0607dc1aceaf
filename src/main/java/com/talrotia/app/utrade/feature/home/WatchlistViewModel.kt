/*
 * Builds the home-screen watchlist state as three tab models (HK, US and A-share), each turning a
 * stream of raw code strings into formatted stock codes, then quote data, then a sorted list and a
 * quotation-rights remark. Every stage is a flow shared in viewModelScope, and later stages read
 * earlier ones, so a new code list or sorting choice moves through the chain on its own. Each
 * stage is seeded with Loading or UNKNOWN, so collectors get a value before any request returns.
 * The view model also persists the selected tab index, with one index for before login and one for
 * after. A top-level extension sorts quote lists by the chosen column and direction.
 */
package com.talrotia.app.utrade.feature.home

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase
import com.talrotia.app.utrade.data.domain.UsMarketStatus
import com.talrotia.app.utrade.data.domain.UsMarketStatus.Companion.getString
import com.talrotia.app.utrade.data.domain.watchlist.GetWatchListDataUseCase
import com.talrotia.app.utrade.datastore.PersistentUiStateDataSource
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.talrotia.app.shared.quotese.QuoteseDataSorting.ByChange
import com.talrotia.app.shared.quotese.QuoteseDataSorting.ByCode
import com.talrotia.app.shared.quotese.QuoteseDataSorting.ByName
import com.talrotia.app.shared.quotese.QuoteseDataSorting.ByNominal
import com.talrotia.app.shared.quotese.QuoteseDataSorting.ByPerChange
import com.talrotia.app.shared.quotese.QuoteseDataSorting.ByTurnover

/**
 * Each TabModel is an inner class, so it uses this view model's scope, context and use cases, and
 * its flows live until the view model is cleared.
 */
@HiltViewModel
class WatchlistViewModel @Inject constructor(
    @param:ApplicationContext private val applicationContext: Context,
    watchlistHandler: WatchlistHandler,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler,
    private val formatStockCodeUseCase: FormatStockCodeUseCase,
    private val getWatchListStockData: GetWatchListDataUseCase,
    private val getUsMarketStatus: GetUsMarketStatusUseCase,
    private val persistentUiState: PersistentUiStateDataSource
) : ViewModel() {

    /**
     * Model to handle watchlist group data
     */
    inner class TabModel(
        val market: StockMarket,
        tag: String,
        stockCodeFlow: Flow<List<String>>,

        appSettingsHandler: AppSettingsHandler,
        loginSessionHandler: LoginSessionHandler
    ) {

        // ==================== Settings ====================

        val isPriceUpDownGreenUp: StateFlow<Boolean> =
            appSettingsHandler.isPriceUpDownGreenUp()
                .stateIn(
                    viewModelScope,
                    SharingStarted.Eagerly,
                    true
                )


        // ====================  Sorting ====================

        private val _sorting = MutableStateFlow<QuoteseDataSorting?>(null)
        /**
         * Null means no sorting has been picked yet, and the rows keep the order in which the data
         * arrives.
         */
        val sorting: StateFlow<QuoteseDataSorting?> = _sorting.asStateFlow()

        /**
         * Starts as null and reaches getWatchListStockData only through filterNotNull, so null
         * values are never passed on.
         */
        val activeDataRange = MutableStateFlow<IntRange?>(null)


        // ====================  Data flow: stock codes ====================

        val stockCodes: RestartableStateFlow<ApiResult<List<StockCode>>> =
            stockCodeFlow
                .distinctUntilChanged()
                .map { raw -> raw.mapNotNull { formatStockCodeUseCase.invoke(it) } }
                .asApiResult()
                .restartableStateIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(100),
                    ApiResult.Loading
                )


        // ==================== Data flow: unsorted stock data ====================

        val stockDataResult: RestartableStateFlow<ApiResult<List<StockDataNew>>> =
            stockCodes.flatMapLatest { stockCodes ->
                when (stockCodes) {
                    // flatMapLatest cancels the previous data request whenever the code list
                    // changes, so only the newest list is fetched.
                    ApiResult.Loading ->
                        flowOf(ApiResult.Loading)

                    is ApiResult.Error ->
                        flowOf(ApiResult.Error(Exception(stockCodes.exception)))

                    is ApiResult.Success ->
                        getWatchListStockData(
                            context = applicationContext,
                            market = market,
                            tag = tag,
                            quotationRight = ConfigurationUtils.getCurrentQuotationRight(),
                            sessionId = loginSessionHandler.getSessionId(),
                            isUseCnDomain = loginSessionHandler.isUseCnDomain(),
                            stockCodes = stockCodes.data,
                            activeDataRange = activeDataRange.filterNotNull()
                        )
                }
            }.restartableStateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(100),
                ApiResult.Loading
            )


        // ==================== Data flow: sorted stock data ====================

        val sortedStockDataResult: Flow<ApiResult<List<StockDataNew>>> =
            combine(
                stockDataResult,
                sorting
            ) { raw, sorting ->
                when (raw) {
                    is ApiResult.Loading,
                    is ApiResult.Error ->
                        raw


                    is ApiResult.Success ->
                        ApiResult.Success(
                            data = raw.data.sortedBy(sorting),
                            timeTag = raw.timeTag,
                            connectionTag = raw.connectionTag,
                        )
                }
            }.flowOn(Dispatchers.IO)


        // ==================== Data flow: US market status ====================

        private val usMarketStatus: RestartableStateFlow<UsMarketStatus> =
            (if (market == StockMarket.US)
                getUsMarketStatus(
                    context = applicationContext,
                    quotationRight = ConfigurationUtils.getCurrentQuotationRight().usRight,
                    subscriberName = "watchlist_us_market_status"
                ).map { it.successData ?: UsMarketStatus.UNKNOWN }
            else
                flowOf(UsMarketStatus.UNKNOWN)
            ).restartableStateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(200),
                UsMarketStatus.UNKNOWN
            )


        // ==================== Data flow: quotation access remarks ====================

        val quotationAccessRightRemarks: Flow<String?> =
            combine(stockDataResult, usMarketStatus) { stockDataResult, usMarketStatus ->
                val connTag = stockDataResult.successConnectionTag ?: return@combine null
                // Falls back to an empty string when the response has no usable time, so the
                // remark text is still built rather than dropped.
                val timestamp =
                    QuoteseApi.createApiResponseTimestamp(
                        stockDataResult.successLocalDateTime,
                        stockDataResult.successTimeZone
                    ) ?: ""
                // For markets other than US the status flow is a constant UNKNOWN, so this string
                // is still built but only the US branches read it.
                val usMarketStatusString = usMarketStatus.getString(applicationContext)

                // The remark depends on both the market and the connection tag, and a null result
                // means no remark is shown.
                when (market) {
                    // For HK, only delayed snapshots and streaming show a remark.
                    StockMarket.HK ->
                        when (connTag) {
                            // A delayed snapshot shows the DLSS text with the response timestamp,
                            // for example the time of the last snapshot.
                            ApiResult.ConnectionTag.Snapshot.Delayed ->
                                QuotationAccessRightRemark.Home.Watchlist.Hk.DLSS
                                    .getStringDesc(timestamp)
                                    .toString(applicationContext)

                            // Real-time snapshot data needs no remark, so null is returned.
                            ApiResult.ConnectionTag.Snapshot.RealTime ->
                                null

                            // Streaming uses a fixed text that takes no timestamp.
                            ApiResult.ConnectionTag.Streaming ->
                                QuotationAccessRightRemark.Home.Watchlist.Hk.Streaming
                                    .stringDesc
                                    .toString(applicationContext)
                        }


                    // For US, the remark always includes the market status from usMarketStatus.
                    StockMarket.US ->
                        when (connTag) {
                            // Delayed and real-time snapshots share one text that takes both the
                            // timestamp and the market status.
                            ApiResult.ConnectionTag.Snapshot.Delayed,
                            ApiResult.ConnectionTag.Snapshot.RealTime ->
                                QuotationAccessRightRemark.Home.Watchlist.Us.DLSS
                                    .getStringDesc(
                                        timestamp,
                                        usMarketStatus.getString(applicationContext)
                                    )
                                    .toString(applicationContext)

                            // Streaming drops the timestamp and passes only the market status.
                            ApiResult.ConnectionTag.Streaming ->
                                QuotationAccessRightRemark.Home.Watchlist.Us.Streaming
                                    .getStringDesc(
                                        marketStatus = usMarketStatusString
                                    )
                                    .toString(applicationContext)
                        }


                    // Shanghai and Shenzhen use the same A-share text with the timestamp, whatever
                    // the connection tag.
                    StockMarket.SH,
                    StockMarket.SZ ->
                        QuotationAccessRightRemark.Home.Watchlist.AShare
                            .getStringDesc(timestamp)
                            .toString(applicationContext)
                }
            }


        // ==================== Functions ====================

        // ==================== Sorting ====================

        fun updateSorting(sorting: QuoteseDataSorting) = viewModelScope.launch {
            // With no current sorting, the new choice is stored as is. Otherwise the result of
            // switchToOrInvertUobCustomized replaces it, and if that call returns null the new
            // choice is used instead.
            _sorting.value = _sorting.value?.switchToOrInvertUobCustomized(
                new = sorting,
                newInverted = sorting
            ) ?: sorting
        }


        // ==================== Refresh ====================

        fun refresh() = viewModelScope.launch {
            // Only the quote data and the market status are restarted; stockCodes keeps its value,
            // so the same code list is fetched again.
            stockDataResult.restart()
            // For non-US tabs this restarts a constant UNKNOWN flow, which has no effect.
            usMarketStatus.restart()
        }
    }


    // ==================== Models & data flows ====================

    val hk1Model = TabModel(
        market = StockMarket.HK,

        tag = "hk1",
        stockCodeFlow = watchlistHandler.watchlistHk,

        appSettingsHandler = appSettingsHandler,
        loginSessionHandler = loginSessionHandler
    )

    /**
     * The US tab is the only model whose usMarketStatus makes a real status request.
     */
    val us1Model = TabModel(
        market = StockMarket.US,

        tag = "us1",
        stockCodeFlow = watchlistHandler.watchlistUs,

        appSettingsHandler = appSettingsHandler,
        loginSessionHandler = loginSessionHandler
    )

    /**
     * The A-share tab is built with StockMarket.SH, so its remark comes from the SH/SZ branch.
     */
    val a1Model = TabModel(
        market = StockMarket.SH,

        tag = "a1",
        stockCodeFlow = watchlistHandler.watchlistA,

        appSettingsHandler = appSettingsHandler,
        loginSessionHandler = loginSessionHandler
    )

    /**
     * Eager sharing keeps the index current from construction onward. The initial value comes from
     * the synchronous getter called with 0, so the UI has an index before the stored flow first
     * emits.
     */
    val watchedStocksWatchlistBeforeLoginTabIndex =
        persistentUiState.homeWatchedStocksWatchlistBeforeLoginTabIndex
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = persistentUiState.getHomeWatchedStocksWatchlistBeforeLoginTabIndex(0)
            )

    /**
     * Same setup as the before-login index, but it tracks the tab chosen after login.
     */
    val watchedStocksWatchlistAfterLoginTabIndex =
        persistentUiState.homeWatchedStocksWatchlistAfterLoginTabIndex
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = persistentUiState.getHomeWatchedStocksWatchlistAfterLoginTabIndex(0)
            )


    /**
     * The write runs in a coroutine and returns at once; the exposed index changes only when the
     * persisted flow emits the new value.
     */
    fun updateWatchedStocksWatchlistBeforeLoginTabIndex(index: Int) {
        viewModelScope.launch {
            persistentUiState.setHomeWatchedStocksWatchlistBeforeLoginTabIndex(index)
        }
    }

    /**
     * Like the before-login setter, this launches the write without waiting, and the after-login
     * StateFlow updates through the persisted flow.
     */
    fun updateWatchedStocksWatchlistAfterLoginTabIndex(index: Int) {
        viewModelScope.launch {
            persistentUiState.setHomeWatchedStocksWatchlistAfterLoginTabIndex(index)
        }
    }
}

/**
 * Returns a new list for every case, so callers never get the source list back.
 */
fun <T : StockDataNew> Iterable<T>.sortedBy(sorting: QuoteseDataSorting?): List<T> {
    // Each sorting type picks one column of StockDataNew and its own direction flag. Null or any
    // other type keeps the incoming order through toList().
    return when (sorting) {
        is ByCode -> sortedByDirection(sorting.isSortDescending) { it.stockCode }
        is ByName -> sortedByDirection(sorting.isSortDescending) { it.name }
        is ByNominal -> sortedByDirection(sorting.isSortDescending) { it.nominal }
        is ByChange -> sortedByDirection(sorting.isSortDescending) { it.change }
        is ByPerChange -> sortedByDirection(sorting.isSortDescending) { it.percentChange }
        is ByTurnover -> sortedByDirection(sorting.isSortDescending) { it.turnover }
        else -> toList()
    }
}

/**
 * The selector may return null, because a quote may lack a value such as nominal or turnover.
 */
private inline fun <T : Any, R : Comparable<R>> Iterable<T>.sortedByDirection(
    isSortDescending: Boolean,
    crossinline selector: (T) -> R?,
): List<T> {
    // sortedWith is a stable sort, so rows with equal keys keep their incoming order.
    return if (isSortDescending) {
        // compareByDescending puts a null key after all other keys. For example, nominals [3,
        // null, 1] sort to [3, 1, null].
        sortedWith(nullsLast(compareByDescending(selector)))
    } else {
        // compareBy treats a null key as smaller than any value, so nominals [3, null, 1] sort to
        // [null, 1, 3], with the null row first.
        sortedWith(nullsLast(compareBy(selector)))
    }
}
