/*
 * Builds the login list's disclaimer entry, which opens the disclaimer screen when tapped.
 */
package com.talrotia.app.utrade.feature.login

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.navigation.navigateToDisclaimer

internal class DisclaimerItem(
    private val appState: AppState,
) {
/**     * Item content for the login list.     */
    @Composable
    fun Item(itemScope: LazyItemScope) {
        // The lambda reads the navigation controller from app state when the tap happens, not when
        // the item is composed.
        BottomDisclaimer(
            onDisclaimerClick = {
                navigateToDisclaimer(navController = appState.navController)
            }
        )
    }
}
