/*
 * Builds a US top-20 stock ranking from a chain of flows. The selected ranking type is turned into
 * a sort type by the subclass's getType, and that sort type picks the stock-code request. Each
 * code emission then drives two more requests: stock data, which runs only for a successful code
 * list, and market status, which runs on every emission. The data result and the status are
 * combined into an optional remark string. refresh restarts stockCodes, the flow both downstream
 * requests are built on, and subclasses only supply the mapping from USRankingType to
 * UsStockRankingSortType.
 */
package com.talrotia.app.utrade.feature.market.top20

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase
import com.talrotia.app.utrade.data.domain.UsMarketStatus
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsRankingDataUseCase
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsRankingStockCodeUseCase
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.USRankingType
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.UsStockRankingSortType
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.ranges.IntRange

abstract class MarketUsTop20BaseViewModel(
    applicationContext: Context,
    getStockCodes: GetMarketUsRankingStockCodeUseCase,
    getStockData: GetMarketUsRankingDataUseCase,
    getUsMarketStatus: GetUsMarketStatusUseCase,
    appSettingsHandler: AppSettingsHandler,
) : ViewModel() {

    /**
     * Called on each type change and again when data and status requests are built, so it must
     * give the same sort type for the same input or the three requests can disagree.
     */
    protected abstract fun getType(type: USRankingType): UsStockRankingSortType

    /**
     * Eagerly starts collecting at construction, and the value stays true until the settings flow
     * first emits.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler.isPriceUpDownGreenUp()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Starts on TOP_GAINERS_PERCENT, so the first code request happens without any call to
     * updateRankingTypeState.
     */
    private val _rankingTypeState =
        MutableStateFlow<USRankingType>(USRankingType.TOP_GAINERS_PERCENT)

    val rankingTypeState: StateFlow<USRankingType> = _rankingTypeState.asStateFlow()

    /**
     * Starts as null and is handed to getStockData as the live MutableStateFlow, not as a snapshot
     * of its value.
     */
    val activeDataRange = MutableStateFlow<IntRange?>(null)

    /**
     * flatMapLatest cancels the previous type's request when a new type arrives.
     * WhileSubscribed(200L) keeps the upstream running 200 ms after the last subscriber leaves.
     * Loading is the value until the first result.
     */
    val stockCodes: RestartableStateFlow<ApiResult<List<StockCode>>> = rankingTypeState
        .flatMapLatest { type ->
            val conferType = getType(type)
            // Read each time this lambda runs, so a change of quotation right is picked up only on
            // the next type change or restart.
            val conferredAccessRight = ConfigurationUtils.currentQuotationRight.usRight
            // The when has no else branch, so adding a sort type fails compilation here and in the
            // two matching blocks below.
            val quotationTarget = when (conferType) {
                is UsStockRankingSortType.UsStockRankingAll -> "market_lv2_us_ranking_codes_all"
                is UsStockRankingSortType.UsStockRankingArca -> "market_lv2_us_ranking_codes_arca"
                is UsStockRankingSortType.UsStockRankingNasdaq -> "market_lv2_us_ranking_codes_nasdaq"
                is UsStockRankingSortType.UsStockRankingNysc -> "market_lv2_us_ranking_codes_nysc"
                is UsStockRankingSortType.UsStockRankingNyse -> "market_lv2_us_ranking_codes_nyse"
            }
            getStockCodes(conferredAccessRight, conferType, quotationTarget)
        }
        .distinctUntilChanged()
        .restartableStateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(200L),
            ApiResult.Loading
        )

    val stockDataResult: RestartableStateFlow<ApiResult<List<StockDataNew>>> = stockCodes
        .flatMapLatest { result ->
            when (result) {
                is ApiResult.Success -> {
                    val data = result.data
                    val conferredAccessRight = ConfigurationUtils.currentQuotationRight.usRight
                    // The type comes from rankingTypeState.value rather than from the code result.
                    // If the type has just changed, the target can belong to the newer type until
                    // flatMapLatest replaces this request.
                    val conferType = getType(rankingTypeState.value)
                    val quotationTarget = when (conferType) {
                        is UsStockRankingSortType.UsStockRankingAll -> "market_lv2_us_stock_ranking_data_all"
                        is UsStockRankingSortType.UsStockRankingArca -> "market_lv2_us_stock_ranking_data_arca"
                        is UsStockRankingSortType.UsStockRankingNasdaq -> "market_lv2_us_stock_ranking_data_nasdaq"
                        is UsStockRankingSortType.UsStockRankingNysc -> "market_lv2_us_stock_ranking_data_nysc"
                        is UsStockRankingSortType.UsStockRankingNyse -> "market_lv2_us_stock_ranking_data_nyse"
                    }
                    getStockData(
                        applicationContext,
                        conferredAccessRight,
                        data,
                        activeDataRange,
                        quotationTarget
                    )
                }

                is ApiResult.Error -> {
                    // The code request's error detail is not passed on; a fresh Error is emitted.
                    flowOf(ApiResult.Error())
                }

                ApiResult.Loading -> {
                    flowOf(ApiResult.Loading)
                }
            }
        }
        .restartableStateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(200L),
            ApiResult.Loading
        )

    /**
     * The emitted code result is ignored. Status is fetched on Loading, Error and Success alike,
     * using the current type and right.
     */
    private val usMarketStatus: RestartableStateFlow<UsMarketStatus> = stockCodes.flatMapLatest {
        val conferredAccessRight = ConfigurationUtils.currentQuotationRight.usRight
        val conferType = getType(rankingTypeState.value)
        val quotationTarget = when (conferType) {
            is UsStockRankingSortType.UsStockRankingAll -> "market_us_lv2_stock_ranking_all_market_status"
            is UsStockRankingSortType.UsStockRankingArca -> "market_us_lv2_stock_ranking_arca_market_status"
            is UsStockRankingSortType.UsStockRankingNasdaq -> "market_us_lv2_stock_ranking_nasdaq_market_status"
            is UsStockRankingSortType.UsStockRankingNysc -> "market_us_lv2_stock_ranking_nysc_market_status"
            is UsStockRankingSortType.UsStockRankingNyse -> "market_us_lv2_stock_ranking_nyse_market_status"
        }
        // In the map below, any result without success data becomes UNKNOWN, which is also the
        // initial value. The keep-alive here is 300 ms against 200 ms for the other two flows.
        getUsMarketStatus(
            applicationContext,
            conferredAccessRight,
            quotationTarget
        )
    }.map { status ->
        status.successData ?: UsMarketStatus.UNKNOWN
    }.restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(300L),
        UsMarketStatus.UNKNOWN
    )

    /**
     * Both sources are StateFlows with initial values, so combine emits at once. It yields null
     * until a result carries a connection tag, and null for real-time snapshots.
     */
    val quotationAccessRightRemarks: Flow<String?> = combine(
        stockDataResult, usMarketStatus
    ) { result, status ->
        val connectionTag = result.successConnectionTag ?: return@combine null
        // An empty time string is used when no timestamp can be built, so the delayed remark is
        // still produced.
        val timeStr = QuoteseApi.createApiResponseTimestamp(
            result.successLocalDateTime,
            result.successTimeZone
        ) ?: ""
        val statusStr = with(UsMarketStatus) { status.getString(applicationContext) }
        when (connectionTag) {
            // The delayed remark takes both the time and the status text; the streaming remark
            // below takes only the status.
            ApiResult.ConnectionTag.Snapshot.Delayed -> {
                QuotationAccessRightRemark.Market.Inner.TopMovers.Us.DLSS.getStringDesc(timeStr, statusStr).toString(applicationContext)
            }
            ApiResult.ConnectionTag.Snapshot.RealTime -> {
                null
            }
            ApiResult.ConnectionTag.Streaming -> {
                QuotationAccessRightRemark.Market.Inner.TopMovers.Us.Streaming.getStringDesc(statusStr).toString(applicationContext)
            }
        }
    }

    /**
     * Returns the launched Job so callers can wait on or cancel the restart.
     */
    fun refresh(): Job = viewModelScope.launch {
        stockCodes.restart()
    }

    /**
     * MutableStateFlow drops a value equal to the current one, so selecting the type already shown
     * starts no new request.
     */
    fun updateRankingTypeState(type: USRankingType): Job = viewModelScope.launch {
        _rankingTypeState.update {
            type
        }
    }
}
