/*
 * Loads one IQ portfolio (the HK or US variant chosen at creation) for editing and keeps a working
 * list that the screen reads through portfolioList. The starting list comes from the watchlist
 * handler when a user is logged in. Stock names are fetched for codes that have none yet and held
 * in a shared map, which is combined with the list to build editor rows. Each add, update,
 * accumulate, delete or reorder call sends a request first. On success it writes a new working
 * list and copies it to the cache, then reports the result through the callback.
 */
package com.talrotia.app.utrade.feature.home

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.mutableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.quote.IqPortfolioData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.format
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.compose.IqPortfolioStockListEditorRowData
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.GetHkStockNameUseCase
import com.talrotia.app.utrade.data.domain.GetUsStockNameUseCase
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.watchlist.UserWatchlistType
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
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
import kotlinx.datetime.LocalDateTime
import java.util.concurrent.ConcurrentHashMap

/**
 * The portfolio is passed in through Factory.create at creation time, so one instance serves
 * exactly one portfolio variant for its whole life.
 */
@HiltViewModel(assistedFactory = IqPortfolioEditViewModel.Factory::class)
class IqPortfolioEditViewModel @AssistedInject constructor(
    @ApplicationContext private val applicationContext: Context,
    @Assisted private val portfolio: UserWatchlistType.IqPortfolio,
    private val getHkStockName: GetHkStockNameUseCase,
    private val getUsStockName: GetUsStockNameUseCase,
    private val loginSessionHandler: LoginSessionHandler,
    private val watchlistHandler: WatchlistHandler,
    private val formatStockCode: FormatStockCodeUseCase,
) : ViewModel() {

    // Persistent portfolio data, or an error when not logged in
    private val _persistentPortfolioData: Flow<ApiResult<List<IqPortfolioData>>> = run {
        // When no user is logged in, a single error result is emitted, which the mapping below
        // turns into an empty working list.
        if (!loginSessionHandler.isLoggedIn) {
            flowOf(ApiResult.Error())
        } else {
            watchlistHandler.getIqPortfolio(
                portfolio,
                loginSessionHandler.getUid(),
                loginSessionHandler.getToken(),
            )
        }
    }

    /**
     * An error result or missing success data maps to an empty list. distinct() drops repeated
     * entries, so for example [A, A, B] becomes [A, B]. All post methods read their starting
     * snapshot from this value and write results back to it.
     */
    private val activePortfolioData: MutableStateFlow<List<IqPortfolioData>> = run {
        _persistentPortfolioData.map { apiResult ->
            apiResult.successData?.distinct() ?: listOf()
        }.mutableStateIn(viewModelScope, listOf())
    }

    // Keeps track of stock code to stock name mapping
    private val stockCodeToNameMap = ConcurrentHashMap<StockCode, String>()
    /**
     * Turns the working list into a stream of the name map. It fetches names only for codes that
     * do not have one yet.
     */
    private val stockCodeToName = activePortfolioData
        .map { list ->
            list.map { it.stockCode }
        }
        .distinctUntilChangedBy { list ->
            list.sortedBy {
                // The comparison key is the code list sorted by its request string, so a pure
                // reorder such as [B, A] after [A, B] counts as unchanged and starts no lookup.
                it.stringInServerRequestFormat
            }
        }
        .flatMapMerge { list ->
            if (list.isEmpty()) {
                // An empty list emits nothing here.
                emptyFlow()
            } else {
                flow {
                    // Only codes with no cached name are sent to the lookup.
                    val stockCodesWithoutKnownNames = list.filter { stockCode ->
                        stockCodeToNameMap[stockCode] == null
                    }
                    if (stockCodesWithoutKnownNames.isEmpty()) {
                        // If every code already has a name, nothing is emitted for this list.
                        return@flow
                    }
                    // Emitting the map before the lookup lets rows appear at once, with a null
                    // name for each code that is still pending.
                    emit(stockCodeToNameMap)
                    // The response is keyed by the server request string. A code absent from the
                    // response, or mapped to null, stays out of the map and is requested again the
                    // next time the code set changes.
                    getStockName(stockCodesWithoutKnownNames).collect { apiResult ->
                        apiResult.successData?.let { data ->
                            stockCodesWithoutKnownNames.forEach { stockCode ->
                                stockCodeToNameMap[stockCode] = data[stockCode.stringInServerRequestFormat] ?: return@forEach
                            }
                            // The same map instance is emitted again after it is filled.
                            emit(stockCodeToNameMap)
                        }
                    }
                }
            }
        }

    /**
     * combine emits only once both sides have produced a value. Rows keep the working-list order,
     * and each name is looked up by stock code, so it is null until known.
     */
    val portfolioList = activePortfolioData.combine(stockCodeToName) { portfolioData, stockCodeMap ->
        portfolioData.map {
            IqPortfolioStockListEditorRowData(
                portfolioData = it,
                name = stockCodeMap[it.stockCode],
            )
        }
    }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), listOf())

    /**
     * Copies the current working list to the cache. The callback gets false only if
     * updateCacheIqPortfolio throws, and true otherwise.
     */
    fun updatePersistentPortfolioData(callback: (Boolean) -> Unit) = viewModelScope.launch {
        runCatching {
            watchlistHandler.updateCacheIqPortfolio(
                page = portfolio,
                newList = activePortfolioData.value,
            )
        }.onSuccess {
            callback(true)
        }.onFailure {
            callback(false)
        }
    }

    /**
     * Replaces the working list. When isUpdatePersistentList is true, it then saves the list to
     * the cache and ignores the save result.
     */
    fun updateActivePortfolioData(
        dataList: List<IqPortfolioData>,
        isUpdatePersistentList: Boolean,
    ) = viewModelScope.launch {
        activePortfolioData.value = dataList
        if (isUpdatePersistentList) {
            updatePersistentPortfolioData { }
        }
    }

    /**
     * Picks the HK or US name use case by portfolio subtype and sends each code in server request
     * format. The keys of the returned map are those same strings.
     */
    private fun getStockName(stockCodes: List<StockCode>): Flow<ApiResult<Map<String, String?>>> {
        return when (portfolio) {
            is UserWatchlistType.IqPortfolio.IqPortfolioHk -> {
                getHkStockName(
                    appLocale = getCurrentAppLocale(applicationContext),
                    stockCodes = stockCodes.map { stockCode -> stockCode.stringInServerRequestFormat },
                )
            }

            is UserWatchlistType.IqPortfolio.IqPortfolioUs -> {
                getUsStockName(
                    appLocale = getCurrentAppLocale(applicationContext),
                    stockCodes = stockCodes.map { stockCode -> stockCode.stringInServerRequestFormat },
                )
            }
        }
    }

