/*
 * Renders a settings section header titled from the setting_language_color string resource and
 * styled with the caller's text style.
 */
package com.talrotia.app.utrade.feature.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Holds only the text style, so the header has no state or callbacks of its own.
 */
internal class SettingListLanguageHeader(
    private val textStyle: TextStyle,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SettingSectionHeader(
            titleString = SR.strings.setting_language_color.invoke(),
            style = textStyle,
        )
    }
}
