/*
 * Turns the progress of a cancel-order request into dialog state on the view model: a loading
 * dialog while pending, then a session-expired, failure or success dialog. Titles and labels are
 * resolved through the context given at construction.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.compose.dialog.SimpleMessageDialogType
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.CancelOrderResponseData
import com.talrotia.app.utrade.shared.resource.SR
import kotlinx.coroutines.flow.FlowCollector

class RequestCancelOrderCollector constructor(
    private val viewModel: TradeOrderBookViewModel,
    private val context: Context
) : FlowCollector<ApiResult<CancelOrderResponseData>> {
    override suspend fun emit(value: ApiResult<CancelOrderResponseData>) {
        when (value) {
            ApiResult.Loading -> {
                viewModel.setShowLoadingDialog(true)
            }
            is ApiResult.Error -> {
                // The loading dialog is hidden first on every error, so an exception matching
                // neither branch below leaves no dialog at all.
                viewModel.setShowLoadingDialog(false)
                val exception = value.exception
                // A custom gateway error shows the server's errorMessage as is, without the
                // error-code mapping used for order details.
                when (exception) {
                    is GatewayException.SessionExpiredException -> viewModel.setShowSessionExpiredDialog(true)
                    is GatewayException.CustomGatewayException -> viewModel.setMessageDialogType(
                            SimpleMessageDialogType(
                                title = SR.strings.trade_order_cancel_title_failed.getString(context),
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
                val title = SR.strings.trade_order_cancel_title_success.getString(context)
                // The reference number comes from the cancel response. When it is null, the dialog
                // message is null and only the title shows. Otherwise the message is the label, a
                // colon and the number, for example "label: 12345".
                val referenceNumber = value.data.referenceNumber
                viewModel.setMessageDialogType(
                    SimpleMessageDialogType(
                        title = title,
                        message = referenceNumber?.let {
                            "${SR.strings.trade_order_message_reference_number.getString(context)}: $it"
                        }
                    )
                )
            }
        }
    }
}
