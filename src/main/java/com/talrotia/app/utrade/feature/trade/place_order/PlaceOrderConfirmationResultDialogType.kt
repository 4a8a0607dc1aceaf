/*
 * Closed set of outcomes for the order-confirmation result dialog, each usable wherever a
 * MessageDialogType is expected.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import com.talrotia.app.utrade.compose.dialog.MessageDialogType

sealed interface PlaceOrderConfirmationResultDialogType : MessageDialogType {
    data class PlaceOrderResultSuccess(
        val refNumber: String?
    ) : PlaceOrderConfirmationResultDialogType

    /**
     * Both fields are nullable, so a dialog showing this case must cope with a missing code or
     * message.
     */
    data class PlaceOrderResultOther(
        val errorCode: String?,
        val errorMessage: String?
    ) : PlaceOrderConfirmationResultDialogType

    data object PlaceOrderResultFailed : PlaceOrderConfirmationResultDialogType
}
