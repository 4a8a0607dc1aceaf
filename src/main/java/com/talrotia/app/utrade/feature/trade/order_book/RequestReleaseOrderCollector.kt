/*
 * Turns the progress of a release-order request into dialog state on the view model, following the
 * cancel flow: a loading dialog while pending, then a session-expired, failure or success dialog.
 * The order being released is bound at construction and supplies the reference number shown on
 * success.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.compose.dialog.SimpleMessageDialogType
import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.ReleaseOrderResponseData
import com.talrotia.app.utrade.shared.resource.SR
import kotlinx.coroutines.flow.FlowCollector

class RequestReleaseOrderCollector constructor(
    private val viewModel: TradeOrderBookViewModel,
    private val context: Context,
    private val orderBookData: OrderBookData
) : FlowCollector<ApiResult<ReleaseOrderResponseData>> {
    override suspend fun emit(value: ApiResult<ReleaseOrderResponseData>) {
        when (value) {
            ApiResult.Loading -> {
                viewModel.setShowLoadingDialog(true)
            }
            is ApiResult.Error -> {
                // Hiding the loading dialog before branching means any error ends the spinner,
                // even when no other dialog follows.
                viewModel.setShowLoadingDialog(false)
                val exception = value.exception
                // The failure dialog shows the raw server errorMessage under the release-failed
                // title.
                when (exception) {
                    is GatewayException.SessionExpiredException -> viewModel.setShowSessionExpiredDialog(true)
                    is GatewayException.CustomGatewayException -> viewModel.setMessageDialogType(
                            SimpleMessageDialogType(
                                title = SR.strings.trade_order_release_title_failed.getString(context),
                                message = exception.errorMessage
                            )
                        )
                    else -> {
                        // Do nothing
                    }
                }
            }
            is ApiResult.Success -> {
                viewModel.setShowLoadingDialog(false)
                val title = SR.strings.trade_order_release_title_success.getString(context)
                // The reference number is the order's own orderRefNumber, not a value from the
                // release response. If it is null, the success dialog shows only the title.
                viewModel.setMessageDialogType(
                    SimpleMessageDialogType(
                        title = title,
                        message = orderBookData.orderRefNumber?.let {
                            "${SR.strings.trade_order_message_reference_number.getString(context)}: $it"
                        }
                    )
                )
            }
        }
    }
}
