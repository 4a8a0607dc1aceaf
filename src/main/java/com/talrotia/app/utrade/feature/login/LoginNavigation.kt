/*
 * Registers the login navigation graph, whose only destination is the login start screen, and
 * connects that screen's callbacks to navigation and URL opening. Entering the destination hides
 * the top bar and shows the bottom bar on the shared AppState. A back handler is installed only
 * when a back callback is supplied. Click handlers navigate through AppState's NavController, and
 * PDF links go to the system as a view intent, with a short toast if launching fails.
 */
package com.talrotia.app.utrade.feature.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.component.AppBackHandler
import com.talrotia.app.utrade.feature.web.WebAPILanding
import com.talrotia.app.utrade.navigation.navigateToExternalWebView
import com.talrotia.app.utrade.navigation.navigateToWebView
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.util.UtradeURL
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

internal fun NavGraphBuilder.loginGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler
) = navigation(
    startDestination = UtradeNavTarget.Login.Start.route,
    route = UtradeNavTarget.Login.route
) {
    composable(
        route = UtradeNavTarget.Login.Start.route,
        deepLinks = UtradeNavTarget.Login.Start.deepLinks
    ) {
        // This is a plain call inside the composable lambda, so the bar visibility is set again on
        // every recomposition of this destination.
        appState.setAppBars(isShowingTopBar = false, isShowingBottomBar = true)
        if (onSystemBackButtonClick != null) {
            AppBackHandler(
                appState = appState,
                loginSessionHandler = loginSessionHandler,
                onBack = onSystemBackButtonClick
            )
        }
        val context = LocalContext.current
        val onOpenAccountClick = {
            appState.navController.navigateToExternalWebView(
                url = UtradeURL.FromUtrade.Login.OpenAccount.getURL(context)
            )
        }
            // Remembered per AppState instance, so the same lambda survives recompositions, while
            // the account and URL handlers here are rebuilt each time.
            val onPromotionClick: () -> Unit = remember(appState) {
                {
                    appState.navController.navigateToWebView(webAPILanding = WebAPILanding.LATEST_PROMO)
                }
            }
        val openURL = { link: String ->
            openUrl(context = context, link = link)
        }
        LoginScreen(
            onSessionExpired = onSessionExpired,
            onSignUpClick = onOpenAccountClick,
            onAdBannerClick = onPromotionClick,
            onPdfClicked = openURL,
            appState = appState,
        )
    }
}

private fun openUrl(context: Context, link: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        context.startActivity(intent)
    } catch (e: Throwable) {
        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
    }
}
