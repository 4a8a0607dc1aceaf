/*
 * Supplies the Hong Kong sector screen with three chained flows: stock codes, quote data for those
 * codes, and a remark line. The user's sorting choice drives the stock-code flow. Each new code
 * list restarts the quote data subscription. The latest quote result and exchange rate then feed
 * the remark. The sorting, activeDataRange and exchangeRate values come from the base class this
 * view model extends.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.MarketDtdcDataWrapper
import com.talrotia.app.utrade.data.domain.DtdcStockCodeData
import com.talrotia.app.utrade.data.domain.GetMarketHkDtdcExchangeRateUseCase
import com.talrotia.app.utrade.data.domain.GetMarketHkDtdcStockCodeUseCase
import com.talrotia.app.utrade.data.domain.GetMarketHkDtdcStockDataUseCase
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class MarketSectorDtdcViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    getStockCode: GetMarketHkDtdcStockCodeUseCase,
    getStockData: GetMarketHkDtdcStockDataUseCase,
    getExchangeRate: GetMarketHkDtdcExchangeRateUseCase,
    appSettingsHandler: AppSettingsHandler
) : MarketSectorDcmDtdcViewModelBase(getExchangeRate, appSettingsHandler) {
    /**
     * transformLatest cancels the previous getStockCode collection whenever sorting changes.
     * WhileSubscribed(200L) keeps the upstream alive for 200 ms after the last collector leaves,
     * so a brief gap does not restart it. Until the first result arrives, collectors see an empty
     * list.
     */
    override val stockCodes: StateFlow<List<DtdcStockCodeData>> = sorting.transformLatest { sorting ->
        emitAll(getStockCode(sorting, true))
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(200L), emptyList())

    /**
     * Each new code list cancels the running data subscription and opens a new one. The quote type
     * is read only at that moment, so a later change to it takes effect only on the next code
     * list. The flow starts as ApiResult.Loading.
     */
    override val contentData: RestartableStateFlow<ApiResult<List<MarketDtdcDataWrapper>>> = stockCodes.transformLatest { stockCodes ->
        emitAll(
            flow = getStockData(
                context = applicationContext,
                quotationRight = ConfigurationUtils.HK.currentQuoteType,
                codes = stockCodes,
                activeDataRange = activeDataRange,
                subscriberName = "market_lv2_hk_dtdc"
            )
        )
    }.restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(200L), ApiResult.Loading)

    /**
     * combine waits until both flows have emitted. After that it recomputes on every change to
     * either flow. Whenever a needed success field is null, such as while loading, the result is
     * null.
     */
    override val remarkText: Flow<String?> = combine(
        flow = contentData,
        flow2 = exchangeRate
    ) { contentData: ApiResult<List<MarketDtdcDataWrapper>>, forexRate: ApiResult<Double> ->
        val contentDataTimestamp = contentData.successLocalDateTime ?: return@combine null
        val contentDataTimeZone = contentData.successTimeZone ?: return@combine null
        val contentDataTag = contentData.successConnectionTag ?: return@combine null
        val forexRate = forexRate.successData ?: return@combine null

        createRemarkText(
            applicationContext = applicationContext,
            contentDataTimestamp = contentDataTimestamp,
            contentDataTimeZone = contentDataTimeZone,
            contentDataTag = contentDataTag,
            forexRate = forexRate
        )
    }
}
