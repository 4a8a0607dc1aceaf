/*
 * Drives an order-modification screen. It sends a modify request through
 * PostTradeModifyOrderUseCase and turns each emitted ApiResult into three StateFlows that the UI
 * observes: a loading dialog, a session-expired dialog and a result dialog. It also mirrors the
 * repository's spread table, so addSpread and subtractSpread can step a price up or down through
 * FormatSpreadUseCase without suspending. The three dialog flows are changed only through their
 * setters, and both price-step methods read the same cached spread table.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.trade.FormatSpreadUseCase
import com.talrotia.app.utrade.data.domain.trade.PostTradeModifyOrderUseCase
import com.talrotia.app.utrade.data.domain.trade.SpreadRequest
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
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
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TradeOrderModificationViewModel
    @Inject
    constructor(
        @ApplicationContext applicationContext: Context,
        quoteseResourceDataRepository: QuoteseResourceDataRepository,
        private val postModifyOrder: PostTradeModifyOrderUseCase,
        private val formatSpread: FormatSpreadUseCase,
        private val loginSessionHandler: LoginSessionHandler,
    ) : ViewModel() {
        // Becomes true only when the gateway reports an expired session; nothing here clears it,
        // so the observer must reset it through the setter.
        private val _isShowSessionExpiredDialog = MutableStateFlow(false)
        val isShowSessionExpiredDialog: StateFlow<Boolean> = _isShowSessionExpiredDialog.asStateFlow()
        // Each setter launches a coroutine on viewModelScope and replaces the whole value, so the
        // new state is applied after the call returns rather than inside it.
        fun setShowSessionExpiredDialog(isShowSessionExpiredDialog: Boolean) = viewModelScope.launch { _isShowSessionExpiredDialog.update { isShowSessionExpiredDialog } }

        private val _isShowLoadingDialog = MutableStateFlow(false)
        val isShowLoadingDialog: StateFlow<Boolean> = _isShowLoadingDialog.asStateFlow()
        fun setShowLoadingDialog(isShowLoadingDialog: Boolean) = viewModelScope.launch { _isShowLoadingDialog.update { isShowLoadingDialog } }

        // Null means no result dialog is shown; any non-null type asks the UI to show the matching
        // message.
        private val _messageDialogType = MutableStateFlow<ModifyOrderResultDialogType?>(null)
        val messageDialogType: StateFlow<ModifyOrderResultDialogType?> = _messageDialogType.asStateFlow()
        fun setMessageDialogType(messageDialogType: ModifyOrderResultDialogType?) = viewModelScope.launch { _messageDialogType.update { messageDialogType } }




        // Collection starts eagerly when the view model is built, so the table can be ready before
        // the first price step. The value stays null until the repository emits, and the
        // price-step methods treat null as "no table yet".
        private val spreadTable: StateFlow<Map<String, LinkedHashMap<Double, Double>>?> =
            quoteseResourceDataRepository
                .spreadTable
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.Eagerly,
                    initialValue = null,
                )

        // Returns the launched Job, so a caller can cancel or join the request; every emission of
        // the use case's flow is handled in order on viewModelScope.
        fun submitModifyOrder(
            refNumber: String,
            stockCode: String,
            price: String,
            quantity: String,
        ): Job =
            viewModelScope.launch {
                // The session id and the domain flag are read when the coroutine runs, not when
                // submitModifyOrder is called.
                postModifyOrder(
                    loginSessionHandler.getSessionId(),
                    refNumber,
                    stockCode,
                    price,
                    quantity,
                    loginSessionHandler.isUseCnDomain(),
                ).collect { state ->
                    when (state) {
                        // The loading dialog stays up until an Error or Success arrives, because
                        // only those branches hide it.
                        ApiResult.Loading -> setShowLoadingDialog(true)

                        is ApiResult.Error -> {
                            setShowLoadingDialog(false)

                            // A session expiry shows only the session dialog. A custom gateway
                            // error passes its code and message through, and any other exception
                            // falls back to the generic failure dialog.
                            when (val exception = state.exception) {
                                is GatewayException.SessionExpiredException ->
                                    setShowSessionExpiredDialog(isShowSessionExpiredDialog = true)

                                is GatewayException.CustomGatewayException ->
                                    setMessageDialogType(
                                        ModifyOrderResultDialogType.ModifyOrderResultOther(
                                            exception.errorCode,
                                            exception.errorMessage,
                                        ),
                                    )

                                else ->
                                    setMessageDialogType(ModifyOrderResultDialogType.ModifyOrderResultFailed)
                            }
                        }

                        is ApiResult.Success -> {
                            setShowLoadingDialog(false)
                            // The success dialog carries the reference number from the response,
                            // not the refNumber argument that was sent.
                            setMessageDialogType(ModifyOrderResultDialogType.ModifyOrderResultSuccess(state.data.refNum))
                        }
                    }
                }
            }

        // For an HkSpreadRequest the step sizes come from the table entry for its spreadTypeId. If
        // the table is not loaded or has no such id, the current price is returned unchanged, so
        // the price simply does not move. Other request types pass a null table to the use case.
        fun addSpread(spreadRequest: SpreadRequest): Double {
            val spreadPriceList =
                when (spreadRequest) {
                    is SpreadRequest.HkSpreadRequest ->
                        spreadTable.value?.get(spreadRequest.spreadTypeId) ?: return spreadRequest.currentPrice

                    else -> null
                }

            return formatSpread.addSpread(spreadRequest, spreadPriceList)
        }

        // Looks up the same table as addSpread and falls back to the current price in the same
        // way.
        fun subtractSpread(spreadRequest: SpreadRequest): Double {
            val spreadPriceList =
                when (spreadRequest) {
                    is SpreadRequest.HkSpreadRequest ->
                        spreadTable.value?.get(spreadRequest.spreadTypeId) ?: return spreadRequest.currentPrice

                    else -> null
                }

            return formatSpread.subtractSpread(spreadRequest, spreadPriceList)
        }

        private fun validateOrder(
            sessionId: String,
            strRef: String,
            stockCode: String,
            strPrice: String,
            strQty: String,
        ): Boolean {
            return true
        }
    }
