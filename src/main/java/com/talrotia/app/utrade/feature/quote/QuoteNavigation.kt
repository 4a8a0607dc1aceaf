/*
 * Builds a nested navigation graph for quotes whose start and only destination shows QuoteScreen.
 * Entering that destination sets the app bars to show only the top bar, and hands the screen the
 * current login state and the "code" route argument. It also gives the screen a link callback that
 * moves to the external web view.
 */
package com.talrotia.app.utrade.feature.quote

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.component.AppBackHandler
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.navigation.navigateToExternalWebView
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun NavGraphBuilder.quoteGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler,
) = navigation(
    startDestination = UtradeNavTarget.Quote.Main.route,
    route = UtradeNavTarget.Quote.route,
) {
    composable(
        route = UtradeNavTarget.Quote.Main.route,
        arguments = UtradeNavTarget.Quote.Main.arguments,
        deepLinks = UtradeNavTarget.Quote.Main.deepLinks,
    ) { backStackEntry ->
        appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = false)
        // The back handler is installed only when a system back callback is supplied; with null,
        // no handler is set.
        onSystemBackButtonClick?.let { AppBackHandler(appState, loginSessionHandler, it) }

        // The code argument is null when the back stack entry carries no arguments or no "code"
        // value.
        QuoteScreen(
            onUrl = { url ->
                // Open the link in the external web view on the main thread
                appState.coroutineScope.launch {
                    // The lambda returns true right away, because launch does not wait for this
                    // navigation to run.
                    withContext(Dispatchers.Main) {
                        appState.navController.navigateToExternalWebView(url)
                    }
                }
                true
            },
            appState = appState,
            isLoggedIn = loginSessionHandler.isLoggedIn(),
            code = backStackEntry.arguments?.getString("code")
        )
    }
}