//===========================================================================================================
//    Network requests
//===========================================================================================================

    @Throws(IqPortfolioEditException::class)
    suspend fun postAddPortfolio(
        callback: (Boolean) -> Unit,
        newPortfolioData: IqPortfolioData,
    ) {
        // The snapshot is taken before the request, so the success branch builds on the list as it
        // was at call time.
        val oldDataList = activePortfolioData.value

        // A full portfolio is rejected before any request is made, and so is a code that is
        // already present.
        if (oldDataList.size == WatchlistHandler.IQ_PORTFOLIO_MAX_LIMIT) {
            throw IqPortfolioEditException.MaximumReached
        }

        if (oldDataList.any { portfolio -> portfolio.stockCode == newPortfolioData.stockCode }) {
            throw IqPortfolioEditException.StockCodeExisted
        }

        watchlistHandler.addToIqPortfolio(
            page = portfolio,
            uid = loginSessionHandler.getUid(),
            token = loginSessionHandler.getToken(),
            newPortfolioData = newPortfolioData,
        ).collect { result ->
            when (result) {
                // Loading results are ignored. Only Error or Success reach the callback.
                ApiResult.Loading -> Unit

                is ApiResult.Error -> {
                    callback(false)
                }

                is ApiResult.Success -> {
                    // The new entry goes to the front, for example [A, B] plus C gives [C, A, B].
                    // The result is then saved to the cache.
                    updateActivePortfolioData(
                        oldDataList
                            .toMutableList()
                            .apply { add(0, newPortfolioData) },
                        true
                    )
                    callback(true)
                }
            }
        }
    }

    suspend fun postUpdatePortfolioDetail(
        callback: (Boolean) -> Unit,
        newPortfolioData: IqPortfolioData,
    ) {
        // The snapshot comes from the working list at call time. It is not re-read after the
        // request completes.
        val oldDataList = activePortfolioData.value

        watchlistHandler.updateIqPortfolioData(
            page = portfolio,
            uid = loginSessionHandler.getUid(),
            token = loginSessionHandler.getToken(),
            portfolioData = newPortfolioData,
        ).collect { result ->
            when (result) {
                ApiResult.Loading -> Unit

                is ApiResult.Error -> {
                    callback(false)
                }

                is ApiResult.Success -> {
                    oldDataList
                        .toMutableList()
                        .apply {
                            // Only the first entry with a matching stock code receives updateWith.
                            // If none matches, the list is saved unchanged and the callback still
                            // gets true.
                            firstOrNull { iqPortfolioData -> iqPortfolioData.stockCode == newPortfolioData.stockCode }
                                ?.updateWith(newPortfolioData)
                        }
                        .let { dataList ->
                            updateActivePortfolioData(dataList, true)
                            callback(true)
                        }
                }
            }
        }
    }

    suspend fun postAccumulatePortfolio(
        callback: (Boolean) -> Unit,
        newPortfolioData: IqPortfolioData,
    ) {
        // Merges the new values into the existing entry through accumulateIqPortfolioData and
        // sends the result as a detail update. If the code is not in the list, the callback gets
        // false and no request is made.
        activePortfolioData.value
            .firstOrNull { it.stockCode == newPortfolioData.stockCode }
            ?.let { oldData ->
                postUpdatePortfolioDetail(
                    callback,
                    watchlistHandler.accumulateIqPortfolioData(
                        oldPortfolioData = oldData,
                        newPortfolioData = newPortfolioData,
                    )
                )
            } ?: callback(false)
    }

    suspend fun postDeletePortfolio(
        callback: (Boolean) -> Unit,
        stockCode: StockCode,
    ) {
        val oldDataList = activePortfolioData.value

        watchlistHandler.deleteFromIqPortfolio(
            page = portfolio,
            uid = loginSessionHandler.getUid(),
            token = loginSessionHandler.getToken(),
            code = stockCode.stringInServerRequestFormat,
        ).collect { result ->
            when (result) {
                ApiResult.Loading -> Unit

                is ApiResult.Error -> {
                    callback(false)
                }

                is ApiResult.Success -> {
                    updateActivePortfolioData(
                        oldDataList.toMutableList().apply {
                            // removeIf drops every entry with this stock code, not only the first.
                            removeIf { it.stockCode == stockCode }
                        },
                        true,
                    )
                    callback(true)
                }
            }
        }
    }

    suspend fun postUpdatePortfolioOrder(
        callback: (Boolean) -> Unit,
    ) {
        val oldDataList = activePortfolioData.value

        // An empty list is reported as failure without calling the server.
        if (oldDataList.isEmpty()) {
            callback(false)
            return
        }

        // The server receives the codes in the current working-list order. The local list is left
        // as it is on success because it already holds that order.
        watchlistHandler.updateIqPortfolioDataOrder(
            page = portfolio,
            uid = loginSessionHandler.getUid(),
            token = loginSessionHandler.getToken(),
            codes = oldDataList.map { it.stockCode.stringInServerRequestFormat },
        ).collect { result ->
            when (result) {
                ApiResult.Loading -> Unit

                is ApiResult.Error -> {
                    callback(false)
                }

                is ApiResult.Success -> {
                    callback(true)
                }
            }
        }
    }

    /**
     * Returns null when formatStockCode cannot parse the input. Otherwise it returns an unsaved
     * row marked isNew, with today's date as dd/MM/yyyy and no name yet.
     */
    fun createIqPortfolioStockListEditorRowData(code: String): IqPortfolioStockListEditorRowData? {
        return formatStockCode(code)?.let { stockCode ->
            IqPortfolioStockListEditorRowData(
                portfolioData = IqPortfolioData(
                    stockCode = stockCode,
                    date = LocalDateTime.getNow().format("dd/MM/yyyy"),
                ),
                name = null,
                isNew = true,
            )
        }
    }

//===========================================================================================================
//    Dependency Injection
//===========================================================================================================

    @AssistedFactory
    interface Factory {
        /**
         * Hilt uses this factory to supply the portfolio variant as the assisted constructor
         * argument.
         */
        fun create(
            portfolio: UserWatchlistType.IqPortfolio,
        ): IqPortfolioEditViewModel
    }
}
