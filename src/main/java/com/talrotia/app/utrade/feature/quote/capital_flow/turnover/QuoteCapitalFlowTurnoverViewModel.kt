/*
 * Turns a selected stock code into a shared, restartable state of turnover history results, plus a
 * remark string derived from that state. updateSelectedCode writes the code into a state flow, and
 * each new code cancels any fetch still running. It then starts the use case with the HK quotation
 * right and chart credentials read at that moment. A null code produces an error result instead of
 * a request. refresh re-runs the shared state so the current code is fetched again.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.turnover

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.data.domain.quote.capital_flow.turnover.GetQuoteCapitalFlowTurnoverHistoryDataUseCase
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTurnoverHistoryData
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class QuoteCapitalFlowTurnoverViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    getTurnoverHistoryData: GetQuoteCapitalFlowTurnoverHistoryDataUseCase,
    loginSessionHandler: LoginSessionHandler
) : ViewModel() {

    /**
     * Starts as null, so until a code is chosen the history state becomes an error after Loading.
     */
    private val _selectedCode = MutableStateFlow<StockCode?>(null)
    val selectedCode: StateFlow<StockCode?> = _selectedCode.asStateFlow()

    /**
     * Sharing stops 200 ms after the last collector leaves, so a brief gap such as a configuration
     * change keeps the upstream alive. Loading is shown until the first emission.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val quoteCapitalFlowTurnoverHistoryUiState: RestartableStateFlow<ApiResult<List<CapitalFlowTurnoverHistoryData>>> = selectedCode
        .transformLatest { code ->
            val uiStateFlow = when (code) {
                // A single error result with no payload, so the screen leaves Loading even without
                // a code.
                null -> flowOf(ApiResult.Error())
                else -> {
                    // The quotation right and credentials are read once per code change, so later
                    // changes to them take effect only on the next code or a refresh.
                    getTurnoverHistoryData(
                        applicationContext,
                        ConfigurationUtils.currentQuotationRight.hkRight,
                        loginSessionHandler.chartUid,
                        loginSessionHandler.chartToken,
                        code
                    )
                }
            }

            // transformLatest cancels this collection when a newer code arrives, so results from a
            // stale code are never emitted.
            emitAll(uiStateFlow)
        }
        .restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 200
            ),
            initialValue = ApiResult.Loading
        )

    // Remark text depends on how the last successful result was obtained; real-time snapshots have none
    val quotationAccessRightRemarks: Flow<String?> = quoteCapitalFlowTurnoverHistoryUiState
        .map { result ->
            val connectionTag = result.successConnectionTag ?: return@map null
            // A null timestamp falls back to an empty string, so the delayed remark is still
            // shown.
            val timestamp = QuoteseApi.createApiResponseTimestamp(
                result.successLocalDateTime,
                result.successTimeZone
            ) ?: ""
            when (connectionTag) {
                ApiResult.ConnectionTag.Snapshot.Delayed ->
                    QuotationAccessRightRemark.Quote.Hk.CapitalFlow.Turnover.DLSS
                        .getStringDesc(timestamp)
                        .toString(applicationContext)
                ApiResult.ConnectionTag.Snapshot.RealTime -> null
                ApiResult.ConnectionTag.Streaming ->
                    QuotationAccessRightRemark.Quote.Hk.CapitalFlow.Turnover.Streaming
                        .stringDesc
                        .toString(applicationContext)
            }
        }

    fun updateSelectedCode(code: StockCode?): Job = viewModelScope.launch {
        // Setting an equal code is ignored by StateFlow, so reselecting the same code triggers no
        // fetch. Use refresh instead.
        _selectedCode.update {
            code
        }
    }

    fun refresh(): Job = viewModelScope.launch {
        // Delegates to restart() on the shared state flow, which runs the upstream again for the
        // current code.
        quoteCapitalFlowTurnoverHistoryUiState.restart()
    }

}
