/*
 * Shows the app icon in the login list at 65 percent of the available width; it only responds to
 * taps while DebugConfiguration.isDebugging is true.
 */
package com.talrotia.app.utrade.feature.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.talrotia.app.utrade.debug.DebugConfiguration

internal class UtradeIconItem(
    private val isShowUatQuickLoginDialog: MutableState<Boolean>,
) {
/**     * Item content for the login list.     */
    @Composable
    fun Item(itemScope: LazyItemScope) {
        UtradeIcon(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.65f)
                .clickable(enabled = DebugConfiguration.isDebugging) {
                    // A tap only ever sets the shared flag to true; clearing it is left to whoever
                    // owns that state.
                    isShowUatQuickLoginDialog.value = true
                }
        )
    }
}
