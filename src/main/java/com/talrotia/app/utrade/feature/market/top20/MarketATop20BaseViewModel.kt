/*
 * Builds the ranking screen's state as a chain of flows. Ranking stock codes are fetched and
 * shared. Each successful code list is turned into a stock-data flow that is also given the active
 * visible range. That data result is then mapped to an optional access-right remark. At each step
 * isSh picks the sh or sz key and remark variant, and refresh restarts the code flow, so new data
 * and remarks follow.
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
import com.talrotia.app.utrade.data.domain.market.shsz.GetMarketShSzStockRankingDataUseCase
import com.talrotia.app.utrade.data.domain.market.shsz.GetMarketShSzStockRankingStockCodeUseCase
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

abstract class MarketATop20BaseViewModel(
    applicationContext: Context,
    getStockCodes: GetMarketShSzStockRankingStockCodeUseCase,
    getStockData: GetMarketShSzStockRankingDataUseCase,
    isSh: Boolean,
    appSettingsHandler: AppSettingsHandler,
) : ViewModel() {
    /**
     * Eagerly starts collecting at construction, so the setting is held even with no subscribers.
     * It reads true until the setting first emits.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler.isPriceUpDownGreenUp().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = true
    )

    /**
     * Stays null until the UI sets a range. The mutable flow itself is passed to getStockData, so
     * that call gets the live holder rather than a snapshot of the range.
     */
    val activeDataRange: MutableStateFlow<IntRange?> =
        MutableStateFlow<IntRange?>(null)

    /**
     * distinctUntilChanged drops equal consecutive results, so an identical code list does not
     * restart the data request downstream. WhileSubscribed(200) keeps the upstream alive for 200
     * ms after the last subscriber leaves, and the flow starts as Loading.
     */
    val stockCodes: RestartableStateFlow<ApiResult<List<StockCode>>> = getStockCodes(
        ConfigurationUtils.getCurrentQuotationRight().hkRight,
        20,
        isSh,
        if (isSh) "market_lv2_sh_ranking_codes" else "market_lv2_sz_ranking_codes"
    ).distinctUntilChanged().restartableStateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(200),
        initialValue = ApiResult.Loading
    )

    /**
     * transformLatest cancels the previous data flow whenever a new code result arrives, so only
     * data for the latest code list is emitted. An error from the code fetch becomes a new
     * ApiResult.Error with no details carried over.
     */
    val stockRankingDataResult: RestartableStateFlow<ApiResult<List<StockDataNew>>> =
        stockCodes.transformLatest { result ->
            emitAll(
                flow = when (result) {
                    is ApiResult.Success -> getStockData(
                        applicationContext,
                        ConfigurationUtils.getCurrentQuotationRight().hkRight,
                        result.data,
                        activeDataRange,
                        if (isSh) "market_lv2_sh_stock_ranking_data" else "market_lv2_sz_stock_ranking_data"
                    )

                    is ApiResult.Error -> flowOf(ApiResult.Error())
                    // Loading passes through, so the data result also shows loading while the
                    // codes are being fetched again.
                    ApiResult.Loading -> flowOf(ApiResult.Loading)
                }
            )
        }.restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(200),
            initialValue = ApiResult.Loading
        )

    /**
     * Produces null unless the result has a successConnectionTag. The timestamp falls back to an
     * empty string when createApiResponseTimestamp returns null. Because this is a plain map, each
     * collector runs its own mapping.
     */
    val quotationAccessRightRemarks: Flow<String?> = stockRankingDataResult.map { result ->
        result.successConnectionTag?.let { successConnectionTag ->
            val timestamp = QuoteseApi.createApiResponseTimestamp(
                result.successLocalDateTime,
                result.successTimeZone
            ) ?: ""
            // For example, sh with Delayed gives the sh DLSS remark filled with the timestamp, and
            // RealTime gives null. The sz branch mirrors this shape.
            if (isSh) {
                when (successConnectionTag) {
                    ApiResult.ConnectionTag.Snapshot.Delayed -> {
                        QuotationAccessRightRemark.Market.Inner.ShHkConnect.DLSS.getStringDesc(
                            timestamp
                        )
                            .toString(applicationContext)
                    }

                    ApiResult.ConnectionTag.Snapshot.RealTime -> {
                        null
                    }

                    ApiResult.ConnectionTag.Streaming -> {
                        QuotationAccessRightRemark.Market.Inner.ShHkConnect.Streaming.stringDesc
                            .toString(applicationContext)
                    }
                }
            } else {
                when (successConnectionTag) {
                    ApiResult.ConnectionTag.Snapshot.Delayed -> {
                        QuotationAccessRightRemark.Market.Inner.SzHkConnect.DLSS.getStringDesc(
                            timestamp
                        ).toString(applicationContext)
                    }

                    ApiResult.ConnectionTag.Snapshot.RealTime -> {
                        null
                    }

                    ApiResult.ConnectionTag.Streaming -> {
                        QuotationAccessRightRemark.Market.Inner.SzHkConnect.Streaming.stringDesc
                            .toString(applicationContext)
                    }
                }
            }
        }
    }

    /**
     * Restarting stockCodes re-runs the code fetch, which flows on into new ranking data and
     * remarks. The returned Job lets the caller wait for or cancel the restart call.
     */
    fun refresh(): Job = viewModelScope.launch {
        stockCodes.restart()
    }
}
