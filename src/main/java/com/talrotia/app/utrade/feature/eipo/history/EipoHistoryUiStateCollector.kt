/*
 * Turns each history API result into a UI state and passes it downstream. For two kinds of gateway
 * error it first asks the view model to show a dialog. Every upstream value leads to exactly one
 * downstream emission, in the same order. Any other exception still becomes an Error state, just
 * without a dialog.
 */
package com.talrotia.app.utrade.feature.eipo.history

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.eipo.EIPOHistoryData
import com.talrotia.app.utrade.compose.dialog.SimpleMessageDialogType
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import kotlinx.coroutines.flow.FlowCollector

class EipoHistoryUiStateCollector(
    private val downstream: FlowCollector<EipoHistoryUiState>,
    private val viewModel: EipoHistoryViewModel
): FlowCollector<ApiResult<List<EIPOHistoryData>>> {
    override suspend fun emit(value: ApiResult<List<EIPOHistoryData>>) {
        val emittedUiState = when (value) {
            is ApiResult.Error -> {
                // This `when` has no else branch, so other exception types set no dialog and go
                // straight on to the Error state.
                when (val error = value.exception) {
                    is GatewayException.SessionExpiredException -> {
                        // The setter only launches a coroutine in the view model scope, so the
                        // flag may change after the Error state below has been emitted.
                        viewModel.setShowSessionExpiredDialog(true)
                    }
                    is GatewayException.CustomGatewayException -> {
                        viewModel.setMessageDialogType(
                            SimpleMessageDialogType(message = error.errorMessage)
                        )
                    }
                }
                EipoHistoryUiState.Error(value.exception)
            }
            ApiResult.Loading -> EipoHistoryUiState.Loading
            is ApiResult.Success -> EipoHistoryUiState.Success(value.data)
        }
        downstream.emit(emittedUiState)
    }
}
