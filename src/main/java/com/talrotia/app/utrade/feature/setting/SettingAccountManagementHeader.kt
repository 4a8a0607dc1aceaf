/*
 * Renders the account-management section header inside a lazy list item, handing
 * SettingSectionHeader the localized title and the caller's text style unchanged.
 */
package com.talrotia.app.utrade.feature.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// 账户管理 Header
@Composable
fun LazyItemScope.SettingAccountManagementHeader(
    textStyle: TextStyle
) {
    SettingSectionHeader(
        titleString = SR.strings.setting_account_management(),
        style = textStyle
    )
}
