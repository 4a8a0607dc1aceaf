/*
 * Renders the notification row of the settings list, which opens the notification setting page
 * through the supplied NavHostController when clicked.
 */
package com.talrotia.app.utrade.feature.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavHostController
import com.talrotia.app.utrade.feature.setting.internal_page.SettingPage
import com.talrotia.app.utrade.navigation.navigateToSettingPage
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// 通知 Item
@Composable
fun LazyItemScope.SettingNotificationItem(
    textStyle: TextStyle,
    navController: NavHostController
) {
    // Navigation runs only inside the click lambda, not while composing, so recomposition alone
    // never navigates.
    SettingSectionItem(
        onClick = {
            navController.navigateToSettingPage(
                SettingPage.Notification
            )
        },
        title = SR.strings.setting_notification(),
        style = textStyle
    )
}
