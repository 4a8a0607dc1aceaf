/*
 * Backs a market capital-flow screen with the price colour setting, the selected tab, and two
 * restartable flows: today's market data and the five-day average for the fixed HSIS.AOI index.
 * The remark flow combines both results but reads only today's connection tag and timestamp.
 * refresh() restarts both data flows, while updateSelectedDataType changes only the tab value and
 * triggers no fetch.
 */
package com.talrotia.app.utrade.feature.market.capital_flow

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.data.domain.quote.capital_flow.pie.GetCapitalFlowFiveDaysAverageDataUseCase
import com.talrotia.app.utrade.data.domain.quote.capital_flow.pie.GetCapitalFlowMarketTodayDataUseCase
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowDataType
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowFiveDaysAverageData
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowIndexTodayData
import com.talrotia.app.utrade.shared.api.chartse.FullTurnoverSummaryServletRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All data flows are built in the constructor, so their request arguments are read once per
 * ViewModel instance.
 */
@HiltViewModel
internal class MarketCapitalFlowViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    loginSessionHandler: LoginSessionHandler,
    getCapitalFlowFiveDaysAverageData: GetCapitalFlowFiveDaysAverageDataUseCase,
    getMarketCapitalFlowTodayData: GetCapitalFlowMarketTodayDataUseCase,
    appSettingsHandler: AppSettingsHandler,
) : ViewModel() {
    /**
     * Started eagerly so the screen can read a value at once; it is true until the settings flow
     * emits.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler.isPriceUpDownGreenUp().stateIn(viewModelScope,SharingStarted.Eagerly,initialValue = true)

    /**
     * The screen starts on TODAY; the value only changes through updateSelectedDataType.
     */
    private val _selectedDataType = MutableStateFlow(CapitalFlowDataType.TODAY)
    val selectedDataType: StateFlow<CapitalFlowDataType> = _selectedDataType.asStateFlow()

    /**
     * hkRight is read once here, so a later change to the current quotation right does not change
     * the argument this flow was built with. WhileSubscribed(200) keeps the upstream alive for 200
     * ms after the last collector leaves.
     */
    val todayDataResult: RestartableStateFlow<ApiResult<CapitalFlowIndexTodayData>> =
        getMarketCapitalFlowTodayData(
            applicationContext,
            ConfigurationUtils.currentQuotationRight.hkRight
        ).restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(200),
            initialValue = ApiResult.Loading
        )
    /**
     * The chart uid and token are captured at construction, and the request always targets
     * HSIS.AOI in the HK market as INDEX data.
     */
    val fiveDaysDataResult: RestartableStateFlow<ApiResult<CapitalFlowFiveDaysAverageData>> =
        getCapitalFlowFiveDaysAverageData(
            uid = loginSessionHandler.chartUid,
            token = loginSessionHandler.chartToken,
            stockCode = StockCode("HSIS.AOI", StockMarket.HK),
            dataType = FullTurnoverSummaryServletRequestParameter.DataType.INDEX
        ).restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(200),
            initialValue = ApiResult.Loading
        )

    // Remark text follows the connection tag of today's data; null until a successful result arrives
    val quotationAccessRightRemarks: Flow<String?> =
        combine(todayDataResult, fiveDaysDataResult) { todayData, _ ->
            val connectionTag = todayData.successConnectionTag ?: return@combine null
            // This timestamp is used only by the delayed remark, which embeds it in its text.
            val createdZonedLocalDateTime = todayData.successZonedLocalDateTime
            val apiResponseTimestamp =
                QuoteseApi.createApiResponseTimestamp(createdZonedLocalDateTime) ?: ""
            // Runs the when block with the application context as receiver, so toString(this)
            // resolves the chosen remark against that context.
            with(applicationContext) {
                when (connectionTag) {
                    // Delayed snapshots get the only remark that is formatted with the response
                    // time.
                    ApiResult.ConnectionTag.Snapshot.Delayed -> {
                        QuotationAccessRightRemark.CapitalFlow.CapitalFlow_2.DLSS.getStringDesc(
                            apiResponseTimestamp
                        )
                    }

                    // Real-time snapshots share the Streaming remark text.
                    ApiResult.ConnectionTag.Snapshot.RealTime -> {
                        QuotationAccessRightRemark.CapitalFlow.CapitalFlow_2.Streaming.stringDesc
                    }

                    ApiResult.ConnectionTag.Streaming -> {
                        QuotationAccessRightRemark.CapitalFlow.CapitalFlow_2.Streaming.stringDesc
                    }
                }.toString(this)
            }
        }

    /**
     * Wraps a synchronous update in a launch and returns its Job.
     */
    fun updateSelectedDataType(type: CapitalFlowDataType) = viewModelScope.launch {
        _selectedDataType.update {
            type
        }
    }

    /**
     * Restarts both flows one after the other inside one coroutine, today's data first.
     */
    fun refresh() = viewModelScope.launch {
        todayDataResult.restart()
        fiveDaysDataResult.restart()
    }

}
