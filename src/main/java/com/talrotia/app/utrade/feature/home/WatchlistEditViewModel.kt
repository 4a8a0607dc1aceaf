/*
 * Backs an editor for one market tab's watchlist (HK, US or A). It loads that tab's saved codes
 * into an in-memory list of StockCode values, which the UI can replace or prepend to before
 * saving. Names are fetched for that market only for codes not yet cached, and the code list is
 * combined with the name map into editor rows exposed as a StateFlow. Saving writes the
 * deduplicated server-format strings through the tab's setter; for HK it then re-initializes the
 * dividend watchlist before reporting success through the callback.
 */
package com.talrotia.app.utrade.feature.home

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.mutableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.compose.WatchlistStockListEditorRowData
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.GetAStockNameUseCase
import com.talrotia.app.utrade.data.domain.GetHkStockNameUseCase
import com.talrotia.app.utrade.data.domain.GetUsStockNameUseCase
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.watchlist.GatewayDividendWatchlistHandler
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * The tab comes in through Factory at creation, and every per-tab choice below (source flow,
 * writers, name lookup, capacity, fallback market) is fixed once from it at construction.
 */
@HiltViewModel(assistedFactory = WatchlistEditViewModel.Factory::class)
class WatchlistEditViewModel @AssistedInject constructor(
    @ApplicationContext private val applicationContext: Context,
    @Assisted private val tab: WatchlistTabs,
    private val getHkStockName: GetHkStockNameUseCase,
    private val getUsStockName: GetUsStockNameUseCase,
    private val getAStockName: GetAStockNameUseCase,
    private val gatewayDividendWatchlistHandler: GatewayDividendWatchlistHandler,
    private val loginSessionHandler: LoginSessionHandler,
    private val watchlistHandler: WatchlistHandler,
    private val formatStockCode: FormatStockCodeUseCase,
) : ViewModel() {

    @AssistedFactory
    interface Factory {

        /**
         * Hilt supplies every other constructor dependency; only the tab is passed by the caller.
         */
        fun create(tab: WatchlistTabs): WatchlistEditViewModel
    }

    // region persistent watchlist
    private val _persistentWatchlist: Flow<List<String>> =
        when (tab) {
            WatchlistTabs.HK -> watchlistHandler.watchlistHk
            WatchlistTabs.US -> watchlistHandler.watchlistUs
            WatchlistTabs.A -> watchlistHandler.watchlistA
        }

    /**
     * Picked once from the tab, so later calls need no branching; addToPersistentWatchlist wraps
     * it in a coroutine.
     */
    private val _addToPersistentWatchlist: suspend (List<String>) -> Unit =
        when (tab) {
            WatchlistTabs.HK -> watchlistHandler::addToWatchlistHk
            WatchlistTabs.US -> watchlistHandler::addToWatchlistUs
            WatchlistTabs.A -> watchlistHandler::addToWatchlistA
        }

    private val _setPersistentWatchlist: suspend (List<String>) -> Unit =
        when (tab) {
            WatchlistTabs.HK -> watchlistHandler::setWatchlistHk
            WatchlistTabs.US -> watchlistHandler::setWatchlistUs
            WatchlistTabs.A -> watchlistHandler::setWatchlistA
        }

    /**
     * Runs in viewModelScope, so the write is cancelled if the view model is cleared first.
     */
    private fun addToPersistentWatchlist(codes: List<String>): Job =
        viewModelScope.launch { _addToPersistentWatchlist(codes) }

    /**
     * runCatching turns any exception thrown by the tab's setter into success = false, which then
     * goes straight to the callback.
     */
    private fun setPersistentWatchlist(codes: List<String>, callback: (Boolean) -> Unit): Job =
        viewModelScope.launch {
            val success = runCatching {
                _setPersistentWatchlist(codes)
            }.isSuccess

            // Only a successful HK write defers the result: callback(true) runs from inside the
            // lambda given to initialize rather than right away.
            if (success && tab == WatchlistTabs.HK) { // refresh dividend watchlist if user editted hk watchlist
                gatewayDividendWatchlistHandler.initialize { callback(true) }
            } else {
                callback(success)
            }
        }
    // endregion persistent watchlist

    private val stockCodes: MutableStateFlow<List<StockCode>> =
        _persistentWatchlist
            .map { codes ->
                codes.distinct().map { code ->
                    createStockCodeFromUnsanitizedCode(code)
                }
            }
            .mutableStateIn(viewModelScope, emptyList())

    /**
     * Names fetched so far, keyed by [StockCode].
     */
    private val stockCodeToNameMap: MutableMap<StockCode, String> = ConcurrentHashMap()

    /**
     * Names of [stockCodes]; [getStockName] is only called for codes not yet in [stockCodeToNameMap].
     */
    private val stockCodeToName: Flow<Map<StockCode, String>> =
        stockCodes.distinctUntilChangedBy {
            // The key is the code list sorted by server-format string, so a reorder alone (for
            // example [00700, 00005] to [00005, 00700]) fetches nothing; only a change in
            // membership does.
            it.sortedBy { it.stringInServerRequestFormat }
        }.flatMapMerge { stockCodes ->
            when {
                // An empty list emits nothing here, so combine keeps the last name map and the
                // rows become empty from the empty code list.
                stockCodes.isEmpty() -> return@flatMapMerge emptyFlow()

                else -> stockCodes
                    .filter { stockCodeToNameMap[it] == null }
                    .also { stockCodesWithoutName ->
                        if (stockCodesWithoutName.isEmpty()) {
                            // Every code already has a cached name, so the shared map is emitted
                            // at once and no request is made.
                            return@flatMapMerge flowOf(stockCodeToNameMap)
                        }
                    }.let { stockCodesWithoutName ->
                        flow {
                            // The cache is emitted first so known codes show their names while the
                            // request runs; new codes appear with a null name until it returns.
                            emit(stockCodeToNameMap)

                            // Only successful results update the cache; a code missing from the
                            // response gets no entry and is requested again on the next membership
                            // change.
                            getStockName(stockCodesWithoutName).collect { result ->
                                result.successData?.let { successData ->
                                    stockCodesWithoutName.forEach { stockCode ->
                                        val name = successData[stockCode.stringInServerRequestFormat]
                                            ?: return@forEach

                                        // The map is shared and written in place; flatMapMerge can
                                        // run several inner flows at once, and the concurrent map
                                        // tolerates their parallel writes.
                                        stockCodeToNameMap[stockCode] = name
                                    }

                                    // The same map instance is emitted each time; combine still
                                    // re-runs on each emission and builds fresh rows from it.
                                    emit(stockCodeToNameMap)
                                }
                            }
                        }
                    }
            }
        }

    /**
     * Rows keep the order of stockCodes, with name null until fetched; flowOn moves the upstream,
     * including name requests, to the IO dispatcher, and WhileSubscribed stops it when nothing
     * collects.
     */
    val stockListEditorRows: StateFlow<List<WatchlistStockListEditorRowData>> =
        stockCodes
            .combine(stockCodeToName) { stockCodes, stockCodeToName ->
                stockCodes.map { stockCode ->
                    WatchlistStockListEditorRowData(
                        stockCode = stockCode,
                        name = stockCodeToName[stockCode],
                    )
                }
            }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * distinct keeps the first occurrence of each code; the new list reaches stockCodeToName but
     * triggers a fetch only if membership changed.
     */
    fun updateStockCodes(stockCodes: List<StockCode>) {
        this.stockCodes.value = stockCodes.distinct()
    }

    /**
     * @param code [FormatStockCodeUseCase.invoke] is called with [code], then added to the front of [stockCodes].
     *
     * If unable to format [code], [code] is used as is with the market of [tab].
     *
     * @exception WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException.
     * @exception WatchlistDataSource.WatchlistOperationException.StockCodeExistedException.
     */
    @Throws(
        WatchlistDataSource.WatchlistOperationException.StockCodeExistedException::class,
        WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException::class,
    )
    fun addUnsanitizedCode(code: String) {
        createStockCodeFromUnsanitizedCode(code).let { stockCode ->
            val stockCodes: List<StockCode> = stockCodes.value
            // Capacity is 10 codes for the A tab and 50 for HK and US.
            val maxStockCount = if (tab == WatchlistTabs.A) 10 else 50

            when {
                // The capacity check comes before the duplicate check, so on a full HK list of 50
                // even adding a code that is already listed throws the overflow exception.
                stockCodes.size == maxStockCount -> throw WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException

                stockCodes.contains(stockCode) -> throw WatchlistDataSource.WatchlistOperationException.StockCodeExistedException

                else -> this.stockCodes.value = buildList {
                    // The new code goes first: adding 00001 to [00005, 00700] gives [00001, 00005,
                    // 00700].
                    add(stockCode)
                    addAll(stockCodes)
                }
            }
        }
    }

    /**
     * Rows are saved in the order given, and the tab's setter receives the whole list; two rows
     * whose codes share a server-format string are saved once.
     */
    fun saveStockListEditorRows(
        stockListEditorRows: List<WatchlistStockListEditorRowData>,
        callback: (Boolean) -> Unit,
    ) {
        setPersistentWatchlist(
            stockListEditorRows.map { it.stockCode.stringInServerRequestFormat }.distinct(),
            callback,
        )
    }

    /**
     * Return stock names of [stockCodes].
     */
    private fun getStockName(stockCodes: List<StockCode>): Flow<ApiResult<Map<String, String>>> =
        when (tab) {
            // HK and US lookups take server-format strings, while the A lookup takes StockCode
            // values plus the session id and domain flag from the login session.
            WatchlistTabs.HK ->
                getHkStockName.invoke(
                    appLocale = applicationContext.getCurrentAppLocale(),
                    stockCodes = stockCodes.map { it.stringInServerRequestFormat },
                )
            WatchlistTabs.US ->
                getUsStockName.invoke(
                    appLocale = applicationContext.getCurrentAppLocale(),
                    stockCodes = stockCodes.map { it.stringInServerRequestFormat },
                )
            WatchlistTabs.A ->
                if (loginSessionHandler.isLoggedIn) {
                    getAStockName
                        .invoke(
                            appLocale = applicationContext.getCurrentAppLocale(),
                            sessionId = loginSessionHandler.sessionId,
                            stockCodes = stockCodes,
                            isUseCnDomain = loginSessionHandler.isUseCnDomain,
                        )
                } else {
                    // Without a login, a single Error result is emitted; it carries no
                    // successData, so A-share names stay unset.
                    flowOf(ApiResult.Error())
                }
        }

    /**
     * Used both when loading saved codes and when adding one; if formatting returns null, the raw
     * string is kept with the tab's market, and the A tab falls back to StockMarket.SH.
     */
    private fun createStockCodeFromUnsanitizedCode(code: String): StockCode =
        formatStockCode(code) ?: StockCode(
            string = code,
            stockMarket = when (tab) {
                WatchlistTabs.HK -> StockMarket.HK
                WatchlistTabs.US -> StockMarket.US
                WatchlistTabs.A -> StockMarket.SH
            },
        )
}
