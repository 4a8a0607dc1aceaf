/*
 * Shows a yes/no pair of selectable options for email notifications, driven by a string state that
 * each option compares against "Y" or "N". Picking an option reports true or false through the
 * callback; this class never updates the state itself, so the caller must pass a new state back
 * for the selection to move.
 */
package com.talrotia.app.utrade.feature.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class EmailNotificationContent(
    private val emailNotificationState: String,
    private val onEnabledEmailNotification: (Boolean) -> Unit,
    private val textStyle: TextStyle,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // With state "Y" this option is selected and disabled, leaving only "No" tappable; any
        // state other than "Y" or "N" leaves both options unselected and enabled.
        SettingSelectableItem(
            selected = emailNotificationState == "Y",
            onClick = {
                onEnabledEmailNotification(true)
            },
            enabled = emailNotificationState != "Y",
            title = SR.strings.setting_change_email_notification_yes(),
            style = textStyle,
        )
        // Mirrors the first option: state "N" selects and disables it, and tapping it reports
        // false.
        SettingSelectableItem(
            selected = emailNotificationState == "N",
            onClick = {
                onEnabledEmailNotification(false)
            },
            enabled = emailNotificationState != "N",
            title = SR.strings.setting_change_email_notification_no(),
            style = textStyle,
        )
    }

}
