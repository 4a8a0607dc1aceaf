/*
 * Lists the two dialogs the transaction history screen can show: a network error whose text comes
 * from a shared string resource id, and an error that carries its own message and an optional
 * title.
 */
package com.talrotia.app.utrade.feature.fund.deposit.model

import com.talrotia.app.utrade.compose.dialog.MessageDialogType
import com.talrotia.app.utrade.shared.resource.SR

sealed interface FundTransactionHistoryMessageDialogType: MessageDialogType {
    data class CustomError(val title: String? = null, val message: String): FundTransactionHistoryMessageDialogType
    data object NetworkError: FundTransactionHistoryMessageDialogType {
        val stringRes = SR.strings.network_error.resourceId
    }
}
