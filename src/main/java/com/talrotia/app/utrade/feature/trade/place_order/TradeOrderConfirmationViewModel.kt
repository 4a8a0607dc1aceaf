/*
 * Submits a trade order and turns the outcome into dialog state for the confirmation screen.
 * submitOrder passes the order fields, plus the session id and domain flag from the login session
 * handler, to the injected use case, then collects the returned flow and maps each ApiResult onto
 * three state flows: loading, session expired and result message. Every state change goes through
 * a public setter that launches a coroutine in viewModelScope, so pending updates are cancelled
 * when the ViewModel is cleared. Nothing here resets a dialog after it is shown, so the screen
 * must clear it through the setters, for example setMessageDialogType(null).
 */
package com.talrotia.app.utrade.feature.trade.place_order

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.trade.PostTradeNewOrderUseCase
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TradeOrderConfirmationViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    private val postNewOrder: PostTradeNewOrderUseCase,
    private val loginSessionHandler: LoginSessionHandler
) : ViewModel() {

    /**
     * Error handling only ever sets this to true; it stays true until the screen calls
     * setShowSessionExpiredDialog(false).
     */
    private val _isShowSessionExpiredDialog = MutableStateFlow(false)
    val isShowSessionExpiredDialog: StateFlow<Boolean> = _isShowSessionExpiredDialog.asStateFlow()

    private val _isShowLoadingDialog = MutableStateFlow(false)
    val isShowLoadingDialog: StateFlow<Boolean> = _isShowLoadingDialog.asStateFlow()

    /**
     * null means no result dialog; otherwise it holds PlaceOrderResultSuccess with a reference
     * number, PlaceOrderResultOther with the gateway's code and message, or
     * PlaceOrderResultFailed.
     */
    private val _messageDialogType: MutableStateFlow<PlaceOrderConfirmationResultDialogType?> = MutableStateFlow(null)
    val messageDialogType: StateFlow<PlaceOrderConfirmationResultDialogType?> = _messageDialogType.asStateFlow()

    /**
     * Returns the launched Job, so a caller can join it to wait until the new value is stored.
     */
    fun setShowSessionExpiredDialog(isShowSessionExpiredDialog: Boolean): Job =
        viewModelScope.launch {
            _isShowSessionExpiredDialog.update { isShowSessionExpiredDialog }
        }

    fun setShowLoadingDialog(isShowLoadingDialog: Boolean): Job =
        viewModelScope.launch {
            _isShowLoadingDialog.update { isShowLoadingDialog }
        }

    fun setMessageDialogType(messageDialogType: PlaceOrderConfirmationResultDialogType?): Job =
        viewModelScope.launch {
            _messageDialogType.update { messageDialogType }
        }

    /**
     * All order fields are forwarded as strings without parsing or checks. Each call starts its
     * own collection of postNewOrder, so calling it twice runs two independent submissions.
     */
    fun submitOrder(
        orderSide: String,
        stockCode: String,
        orderType: String,
        price: String,
        quantity: String,
        goodTilDate: String,
        exchangeCode: String,
        conditionType: String,
        triggerPrice: String,
        stopPrice: String,
    ): Job =
        viewModelScope.launch {
            // The session id and isUseCnDomain are read once per call, when the coroutine starts.
            postNewOrder(
                sessionId = this@TradeOrderConfirmationViewModel.loginSessionHandler.getSessionId(),
                orderSide = orderSide,
                stockCode = stockCode,
                orderType = orderType,
                price = price,
                quantity = quantity,
                goodTilDate = goodTilDate,
                exchangeCode = exchangeCode,
                conditionType = conditionType,
                triggerPrice = triggerPrice,
                stopPrice = stopPrice,
                isUseCnDomain = loginSessionHandler.isUseCnDomain()
            ).collect { result ->
                when (result) {
                    // Loading only raises the dialog; it is lowered only by the Error or Success
                    // branch, so a flow that ends without either leaves it showing.
                    ApiResult.Loading -> setShowLoadingDialog(true)
                    is ApiResult.Error -> {
                        setShowLoadingDialog(false)
                        // Session expiry shows its own dialog and leaves messageDialogType
                        // unchanged; a CustomGatewayException carries its code and message into
                        // PlaceOrderResultOther; any other exception falls back to the generic
                        // PlaceOrderResultFailed.
                        when (val exception = result.exception) {
                            is GatewayException.SessionExpiredException -> setShowSessionExpiredDialog(true)
                            is GatewayException.CustomGatewayException -> setMessageDialogType(
                                PlaceOrderConfirmationResultDialogType.PlaceOrderResultOther(
                                    errorCode = exception.errorCode,
                                    errorMessage = exception.errorMessage,
                                )
                            )
                            else -> setMessageDialogType(PlaceOrderConfirmationResultDialogType.PlaceOrderResultFailed)
                        }
                    }
                    is ApiResult.Success -> {
                        setShowLoadingDialog(false)
                        // The response's refNum becomes the reference number shown in the success
                        // dialog.
                        setMessageDialogType(
                            PlaceOrderConfirmationResultDialogType.PlaceOrderResultSuccess(
                                refNumber = result.data.refNum
                            )
                        )
                    }
                }
            }
        }

    private fun validateOrder(
        sessionId: String,
        orderSide: String,
        stockCode: String,
        orderType: String,
        price: String,
        quantity: String,
        goodTilDate: String,
        exchangeCode: String,
        conditionType: String,
        triggerPrice: String,
        stopPrice: String,
    ): Boolean {
        return true
    }
}
