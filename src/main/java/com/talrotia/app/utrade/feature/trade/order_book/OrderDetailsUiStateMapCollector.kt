/*
 * Maps each order details ApiResult to a TradeOrderBookOrderDetailsUiState and forwards it,
 * sending exactly one state per upstream value. Some errors also raise view model dialogs before
 * the Error state is sent.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.compose.dialog.SimpleMessageDialogType
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.OrderDetailsResponseData
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailsUiStateMapCollector(
    private val collector: FlowCollector<TradeOrderBookOrderDetailsUiState>,
    private val viewModel: TradeOrderBookViewModel
) : FlowCollector<ApiResult<OrderDetailsResponseData>> {
    override suspend fun emit(value: ApiResult<OrderDetailsResponseData>) {
        val state = when (value) {
            ApiResult.Loading ->
                TradeOrderBookOrderDetailsUiState.Loading
            is ApiResult.Success ->
                TradeOrderBookOrderDetailsUiState.Success(value.data)
            is ApiResult.Error -> {
                // A session expiry raises the session-expired dialog, a custom gateway error shows
                // a message mapped from its error code with the server message passed alongside,
                // and any other exception raises no dialog.
                when (val exception = value.exception) {
                    is GatewayException.SessionExpiredException -> viewModel.setShowSessionExpiredDialog(true)
                    is GatewayException.CustomGatewayException -> viewModel.setMessageDialogType(
                            SimpleMessageDialogType(
                            message = ErrorCodeMappingUtil.getErrorMessage(
                                viewModel.applicationContext,
                                exception.errorCode,
                                exception.errorMessage
                            )
                            )
                        )
                    else -> {
                        // do nothing
                    }
                }
                // Every error, whether or not a dialog was raised, still reaches the UI as Error
                // carrying the original exception.
                TradeOrderBookOrderDetailsUiState.Error(t = value.exception)
            }
        }
        // The dialog side effects above run before this emit, so the view model flags are already
        // set when downstream sees the Error state.
        collector.emit(state)
    }
}
