/*
 * Renders the price up/down colour row: an inset divider, then a clickable item that opens the
 * PriceUpDown setting page via the caller's NavHostController.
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

// 行情上涨/下跌颜色 Item
@Composable
fun LazyItemScope.SettingPriceUpDownItem(
    textStyle: TextStyle,
    navController: NavHostController
) {
    // Same divider as the disclaimer row: placed before the item in this scope, with 24dp start
    // padding, 1dp thickness and the primary border colour.
    HorizontalDivider(
        modifier = Modifier.padding(start = 24.dp),
        thickness = 1.dp,
        color = SR.colors.border_primary()
    )

    // Navigation is requested only on click; the title uses the up/down colour string.
    SettingSectionItem(
        onClick = {
            navController.navigateToSettingPage(
                SettingPage.PriceUpDown
            )
        },
        title = SR.strings.setting_up_down_color(),
        style = textStyle
    )
}
