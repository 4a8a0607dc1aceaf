/*
 * Lists the message dialogs the forced password change screen can raise. Each failed input check
 * has its own dialog, and there is one for success and one for a server failure that carries text.
 */
package com.talrotia.app.utrade.feature.login.force_change_password

import com.talrotia.app.utrade.compose.dialog.MessageDialogType

sealed interface ForceChangePasswordDialogType : MessageDialogType {
    data object ForceChangePasswordOldPasswordEmpty : ForceChangePasswordDialogType
    data object ForceChangePasswordNewPasswordEmpty : ForceChangePasswordDialogType
    data object ForceChangePasswordConfirmNewPasswordEmpty : ForceChangePasswordDialogType
    data object ForceChangePasswordNewPasswordNoMatch : ForceChangePasswordDialogType
    data object ForceChangePasswordSuccess : ForceChangePasswordDialogType
    /**
     * Carries the failure text to show. The title defaults to null, and the view model in this
     * document only ever fills message.
     */
    data class ForceChangePasswordFailed(
        val title: String? = null,
        val message: String?
    ) : ForceChangePasswordDialogType
}
