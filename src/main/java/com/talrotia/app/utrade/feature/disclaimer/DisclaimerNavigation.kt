/*
 * Registers the disclaimer as a dialog destination with its arguments and deep links. The dialog
 * shows DisclaimerScreen and closes by popping the back stack when the screen's onBack fires.
 */
package com.talrotia.app.utrade.feature.disclaimer

import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

internal fun NavGraphBuilder.disclaimerGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler,
) {
    dialog(
        route = UtradeNavTarget.Disclaimer.route,
        arguments = UtradeNavTarget.Disclaimer.arguments,
        deepLinks = UtradeNavTarget.Disclaimer.deepLinks,
        dialogProperties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnClickOutside = false,
        )
    ) {
        // Remembered per appState, so recompositions reuse a single callback.
        val onBack = remember<() -> Unit>(appState) { { appState.navController.popBackStack() } }
        DisclaimerScreen(onBack = onBack)
    }
}
