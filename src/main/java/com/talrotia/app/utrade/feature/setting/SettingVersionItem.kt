/*
 * Renders the version row, delegating its click to the caller.
 */
package com.talrotia.app.utrade.feature.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// 版本
@Composable
fun LazyItemScope.SettingVersionItem(
    onVersionClicked: () -> Unit,
    textStyle: TextStyle
) {
    SettingSectionItem(
        onClick = onVersionClicked,
        title = "${SR.strings.login_version()} 5.0.0.0",
        style = textStyle
    )
}
