/*
 * Holds the state behind a capital-flow pie for one stock: the chosen stock code, the chosen data
 * kind (today or five-day average) and the colour setting for price moves. Each change of the code
 * starts a fresh five-day load and a fresh today load, and the previous loads are dropped. Both
 * results start as Loading and are shared while collected, with a 200 ms grace period after the
 * last collector leaves. A remark string is built from the today result's connection tag. refresh
 * asks both shared results to restart.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.pie

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.ApiResult.ConnectionTag
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.data.domain.quote.capital_flow.pie.GetCapitalFlowFiveDaysAverageDataUseCase
import com.talrotia.app.utrade.data.domain.quote.capital_flow.pie.GetCapitalFlowStockTodayDataUseCase
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowDataType
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowFiveDaysAverageData
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowStockTodayData
import com.talrotia.app.utrade.shared.api.chartse.FullTurnoverSummaryServletRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class QuoteCapitalFlowPieViewModel @Inject internal constructor(
    @ApplicationContext private val applicationContext: Context,
    loginSessionHandler: LoginSessionHandler,
    getCapitalFlowFiveDaysAverageData: GetCapitalFlowFiveDaysAverageDataUseCase,
    getCapitalFlowTodayData: GetCapitalFlowStockTodayDataUseCase,
    appSettingsHandler: AppSettingsHandler
) : ViewModel() {

    /**
     * Starts collecting as soon as the view model is created, and reads true until the settings
     * flow emits its first value.
     */
    val isPriceUpDownGreenUp = appSettingsHandler.isPriceUpDownGreenUp()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    /**
     * Only stored and exposed here. Neither data load reads it, so switching it never triggers a
     * new request.
     */
    private val _selectedType = MutableStateFlow(CapitalFlowDataType.TODAY)
    val selectedType = _selectedType.asStateFlow()
    /**
     * The assignment runs in a coroutine on viewModelScope, and the function returns that Job.
     */
    fun updateSelectedType(type: CapitalFlowDataType) = viewModelScope.launch { _selectedType.update { type } }

    /**
     * Starts null, and a null code fails the HK check in both loads, so both yield Error until a
     * code is set.
     */
    private val _selectedCode = MutableStateFlow<StockCode?>(null)
    val selectedCode = _selectedCode
        .asStateFlow()

    // Only HK stocks have capital flow data; any other market yields an error result
    val fiveDaysDataResult = _selectedCode
        .transformLatest { code ->
            emitAll(
                if (code?.stockMarket != StockMarket.HK) flowOf(ApiResult.Error())
                else getCapitalFlowFiveDaysAverageData(
                    uid = loginSessionHandler.chartUid,
                    token = loginSessionHandler.chartToken,
                    stockCode = code,
                    FullTurnoverSummaryServletRequestParameter.DataType.SECURITY
                )
            )
        }
        .restartableStateIn(
            viewModelScope, SharingStarted.WhileSubscribed(200), ApiResult.Loading
        )


    /**
     * The HK quotation right is read again each time the code changes, so a change in that right
     * only takes effect on the next code change or restart.
     */
    val todayDataResult = _selectedCode
        .transformLatest { code ->
            emitAll(
                if (code?.stockMarket != StockMarket.HK) flowOf(ApiResult.Error())
                else getCapitalFlowTodayData(
                    context = applicationContext,
                    stockCode = code,
                    quotationRight = ConfigurationUtils.getCurrentQuotationRight().hkRight
                )
            )
        }
        .restartableStateIn(
            viewModelScope, SharingStarted.WhileSubscribed(200), ApiResult.Loading
        )

    /**
     * Only today's result is read. The five-day result is combined only so the remark is
     * recomputed when either result emits. The remark is null while today's result has no success
     * connection tag.
     */
    val quotationAccessRightRemarks =
        combine(todayDataResult, fiveDaysDataResult) { it, _ ->
            val connectionTag = it.successConnectionTag
                ?: return@combine null
            val successZonedLocalDateTime = it.successZonedLocalDateTime
            // An empty string is used when no timestamp can be built, so the delayed remark is
            // still shown.
            val dateTimeString =
                QuoteseApi.createApiResponseTimestamp(successZonedLocalDateTime) ?: ""
            // Only the Delayed snapshot remark carries a timestamp. RealTime snapshots and
            // Streaming share the same streaming remark.
            when (connectionTag) {
                ConnectionTag.Snapshot.Delayed -> QuotationAccessRightRemark.CapitalFlow.CapitalFlow_2.DLSS
                    .getStringDesc(dateTimeString)
                    .toString(applicationContext)

                ConnectionTag.Snapshot.RealTime -> QuotationAccessRightRemark.CapitalFlow.CapitalFlow_2.Streaming.stringDesc
                    .toString(applicationContext)

                ConnectionTag.Streaming -> QuotationAccessRightRemark.CapitalFlow.CapitalFlow_2.Streaming.stringDesc
                    .toString(applicationContext)
            }
        }

    /**
     * Passing null or a non-HK code sends both results to Error instead of loading.
     */
    fun updateSelectedCode(code: StockCode?) = viewModelScope.launch { _selectedCode.update { code } }


    /**
     * Both restarts run one after the other in a single launched coroutine, five-day first.
     */
    fun refresh() = viewModelScope.launch {
        fiveDaysDataResult.restart()
        todayDataResult.restart()
    }
}
