package com.talrotia.app.utrade.feature.setting.internal_page.price_up_down

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Keeps one shared lambda instance, created once, for showing this screen.
 */
public object `ComposableSingletons$SettingPriceUpDownScreenKt` {
    // Shows the screen with a plain modifier and its default view model.
    internal val `lambda-1`: @Composable () -> Unit = {
        SettingPriceUpDownScreen(Modifier)
    }
}
