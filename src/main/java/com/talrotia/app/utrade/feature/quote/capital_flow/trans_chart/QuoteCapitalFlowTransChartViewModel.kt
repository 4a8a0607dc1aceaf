/*
 * Turns a selected stock code into three UI streams for a capital-flow transaction chart: chart
 * data, a nominal value and an access-right remark text. Callers push a code through
 * updateSelectedCode. The chart and nominal streams then switch to it with transformLatest, which
 * cancels work for the previous code, and a null code yields an error result. The remark is
 * derived from the chart state's connection tag.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.trans_chart

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.data.domain.quote.capital_flow.chart.GetQuoteCapitalFlowTransChartDataUseCase
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class QuoteCapitalFlowTransChartViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    getTransChartData: GetQuoteCapitalFlowTransChartDataUseCase,
    getNominal: GetQuoteCapitalFlowTransChartNominalUseCase,
    loginSessionHandler: LoginSessionHandler,
) : ViewModel() {
    private val _selectedCode = MutableStateFlow<StockCode?>(null)
    val selectedCode = _selectedCode.asStateFlow()

    /**
     * The quotation right and chart credentials are read only when a code is collected, not
     * observed, so changing them alone starts no new request.
     */
    val capitalFlowTransChartUiState = _selectedCode.transformLatest { code ->
        emitAll(
            if (code == null) flowOf(ApiResult.Error()) else {
                getTransChartData(
                    quotationRight = ConfigurationUtils.getCurrentQuotationRight().hkRight,
                    uid = loginSessionHandler.chartUid,
                    token = loginSessionHandler.chartToken,
                    stockCode = code,
                    limit = 1000,
                )
            }
        )
    }.restartableStateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 200),
        initialValue = ApiResult.Loading
    )

    /**
     * Stays shared 300 ms after the last collector leaves, 100 ms longer than the chart stream.
     */
    val currentNominal = _selectedCode.transformLatest { code ->
        emitAll(
            if (code == null) flowOf(ApiResult.Error()) else {
                getNominal(
                    context = applicationContext,
                    stockCode = code,
                    quotationRight = ConfigurationUtils.getCurrentQuotationRight().hkRight,
                )
            }
        )
    }.map {
        // Loading and every error become NaN, so readers must test isNaN rather than compare
        // numbers; a null code, for example, gives Error and so NaN.
        when (it) {
            is ApiResult.Error, ApiResult.Loading -> Double.NaN
            is ApiResult.Success -> it.data.toDouble()
        }
    }.restartableStateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 300),
        initialValue = Double.NaN
    )

    /**
     * This is a plain Flow, not a StateFlow, so each collector runs this mapping itself.
     */
    val quotationAccessRightRemarks = capitalFlowTransChartUiState.map { uiState ->
        when (uiState.successConnectionTag) {
            // A streaming connection needs no remark text.
            ApiResult.ConnectionTag.Streaming -> null
            ApiResult.ConnectionTag.Snapshot.Delayed -> QuotationAccessRightRemark.Quote.Hk.CapitalFlow.TransChart.DLSS.stringDesc.toString(applicationContext)
            ApiResult.ConnectionTag.Snapshot.RealTime -> QuotationAccessRightRemark.Quote.Hk.CapitalFlow.TransChart.RTSS.stringDesc.toString(applicationContext)
            // A state without a success connection tag shows no remark.
            null -> null
        }
    }

    /**
     * MutableStateFlow drops a value equal to the current one, so resending the same code triggers
     * nothing; use refresh to reload.
     */
    fun updateSelectedCode(code: StockCode?) = viewModelScope.launch {
        _selectedCode.update { code }
    }

    /**
     * Only the chart stream restarts; the nominal value and its request are left as they are.
     */
    fun refresh() = viewModelScope.launch {
        capitalFlowTransChartUiState.restart()
    }
}
