/*
 * Renders the about-app section header in a settings lazy list by passing the localized title and
 * the caller's text style to SettingSectionHeader.
 */
package com.talrotia.app.utrade.feature.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// 关于应用 Header
@Composable
fun LazyItemScope.SettingAboutAppHeader(
    textStyle: TextStyle
) {
    SettingSectionHeader(
        titleString = SR.strings.setting_about_app(),
        style = textStyle
    )
}
