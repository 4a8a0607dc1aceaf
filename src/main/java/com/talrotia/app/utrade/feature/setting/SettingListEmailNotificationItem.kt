/*
 * Renders the email-notification row of a settings lazy list as a 1dp inset divider followed by a
 * titled section container that hosts the notification control. The profile API result supplies
 * the current state, and each toggle goes straight to the caller's callback without being handled
 * here.
 */
package com.talrotia.app.utrade.feature.setting

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class SettingListEmailNotificationItem(
    private val settingClientProfileApiResult: ApiResult<String?>,
    private val textStyle: TextStyle,
    private val onEnabledEmailNotification: (enabled: Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        HorizontalDivider(
            modifier = Modifier.padding(start = 24.dp),
            thickness = 1.dp,
            color = SR.colors.border_primary.invoke(),
        )
        SettingSectionItemContainer(
            title = SR.strings.setting_change_email_notification.invoke(),
            style = textStyle,
        ) {
            // When the API result carries no success data, an empty string is passed instead, so
            // this content always receives a non-null state.
            EmailNotificationContent(
                emailNotificationState = settingClientProfileApiResult.successData ?: "",
                onEnabledEmailNotification = onEnabledEmailNotification,
                textStyle = textStyle,
            )(this)
        }
    }
}
