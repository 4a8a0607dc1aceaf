/*
 * Lists the message dialogs the fund deposit main screen can show as a closed set of
 * MessageDialogType cases. Four cases are fixed objects, and one carries caller-supplied text.
 */
package com.talrotia.app.utrade.feature.fund.deposit.model

import com.talrotia.app.utrade.compose.dialog.MessageDialogType

sealed interface FundMainMessageDialogType: MessageDialogType {
    data object NetworkError: FundMainMessageDialogType
    data object EddaInfo: FundMainMessageDialogType
    data object EddaStatusProcessing: FundMainMessageDialogType
    data object EddaStatusRejected: FundMainMessageDialogType
    data class CustomMessage(val title: String? = null, val message: String): FundMainMessageDialogType
}
