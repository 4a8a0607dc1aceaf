/*
 * Defines the cash-in message dialog kinds: a custom error with an optional title, or a network
 * error.
 */
package com.talrotia.app.utrade.feature.fund.deposit.model

import com.talrotia.app.utrade.compose.dialog.MessageDialogType

sealed interface FundCashInMessageDialogType : MessageDialogType {
    data class CustomError(val title: String? = null, val message: String) : FundCashInMessageDialogType
    data object NetworkError : FundCashInMessageDialogType
}
