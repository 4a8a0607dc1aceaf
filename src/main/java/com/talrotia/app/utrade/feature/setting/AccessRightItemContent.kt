/*
 * Renders one settings list row: a thin divider, then a clickable item titled with the
 * access-right string that, when tapped, asks the navigation controller to open the access-right
 * settings page. The style and controller are fixed at construction, and the composable invoke
 * draws the row inside a lazy list item each time it runs.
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

// Access Right
internal class AccessRightItemContent(
    private val textStyle: TextStyle,
    private val navController: NavHostController,
) {

    /**
     * Called from a lazy list item; the divider is emitted before the clickable item within the
     * same list entry.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The 24dp start padding insets the divider from the leading edge instead of running the
        // full width.
        HorizontalDivider(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                ),
            thickness = 1.dp,
            color = SR.colors.border_primary(),
        )
        // Tapping does nothing but navigate; this class holds no state that could change.
        SettingSectionItem(
            onClick = {
                navController.navigateToSettingPage(SettingPage.AccessRight)
            },
            title = SR.strings.setting_access_right(),
            style = textStyle,
        )
    }

}
