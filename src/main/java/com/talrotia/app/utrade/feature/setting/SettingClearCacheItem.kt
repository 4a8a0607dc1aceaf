/*
 * Renders the clear-cache row of the settings list; the click handler is passed straight through,
 * so the caller decides what clearing does and when.
 */
package com.talrotia.app.utrade.feature.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// 清除缓存
@Composable
fun LazyItemScope.SettingClearCacheItem(
    onClearCacheClicked: () -> Unit,
    textStyle: TextStyle
) {
    SettingSectionItem(
        onClick = onClearCacheClicked,
        title = SR.strings.setting_clear_cache(),
        style = textStyle
    )
}
