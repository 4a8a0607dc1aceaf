/*
 * Renders the notification section header inside a lazy list item, giving SettingSectionHeader the
 * localized title and the caller's text style.
 */
package com.talrotia.app.utrade.feature.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// 通知 Header
@Composable
fun LazyItemScope.SettingNotificationHeader(
    textStyle: TextStyle
) {
    SettingSectionHeader(
        titleString = SR.strings.setting_screen_notification(),
        style = textStyle
    )
}
