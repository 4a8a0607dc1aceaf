package com.talrotia.app.utrade.feature.menu

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.component.AppBackHandler
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

/**
 * The main menu, opened by the footer's Menu button: a full screen without the app bars. Its items
 * navigate on from here, so back returns to the menu; close pops it.
 */
internal fun NavGraphBuilder.mainMenuGraph(
    appState: AppState,
    onLogout: () -> Unit,
    exitApp: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler,
) {
    navigation(
        route = UtradeNavTarget.Menu.route,
        startDestination = UtradeNavTarget.Menu.Main.route,
    ) {
        composable(
            route = UtradeNavTarget.Menu.Main.route,
            arguments = UtradeNavTarget.Menu.Main.arguments,
            deepLinks = UtradeNavTarget.Menu.Main.deepLinks,
        ) {
            appState.setAppBars(false, false)
            exitApp?.let { AppBackHandler(appState, loginSessionHandler, it) }
            val onDismiss = remember(appState) { { appState.navController.popBackStack(); Unit } }
            MainMenuScreen(
                onDismissRequest = onDismiss,
                onLogout = onLogout,
                navHostController = appState.navController,
                isLoggedIn = loginSessionHandler.isLoggedIn(),
            )
        }
    }
}
