/*
 * Renders the language picker as three selectable rows in a titled container. The app locale read
 * from the context is mapped to an index that marks one row as selected. Tapping any row, even the
 * selected one, passes that row's locale to onChangeLanguage.
 */
package com.talrotia.app.utrade.feature.setting

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class SettingListLanguageItem(
    private val context: Context,
    private val textStyle: TextStyle,
    private val onChangeLanguage: (AppLocale) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val currentLocale = context.getCurrentAppLocale()
        // Because this when returns a value, it must cover every AppLocale case, so a new locale
        // won't compile until it gets an index here; SC, for example, gives 1 and selects the
        // second row.
        val selectedLanguageIndex = when (currentLocale) {
            AppLocale.TC -> 0
            AppLocale.SC -> 1
            AppLocale.EN -> 2
        }

        SettingSectionItemContainer(
            title = SR.strings.setting_language.invoke(),
            style = textStyle,
        ) {
            // Row labels are fixed literals, each written in its own script, so they stay the same
            // whatever locale is active.
            SettingSelectableItem(
                onClick = { onChangeLanguage(AppLocale.TC) },
                title = "繁體",
                style = textStyle,
                selected = selectedLanguageIndex == 0,
            )
            SettingSelectableItem(
                onClick = { onChangeLanguage(AppLocale.SC) },
                title = "简体",
                style = textStyle,
                selected = selectedLanguageIndex == 1,
            )
            SettingSelectableItem(
                onClick = { onChangeLanguage(AppLocale.EN) },
                title = "English",
                style = textStyle,
                selected = selectedLanguageIndex == 2,
            )
        }
    }
}
