/*
 * Builds the state flows that a market screen reads: index data, connect quota data, two stock
 * ranking lists, a news list and a price colour setting. Each remote result is held in a
 * RestartableStateFlow started with WhileSubscribed, so refreshData can restart the sources
 * without rebuilding the flows. Ranking data is fetched in two stages: first a list of stock
 * codes, then data for those codes through flatMapLatest, with both lists sharing one active
 * range. News is sorted newest first and cut to a range that starts at 5 and grows in steps of 5.
 */
package com.talrotia.app.utrade.feature.market.shsz

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockConnectQuotaData
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.utrade.data.domain.market.shsz.GetMarketConnectIndexDataUseCase
import com.talrotia.app.utrade.data.domain.market.shsz.GetMarketShSzStockRankingDataUseCase
import com.talrotia.app.utrade.data.domain.market.shsz.GetMarketShSzStockRankingStockCodeUseCase
import com.talrotia.app.utrade.data.domain.market.shsz.GetMarketStockConnectQuotaDataUseCase
import com.talrotia.app.utrade.data.domain.news.GetNewsListDataUseCase
import com.talrotia.app.utrade.feature.market.common.compose.news.NewsUiState
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.news.NewsUtil
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Most injected use cases are only called while the properties initialise. applicationContext is
 * kept as a field because the ranking and news lambdas use it whenever the upstream emits.
 */
