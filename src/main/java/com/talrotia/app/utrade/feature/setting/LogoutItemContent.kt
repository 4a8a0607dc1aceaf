/*
 * Builds the settings row that shows the account id as its title with a logout button beside it,
 * passing the logout callback straight through to that button.
 */
package com.talrotia.app.utrade.feature.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

internal class LogoutItemContent(
    private val accountId: String,
    private val textStyle: TextStyle,
    private val onLogoutClick: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Inside the content lambda, this must be a RowScope, since that is what the button's
        // invoke takes; it is passed along explicitly.
        SettingSectionItemContainer(
            title = accountId,
            content = {
                LogoutButtonContent(
                    onLogoutClick = onLogoutClick,
                    textStyle = textStyle,
                )(this)
            },
            style = textStyle,
        )
    }

}
