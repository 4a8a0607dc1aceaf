/*
 * Defines the message dialogs the change-username screen can show: empty input, success, and
 * failure with an optional title and a message from the error.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.change_username

import com.talrotia.app.utrade.compose.dialog.MessageDialogType

sealed interface SettingChangeUsernameDialogType : MessageDialogType {
    data object ChangeUsernameEmpty : SettingChangeUsernameDialogType
    data object ChangeUsernameSuccess : SettingChangeUsernameDialogType
    data class ChangeUsernameFailed(
        val title: String? = null,
        val message: String?,
    ) : SettingChangeUsernameDialogType
}
