/*
 * Lists the message dialogs the change password flow can show. Fixed cases cover success, each
 * empty field and a new password mismatch. One failure case carries an optional title and message.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.change_password

import com.talrotia.app.utrade.compose.dialog.MessageDialogType

interface SettingChangePasswordDialogType : MessageDialogType {
    data object ChangePasswordSuccess : SettingChangePasswordDialogType
    data object ChangePasswordOldPasswordEmpty : SettingChangePasswordDialogType
    data object ChangePasswordNewPasswordEmpty : SettingChangePasswordDialogType
    data object ChangePasswordConfirmNewPasswordEmpty : SettingChangePasswordDialogType
    data object ChangePasswordNewPasswordNoMatch : SettingChangePasswordDialogType
    /**
     * It is the only case that holds data. The title defaults to null but the message must be
     * given, even if null.
     */
    data class ChangePasswordFailed(
        val title: String? = null,
        val message: String?,
    ) : SettingChangePasswordDialogType
}
