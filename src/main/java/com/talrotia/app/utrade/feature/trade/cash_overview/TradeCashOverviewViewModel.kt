/*
 * Turns the cash overview data stream from the use case into UI state for the screen, and tracks
 * whether a session-expired dialog should show. Each ApiResult maps to the matching
 * TradeCashOverviewUiState. An error carrying GatewayException.SessionExpiredException also raises
 * the dialog flag as a side effect. The state is shared in viewModelScope, starts at Loading, and
 * refresh asks that shared flow to restart.
 */
package com.talrotia.app.utrade.feature.trade.cash_overview

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.utrade.data.domain.trade.GetTradeCashOverviewDataUseCase
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.util.login.LoginSessionHandler

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TradeCashOverviewViewModel @Inject constructor(
    @param:ApplicationContext private val applicationContext: Context,
    getCashOverviewData: GetTradeCashOverviewDataUseCase,
    loginSessionHandler: LoginSessionHandler,
) : ViewModel() {

    /**
     * Backing flag for the dialog; only this class writes it, and callers read the read-only view
     * exposed below.
     */
    private val _isShowSessionExpiredDialog = MutableStateFlow(false)
    val isShowSessionExpiredDialog: StateFlow<Boolean> = _isShowSessionExpiredDialog.asStateFlow()

    /**
     * The session id and domain flag are read once, when the ViewModel is built. Upstream
     * collection stops 200 ms after the last subscriber leaves, so a brief resubscribe, such as
     * during a configuration change, keeps it running.
     */
    val tradeCashOverviewUiState: RestartableStateFlow<TradeCashOverviewUiState> = getCashOverviewData(
        loginSessionHandler.getSessionId(),
        loginSessionHandler.isUseCnDomain(),
    ).map { result ->
        when (result) {
            ApiResult.Loading -> TradeCashOverviewUiState.Loading
            is ApiResult.Error -> {
                // An expired session prompts the user to log in again
                if (result.exception is GatewayException.SessionExpiredException) {
                    // The flag stays true until a caller sets it back to false, and the Error
                    // state is still emitted after it.
                    setShowSessionExpiredDialog(isShowSessionExpiredDialog = true)
                }
                TradeCashOverviewUiState.Error(result.exception)
            }
            is ApiResult.Success -> TradeCashOverviewUiState.Success(result.data)
        }
    }.restartableStateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(200L),
        initialValue = TradeCashOverviewUiState.Loading,
    )

    /**
     * Replaces the flag with the given value whatever it held before, so the UI passes false to
     * dismiss the dialog.
     */
    fun setShowSessionExpiredDialog(isShowSessionExpiredDialog: Boolean): Job = viewModelScope.launch {
        _isShowSessionExpiredDialog.update { isShowSessionExpiredDialog }
    }

    /**
     * Runs the restart inside viewModelScope and returns its Job to the caller.
     */
    fun refresh(): Job = viewModelScope.launch {
        tradeCashOverviewUiState.restart()
    }

}
