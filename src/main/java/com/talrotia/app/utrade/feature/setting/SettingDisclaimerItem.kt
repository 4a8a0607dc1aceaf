/*
 * Renders the disclaimer row of the settings list: an inset divider followed by a clickable item
 * that opens the disclaimer page through the supplied NavHostController.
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

// 免责声明
@Composable
fun LazyItemScope.SettingDisclaimerItem(
    textStyle: TextStyle,
    navController: NavHostController
) {
    // Emitted before the row in the same item scope, inset 24dp from the start edge, 1dp thick, in
    // the primary border colour.
    HorizontalDivider(
        modifier = Modifier.padding(start = 24.dp),
        thickness = 1.dp,
        color = SR.colors.border_primary()
    )

    SettingSectionItem(
        onClick = {
            navController.navigateToSettingPage(
                SettingPage.Disclaimer
            )
        },
        title = SR.strings.login_disclaimer(),
        style = textStyle
    )
}
