/*
 * Builds the dual counter (DCM) sector list. The base's sort order picks the stock codes, the
 * codes drive the quote request, and the quote result joined with the exchange rate yields the
 * remark line. The first two stages use transformLatest, so a new upstream value cancels that
 * stage's running request. Both are shared while subscribed, with a 200 ms grace after the last
 * subscriber leaves.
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
class MarketSectorDcmViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    getStockCode: GetMarketHkDtdcStockCodeUseCase,
    getStockData: GetMarketHkDtdcStockDataUseCase,
    getExchangeRate: GetMarketHkDtdcExchangeRateUseCase,
    appSettingsHandler: AppSettingsHandler
) : MarketSectorDcmDtdcViewModelBase(
    getExchangeRate = getExchangeRate,
    appSettingsHandler = appSettingsHandler
) {
    /**
     * A new sorting cancels the code request still running for the old one. isDtdc = false
     * asks for the dual counter (DCM) list. The list is empty until the first codes arrive.
     */
    override val stockCodes: StateFlow<List<DtdcStockCodeData>> = sorting.transformLatest {
        emitAll(getStockCode(it, isDtdc = false))
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(200L),
        initialValue = listOf()
    )
    /**
     * Each new code list starts a fresh quote stream, and the visible row range is passed as a
     * live flow. ConfigurationUtils.HK.currentQuoteType is read once per code list, so a change to
     * it applies only with the next code list or a restart. Reads Loading until the first result.
     */
    override val contentData: RestartableStateFlow<ApiResult<List<MarketDtdcDataWrapper>>> =
        stockCodes.transformLatest {
            emitAll(
                getStockData(
                    context = applicationContext,
                    quotationRight = ConfigurationUtils.HK.currentQuoteType,
                    codes = it,
                    activeDataRange = activeDataRange,
                    subscriberName = "market_lv2_hk_dcm"
                )
            )
        }.restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(200L),
            initialValue = ApiResult.Loading
        )

    override val remarkText: Flow<String?> = combine(
        contentData,
        exchangeRate
    ) { contentData, exchangeRate ->
        val localDateTime = contentData.successLocalDateTime ?: return@combine null
        val timeZoneId = contentData.successTimeZone ?: return@combine null
        val connectionTag = contentData.successConnectionTag ?: return@combine null
        val rate = exchangeRate.successData ?: return@combine null
        createRemarkText(
            applicationContext = applicationContext,
            contentDataTimestamp = localDateTime,
            contentDataTimeZone = timeZoneId,
            contentDataTag = connectionTag,
            forexRate = rate
        )
    }
}
