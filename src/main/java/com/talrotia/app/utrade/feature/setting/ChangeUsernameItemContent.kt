/*
 * Renders the change-username entry of the settings list: a divider inset from the start, followed
 * by a clickable item whose click navigates to the change-username page. Construction fixes the
 * style and controller; invoke composes the row and keeps no state of its own.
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
 * Fields are read on every composition and never reassigned.
 */
internal class ChangeUsernameItemContent(
    private val textStyle: TextStyle,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Same 1dp divider as the sibling rows, so the entries line up visually.
        HorizontalDivider(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                ),
            thickness = 1.dp,
            color = SR.colors.border_primary(),
        )
        // Navigation happens only on click, never during composition.
        SettingSectionItem(
            onClick = {
                navController.navigateToSettingPage(SettingPage.ChangeUsername)
            },
            title = SR.strings.setting_change_username(),
            style = textStyle,
        )
    }

}
