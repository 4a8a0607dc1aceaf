/*
 * Collects the subscription submission's ApiResult stream and turns each state into calls on the
 * shared view model, which holds the loading, message and session-expired dialog flags. Both the
 * success and error branches clear the loading flag before choosing a dialog. This means the
 * spinner shown on Loading is taken down once a result arrives, whatever that result is.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the loading and message dialogs according to the submission result.
 */
internal class PostSubmitCollector(private val viewModel: EipoSubscriptionInputViewModel) : FlowCollector<ApiResult<Unit>> {
    override suspend fun emit(postSubmitState: ApiResult<Unit>) {
        when (postSubmitState) {
            ApiResult.Loading -> {
                viewModel.updateShowLoadingDialog( true)
            }

            is ApiResult.Success -> {
                viewModel.updateShowLoadingDialog( false)
                viewModel.setMessageDialogType(EipoSubscriptionMessageDialogType.SubscriptionSuccess)
            }

            is ApiResult.Error -> {
                viewModel.updateShowLoadingDialog( false)
                val exception = postSubmitState.exception
                // Session expiry is checked first and opens its own dialog instead of a message. A
                // gateway error with a code gets a mapped failure message. Any other exception
                // falls back to a generic network error text.
                when {
                    exception is GatewayException.SessionExpiredException -> {
                        viewModel.setShowSessionExpiredDialog(true)
                    }

                    exception is GatewayException.CustomGatewayException -> {
                        viewModel.setMessageDialogType(
                            EipoSubscriptionMessageDialogType.SubscriptionFailed(
                                ErrorCodeMappingUtil.getErrorMessage(viewModel.context, exception.errorCode, exception.errorMessage)
                            )
                        )
                    }

                    else -> {
                        viewModel.setMessageDialogType(
                            EipoSubscriptionMessageDialogType.Default(message = ErrorCodeMappingUtil.getNetworkErrorMessage(viewModel.context))
                        )
                    }
                }
            }
        }
    }
}
