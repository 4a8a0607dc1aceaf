/*
 * Registers the important-notice destination in the navigation graph using the route, arguments
 * and deep links of UtradeNavTarget.ImportantNotice. When the destination composes, it shows both
 * app bars and puts a header in the shared app state whose back action pops the back stack. It
 * then shows the notice screen and sends each tapped URL to the external web view.
 */
package com.talrotia.app.utrade.feature.important_notice

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.navigation.navigateToExternalWebView
import com.talrotia.app.utrade.top.ImportantNoticeHeaderState
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

internal fun NavGraphBuilder.importantNoticeGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler
) {
    composable(
        route = UtradeNavTarget.ImportantNotice.route,
        arguments = UtradeNavTarget.ImportantNotice.arguments,
        deepLinks = UtradeNavTarget.ImportantNotice.deepLinks
    ) {
        // This runs in the destination's composable content, so the bar flags are set again each
        // time this content composes.
        appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)

        val onBackClick: () -> Unit = { appState.navController.popBackStack() }

        // This overwrites the header state shared through appState, so the header follows this
        // screen while it is shown.
        appState.headerState.value = ImportantNoticeHeaderState(
            "",
            onBackClick
        )

        // The tapped URL string is passed unchanged to the external web view navigation.
        val onExternalWebView = { avenueData: String ->
            appState.navController.navigateToExternalWebView(avenueData)
        }
        ImportantNoticeScreen(
            onClickUrl = onExternalWebView
        )
    }
}
