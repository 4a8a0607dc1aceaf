/*
 * Renders the HKIDR row of a settings lazy list as an inset divider above a tappable item. Tapping
 * the item opens the in-app web view for the HKIDR landing through the supplied navigation
 * controller.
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

import com.talrotia.app.utrade.feature.web.WebAPILanding
import com.talrotia.app.utrade.navigation.navigateToWebView
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class SettingListHkidrItem(
    private val textStyle: TextStyle,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        HorizontalDivider(
            modifier = Modifier.padding(start = 24.dp),
            thickness = 1.dp,
            color = SR.colors.border_primary.invoke(),
        )
        // Navigation runs only inside the click handler, not during composition, so recomposing
        // the list never opens the web view.
        SettingSectionItem(
            onClick = { navController.navigateToWebView(WebAPILanding.HKIDR) },
            title = SR.strings.menu_hkidr.invoke(),
            style = textStyle,
        )
    }
}
