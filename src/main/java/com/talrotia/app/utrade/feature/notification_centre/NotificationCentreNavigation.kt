/*
 * Registers a nested navigation graph for the notification centre whose only destination, the main
 * screen, is also its start. Each time that destination is composed, it sets the app bars and
 * header, picks which tab list to show, builds a pager state starting on the requested tab, and
 * hands both to NotificationCentreScreen.
 */
package com.talrotia.app.utrade.feature.notification_centre

import androidx.compose.foundation.pager.rememberPagerState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.top.Level2HeaderState
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

internal fun NavGraphBuilder.notificationCentreGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler
) {
    // Navigating to the graph's own route lands on the Main destination because it is the start
    // destination.
    navigation(
        startDestination = UtradeNavTarget.NotificationCentre.Main.route,
        route = UtradeNavTarget.NotificationCentre.route
    ) {
        composable(
            route = UtradeNavTarget.NotificationCentre.Main.route, // The actual route being navigated to
            arguments = UtradeNavTarget.NotificationCentre.Main.arguments, // Arguments of the destination
            deepLinks = UtradeNavTarget.NotificationCentre.Main.deepLinks  // Deep link to the destination
        ) { backStackEntry ->
            appState.setAppBars(true, true)
            // The header is an anonymous subclass whose back action pops this screen off the
            // navigation back stack.
            appState.headerState.value = object : Level2HeaderState("", {
                appState.navController.popBackStack()
            }) {}

            // The && short-circuits, so the quotation right is only read when the user is logged
            // in.
            val isStreamingRight =
                loginSessionHandler.isLoggedIn && ConfigurationUtils.currentQuotationRight.hkRight.isStreamingRight()

            // This is recomputed on every recomposition, so the list can switch when login or the
            // quotation right changes.
            val tabs = if (isStreamingRight) {
                NotificationCentreTab.tabs
            } else {
                NotificationCentreTab.tabsBeforeLogin
            }
            // Open on the tab given in the "tab" argument, or the first tab if it is not in the list
            val tab = NotificationCentreTab.fromCode(backStackEntry.arguments?.getString("tab").orEmpty())
            // indexOf gives -1 for a tab missing from the chosen list, and coerceAtLeast turns
            // that into page 0. initialPage is only used when the state is first remembered, while
            // pageCount is a lambda read from the current list.
            val pagerState = rememberPagerState(initialPage = tabs.indexOf(tab).coerceAtLeast(0), pageCount = { tabs.size })

            NotificationCentreScreen(
                onSessionExpired = onSessionExpired,
                navController = appState.navController,
                tabs = tabs,
                state = pagerState
            )
        }
    }
}
