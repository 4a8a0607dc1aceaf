/*
 * Defines the closed set of dialogs the fund registration flow can show. Each fixed case holds a
 * string resource id taken from SR when the object is first initialised. The cases are grouped
 * into error and reminder families, so a caller can branch on the family and read stringRes
 * without matching the exact case.
 */
package com.talrotia.app.utrade.feature.fund.deposit.model

import com.talrotia.app.utrade.compose.dialog.MessageDialogType
import com.talrotia.app.utrade.shared.resource.SR

sealed interface FundRegistrationMessageDialogType: MessageDialogType {
    data object NetworkError: FundRegistrationMessageDialogType {
        val stringRes = SR.strings.network_error.resourceId
    }

    /**
     * Each error case passes its resource id to this constructor, so every subclass exposes
     * stringRes the same way.
     */
    sealed class ErrorMessageDialogType(val stringRes: Int): FundRegistrationMessageDialogType {
        data object Bank: ErrorMessageDialogType(SR.strings.trade_deposit_edda_register_error_bankAccount.resourceId)
        data object Name: ErrorMessageDialogType(SR.strings.trade_deposit_edda_register_error_name.resourceId)
    }

    /**
     * Reminder cases follow the same pattern as the error family above.
     */
    sealed class MessageMessageDialogType(val stringRes: Int): FundRegistrationMessageDialogType {
        data object AuthorizedBank: MessageMessageDialogType(SR.strings.trade_deposit_edda_register_reminder_bankAccount.resourceId)
        data object IdentityTypeMessage: MessageMessageDialogType(SR.strings.trade_deposit_edda_register_reminder_identityType.resourceId)
        data object AccountNumber: MessageMessageDialogType(SR.strings.trade_deposit_edda_register_reminder_accountNumber.resourceId)
    }

    /**
     * Carries runtime text in place of a resource id. The title may be left null.
     */
    data class CustomError(val title: String? = null, val message: String): FundRegistrationMessageDialogType
}
