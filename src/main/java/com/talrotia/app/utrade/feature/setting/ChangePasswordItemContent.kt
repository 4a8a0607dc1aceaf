/*
 * Renders the change-password entry of the settings list: a start-inset divider, then a clickable
 * item that navigates to the change-password page through the injected navigation controller. Its
 * layout matches the other settings rows and differs only in title and target page.
 */
package com.talrotia.app.utrade.feature.setting

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.talrotia.app.utrade.feature.setting.internal_page.SettingPage
import com.talrotia.app.utrade.navigation.navigateToSettingPage
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Holds only the style and navigation controller; each invoke call redraws the row from them.
 */
internal class ChangePasswordItemContent(
    private val textStyle: TextStyle,
    private val navController: NavHostController,
) {

    /**
     * Emits the divider first, then the item, inside the caller's lazy list entry.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        HorizontalDivider(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                ),
            thickness = 1.dp,
            color = SR.colors.border_primary(),
        )
        // The click lambda captures the controller, so navigation uses whichever controller this
        // instance was built with.
        SettingSectionItem(
            onClick = {
                navController.navigateToSettingPage(SettingPage.ChangePassword)
            },
            title = SR.strings.setting_change_password(),
            style = textStyle,
        )
    }

}
