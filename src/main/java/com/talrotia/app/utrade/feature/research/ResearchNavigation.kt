/*
 * Registers the research section as a nested navigation graph with one main destination. That
 * destination sets up the app bars, header and back handling, then shows ResearchScreen starting
 * on the tab named by the route argument. Its onHandleUrl callback decides where each link from
 * the research pages goes: login, an outside PDF viewer, a Custom Tab, or the app's external web
 * view screen.
 */
package com.talrotia.app.utrade.feature.research

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.component.AppBackHandler
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.navigation.navigateToExternalWebView
import com.talrotia.app.utrade.navigation.navigateToLoginBeforeLogin
import com.talrotia.app.utrade.top.PrimaryHeaderState
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

internal fun NavGraphBuilder.researchGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler
) {
    navigation(
        route = UtradeNavTarget.Research.route,
        startDestination = UtradeNavTarget.Research.Main.route
    ) {
        composable(
            route = UtradeNavTarget.Research.Main.route,
            arguments = UtradeNavTarget.Research.Main.arguments,
            deepLinks = UtradeNavTarget.Research.Main.deepLinks
        ) { stackEntry ->
            val context = LocalContext.current
            // These run on each composition of the destination, so coming back here restores the
            // bars and a title that matches the current login state.
            appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
            appState.headerState.value = PrimaryHeaderState.createDefault(
                title = UtradeNavTarget.Research.getTitleText(loginSessionHandler.isLoggedIn()),
                appState = appState
            )


            if (onSystemBackButtonClick != null) {
                AppBackHandler(
                    appState = appState,
                    loginSessionHandler = loginSessionHandler,
                    onBack = onSystemBackButtonClick
                )
            }

            // A missing tab argument becomes an empty key. Whenever fromKey returns null the
            // DEFAULT tab is used, and its ordinal becomes the pager's starting page.
            val initTab: ResearchTab = ResearchTab.fromKey(stackEntry.arguments?.getString("tab").orEmpty())
                ?: ResearchTab.DEFAULT
            // The callback always returns true, so the WebView never loads an intercepted link
            // itself.
            ResearchScreen(
                onHandleUrl = { url, lastLoadedUrl ->
                    if (url.contains("AfterLogin") && !loginSessionHandler.isLoggedIn()) {
                        // This check comes first, so a logged-out user following an AfterLogin
                        // link goes to login even if the link ends in .pdf or /PDF.
                        appState.navController.navigateToLoginBeforeLogin()

                    } else if (url.endsWith(".pdf")) {
                        // Any failure to start a viewer, such as no app handling the URL, is
                        // caught and shown as a toast instead of crashing.
                        try {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url)
                                )
                            )
                        } catch (e: Throwable) {
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else if (url.endsWith("/PDF")) {
                        CustomTabsIntent.Builder().build()
                            .launchUrl(
                                context, Uri.parse(
                                    lastLoadedUrl.ifEmpty { url }
                                ))
                    } else {

                        appState.navController.navigateToExternalWebView(url)
                    }
                    return@ResearchScreen true
                },
                isLoggedIn = loginSessionHandler.isLoggedIn(),
                tabs = ResearchTab.entries,
                pagerState = rememberPagerState(
                    initTab.ordinal,
                    pageCount = { ResearchTab.entries.size }),
            )
        }
    }
}