@HiltViewModel
class MarketSHSZViewModel @Inject constructor(
    @param:ApplicationContext private val applicationContext: Context,
    getMarketConnectIndexData: GetMarketConnectIndexDataUseCase,
    getMarketStockConnectQuotaData: GetMarketStockConnectQuotaDataUseCase,
    getStockRankingCodes: GetMarketShSzStockRankingStockCodeUseCase,
    getStockRankingData: GetMarketShSzStockRankingDataUseCase,
    getNewsListData: GetNewsListDataUseCase,
    appSettingsHandler: AppSettingsHandler,
) : ViewModel() {

    /**
     * Eagerly starts collecting at construction, so the UI gets the stored setting without waiting
     * to subscribe; true is the value until the setting first emits.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler
        .isPriceUpDownGreenUp()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    // The index data use case returns a single item; wrap it in a list for the UI
    val marketTodayDataResult: RestartableStateFlow<ApiResult<List<IndexListData>>> = getMarketConnectIndexData(applicationContext)
        .map {
            // Loading and Error hold no data, so they pass through unchanged; only Success is
            // rewrapped, keeping its timeTag and connectionTag. WhileSubscribed(200) keeps the
            // upstream alive for 200 ms after the last subscriber leaves, so a brief resubscribe
            // does not start a new request.
            when (it) {
                is ApiResult.Success -> ApiResult.Success(
                    listOf(it.data),
                    it.timeTag,
                    it.connectionTag,
                )

                is ApiResult.Loading -> it

                is ApiResult.Error -> it
            }
        }
        .restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(200), ApiResult.Loading)

    /**
     * Passed through as is; only made restartable so refreshData can reload it.
     */
    val stockConnectQuotaDataResult: RestartableStateFlow<ApiResult<Map<String, StockConnectQuotaData>>> = getMarketStockConnectQuotaData()
        .restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(200), ApiResult.Loading)

    /**
     * Passed as activeDataRange to both ranking data requests. Nothing in this class changes it
     * after it starts at 0..5.
     */
    private val stockConnectDataRange: MutableStateFlow<IntRange> = MutableStateFlow(0..5)

    /**
     * Asks for 5 codes. hkRight is read once here, when the flow is built.
     */
    private val shConnectStockCodes: RestartableStateFlow<ApiResult<List<StockCode>>> = getStockRankingCodes(
        quotationRight = ConfigurationUtils.currentQuotationRight.hkRight,
        size = 5,
        isSh = true,
        subscriberName = "market_home_sh_ranking_codes",
    ).restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(200), ApiResult.Loading)
    /**
     * flatMapLatest cancels the previous data request whenever a new code list arrives. Here
     * hkRight is read again on each Success.
     */
    val shStockRankingDataResult: RestartableStateFlow<ApiResult<List<StockDataNew>>> = shConnectStockCodes
        .flatMapLatest {
            when (it) {
                is ApiResult.Loading -> flowOf(ApiResult.Loading)

                is ApiResult.Success -> {
                    getStockRankingData(
                        context = applicationContext,
                        quotationRight = ConfigurationUtils.currentQuotationRight.hkRight,
                        codes = it.data,
                        activeDataRange = stockConnectDataRange,
                        subscriberName = "market_home_sh_stock_ranking_data",
                    )
                }

                is ApiResult.Error -> {
                    // A new, empty Error is emitted, so details from the codes error are not
                    // passed on.
                    flowOf(ApiResult.Error())
                }
            }
        }
        .restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(200), ApiResult.Loading)

    /**
     * Same as the list above but with isSh false. Its own subscriber names keep the two requests
     * apart.
     */
    private val szConnectStockCodes: RestartableStateFlow<ApiResult<List<StockCode>>> = getStockRankingCodes(
        quotationRight = ConfigurationUtils.currentQuotationRight.hkRight,
        size = 5,
        isSh = false,
        subscriberName = "market_home_sz_ranking_codes",
    ).restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(200), ApiResult.Loading)
    val szStockRankingDataResult: RestartableStateFlow<ApiResult<List<StockDataNew>>> = szConnectStockCodes
        .flatMapLatest {
            when (it) {
                is ApiResult.Loading -> flowOf(ApiResult.Loading)

                is ApiResult.Success -> {
                    getStockRankingData(
                        context = applicationContext,
                        quotationRight = ConfigurationUtils.currentQuotationRight.hkRight,
                        codes = it.data,
                        activeDataRange = stockConnectDataRange,
                        subscriberName = "market_home_sz_stock_ranking_data",
                    )
                }

                is ApiResult.Error -> {
                    flowOf(ApiResult.Error())
                }
            }
        }
        .restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(200), ApiResult.Loading)

    /**
     * Number of news items shown; starts at 5.
     */
    private val _newsRange: MutableStateFlow<Int> = MutableStateFlow(5)
    val newsRange: StateFlow<Int> = _newsRange.asStateFlow()
    /**
     * Loading and failed results have no successData and become an empty list.
     */
    val fullNewsData: RestartableStateFlow<List<MarketNewsData>> = getNewsListData(NewsUtil.getRequestLanguage(applicationContext, isAllowEnglish = false))
        .map {
            it.successData ?: emptyList()
        }
        .restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(200), emptyList())

    // Newest news first, limited to the current news range
    val newsUiState: RestartableStateFlow<NewsUiState> = fullNewsData
        .flatMapLatest { data ->
            _newsRange.flatMapLatest {
                // For example, with 12 items and a range of 5, the newest 5 are shown; with a
                // range of 15, min(12, 15) gives all 12. An empty list gives subList(0, 0).
                flowOf(
                    data.sortedByDescending { it.timestamp }
                        .subList(0, min(data.size, it)),
                )
            }
        }
        .map {
            // An empty list, including one caused by loading or failure upstream, is shown as
            // Error. Loading appears only as the initial value. This flow uses a 1000 ms stop
            // timeout.
            if (it.isEmpty()) {
                NewsUiState.Error(Exception())
            } else {
                NewsUiState.Success(it)
            }
        }
        .restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), NewsUiState.Loading)

    /**
     * The ranking data flows are not restarted directly; they follow new code lists through
     * flatMapLatest. resetNewsRange starts its own job, which is not awaited here.
     */
    fun refreshData(): Job = viewModelScope.launch {
        marketTodayDataResult.restart()
        stockConnectQuotaDataResult.restart()

        shConnectStockCodes.restart()
        szConnectStockCodes.restart()

        resetNewsRange()
        fullNewsData.restart()
    }

    /**
     * update applies the change atomically, so two quick calls move 5 to 10 and then to 15.
     */
    fun increaseNewsRange(): Job = viewModelScope.launch {
        _newsRange.update {
            it + 5
        }
    }

    /**
     * Returns to the first page of 5 items.
     */
    fun resetNewsRange(): Job = viewModelScope.launch {
        _newsRange.value = 5
    }
}
