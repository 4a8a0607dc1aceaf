/*
 * Holds fixed composable lambdas for the setting screen as static fields, so each caller reuses
 * one instance instead of building a new lambda. Most render sample content with no-op click
 * handlers: two full screens that differ only in the loading flag, a section header, a language
 * picker row, and plain section items.
 */
package com.talrotia.app.utrade.feature.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal object ComposableSingletonsSettingMainScreenKt {

    /**
     * Draws a divider indented 24dp from the start, then 30dp of empty space; it needs a
     * LazyItemScope receiver, so it is meant to be emitted as a lazy list item.
     */
    @JvmField
    val lambda_1: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier.padding(start = 24.dp),
            thickness = 1.dp,
            color = SR.colors.border_primary(),
        )
        Spacer(modifier = Modifier.height(30.dp))
    }

    @JvmField
    val lambda_2: @Composable () -> Unit = {
        SettingMainScreen(
            modifier = Modifier.fillMaxSize(),
            onBackClick = {},
            onLogoutClick = {},
            onLocaleSelected = { _ -> },
            isLoading = false,
            userId = "123456",
            navController = rememberNavController(),
        )
    }

    /**
     * Same as lambda_2 except that isLoading is true, which shows the screen in its loading state.
     */
    @JvmField
    val lambda_3: @Composable () -> Unit = {
        SettingMainScreen(
            modifier = Modifier.fillMaxSize(),
            onBackClick = {},
            onLogoutClick = {},
            onLocaleSelected = { _ -> },
            isLoading = true,
            userId = "123456",
            navController = rememberNavController(),
        )
    }

    @JvmField
    val lambda_4: @Composable () -> Unit = {
        SettingSectionHeader("Language/Colour")
    }

    /**
     * Lays out three selectable items in the row with only the first one selected; lambda_6 passes
     * this as its row content.
     */
    @JvmField
    val lambda_5: @Composable RowScope.() -> Unit = {
        SettingSelectableItem(onClick = { }, title = "繁體", selected = true)
        SettingSelectableItem(onClick = { }, title = "简体", selected = false)
        SettingSelectableItem(onClick = { }, title = "English", selected = false)
    }

    @JvmField
    val lambda_6: @Composable () -> Unit = {
        SettingSectionItemContainer(title = "Language", content = lambda_5)
    }

    @JvmField
    val lambda_7: @Composable () -> Unit = {
        SettingSectionItem(onClick = { }, title = SR.strings.setting_up_down_color())
    }

    /**
     * Unlike lambda_7, this passes enabled = false, so the item is shown in its disabled state.
     */
    @JvmField
    val lambda_8: @Composable () -> Unit = {
        SettingSectionItem(onClick = { }, title = SR.strings.setting_about_app(), enabled = false)
    }
}
