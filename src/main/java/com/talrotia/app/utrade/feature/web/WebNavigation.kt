/*
 * Registers three destinations: an in-app web graph driven by a WebAPILanding, an external web
 * view and a PDF viewer. Each destination shows the top bar and hides the bottom bar. It then
 * publishes its own header state into appState.headerState and renders its screen. The web
 * destinations build one WebViewNavigator and hand it to both the header and the screen, so the
 * refresh button drives the page being shown. Back pops the nav controller's back stack in all
 * three.
 */
package com.talrotia.app.utrade.feature.web

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.talrotia.app.shared.codec.urlencoder.urlDecodeOrNull
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.app.utrade.webview.rememberWebViewNavigator
import com.talrotia.app.utrade.webview.rememberWebViewState
import kotlinx.coroutines.Dispatchers

internal fun NavGraphBuilder.webGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler,
) = navigation(
    startDestination = UtradeNavTarget.WebView.Main.route,
    route = UtradeNavTarget.WebView.route,
) {
    composable(
        route = UtradeNavTarget.WebView.Main.route,
        arguments = UtradeNavTarget.WebView.Main.arguments,
        deepLinks = UtradeNavTarget.WebView.Main.deepLinks,
    ) { backStackEntry ->
        fun onBack() {
            // Removes this destination. The system back handler and the header's back arrow both
            // end up here.
            appState.navController.popBackStack()
        }

        val context = LocalContext.current
        // Called during composition, so it runs again on every recomposition of this destination.
        appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = false)
        val landingRoute = backStackEntry.arguments?.getString("landing")
        // getLanding may return null, for example when the "landing" argument is missing. The
        // lines below then fall back to an empty title and url.
        val landing = WebAPILanding.getLanding(landingRoute)
        val title = landing?.titleRes?.let { stringResource(it) } ?: ""
        // The url comes from landing.handle with the context and login session handler. An empty
        // string is used when there is no landing.
        val url = landing?.handle(context, loginSessionHandler) ?: ""
        val webViewState = rememberWebViewState(url = url)
        val webViewNavigator = rememberWebViewNavigator()
        val coroutineScope = rememberCoroutineScope { Dispatchers.Main }
        // Keyed on appState, so BackHandler gets a stable callback across recompositions.
        val onBackClick = remember(appState) {
            { onBack() }
        }
        BackHandler(onBack = onBackClick)

        // Assigned during composition, so each recomposition replaces the shared header with a
        // fresh state. That state is bound to this screen's navigator and url.
        appState.headerState.value = WebHeaderState(
            title = title,
            landing = landing,
            navigator = webViewNavigator,
            url = url,
            onBack = { onBack() },
        )
        WebViewScreen(
            webViewState = webViewState,
            webViewNavigator = webViewNavigator,
            landing = landing,
        )
    }
}

internal fun NavGraphBuilder.externalWebGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler,
) = composable(
    route = UtradeNavTarget.ExternalWebView.Main.route,
    arguments = UtradeNavTarget.ExternalWebView.Main.arguments,
    deepLinks = UtradeNavTarget.ExternalWebView.Main.deepLinks,
) { backStackEntry ->
    val argUrl = backStackEntry.arguments?.getString("url")
    // A missing argument, or a url that fails to decode, leaves url as an empty string.
    val url = argUrl?.urlDecodeOrNull() ?: ""
    val state = rememberWebViewState(url = url)
    val navigator = rememberWebViewNavigator()
    appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = false)
    // The trailing Unit makes the lambda's type () -> Unit, since popBackStack itself returns a
    // Boolean.
    val onBack = { appState.navController.popBackStack(); Unit }

    // The header gets the same navigator and url as the dialog, so its refresh button reloads the
    // url the dialog was opened with.
    appState.headerState.value = ExternalWebHeaderState(
        onBack = onBack,
        navigator = navigator,
        url = url,
    )
    ExternalWebViewDialog(
        webViewNavigator = navigator,
        webViewState = state,
        modifier = Modifier.fillMaxSize(),
    )
}

internal fun NavGraphBuilder.pdfViewerGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler,
) = composable(
    route = UtradeNavTarget.PdfViewer.Main.route,
    arguments = UtradeNavTarget.PdfViewer.Main.arguments,
    deepLinks = UtradeNavTarget.PdfViewer.Main.deepLinks,
) { backStackEntry ->
    val argUrl = backStackEntry.arguments?.getString("url")
    // Same fallback as the external view: a missing or undecodable url becomes an empty string.
    val url = argUrl?.urlDecodeOrNull() ?: ""
    appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = false)
    val onBack = { appState.navController.popBackStack(); Unit }

    appState.headerState.value = PdfViewerHeaderState(
        onBack = onBack,
    )
    // No navigator is created here, and the PDF header has no refresh button.
    PdfViewerScreen(url = url)
}
