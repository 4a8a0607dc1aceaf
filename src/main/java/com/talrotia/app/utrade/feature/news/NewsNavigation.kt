/*
 * Adds a nested news graph whose only destination is a full-screen dialog for reading articles.
 * The dialog takes its navigation arguments (an article id, a JSON list of articles and a push
 * flag) and passes them to NewsArticleScreen under a back-button header. When a stock code in an
 * article is tapped, the user goes to the quote screen if logged out, or to the place-order screen
 * if logged in.
 */
package com.talrotia.app.utrade.feature.news

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import androidx.navigation.navigation
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.navigation.formatCodeAndNavigateToQuote
import com.talrotia.app.utrade.navigation.navigateToTradePlaceOrder
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.Level2HeaderState
import com.talrotia.app.utrade.top.MainHeader
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

internal fun NavGraphBuilder.newsGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler:LoginSessionHandler
) {
    navigation(
        route = UtradeNavTarget.News.route,
        startDestination  = UtradeNavTarget.News.Main.route
    ) {
        // With dismissOnClickOutside false, only navigation closes the dialog. With
        // usePlatformDefaultWidth false, it can span the full window width.
        dialog(
            route = UtradeNavTarget.News.Main.route,
            arguments = UtradeNavTarget.News.Main.arguments,
            deepLinks = UtradeNavTarget.News.Main.deepLinks,
            dialogProperties = DialogProperties(
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) { entry ->
            val coroutineScope = rememberCoroutineScope()
            // This is read during composition. A tap therefore uses the login state from the
            // latest composition, not the state at the moment of the tap.
            val isLoggedIn = loginSessionHandler.isLoggedIn()
            // A missing key and missing arguments both give an empty id.
            val newsId = entry.arguments?.getString("newsId", "") ?: ""
            val newsListJson = entry.arguments?.getString("newsList", "") ?: ""
            // Malformed JSON, including the empty default, makes decoding throw. runCatching turns
            // that into null, and orEmpty then gives an empty list instead of a crash.
            val newsList = runCatching {
                Json.decodeFromString<ArrayList<SimpleNewsData>>(newsListJson)
            }
                .getOrNull().orEmpty()
            // Missing key counts as a push launch; missing arguments do not
            val fromPush = entry.arguments?.getBoolean("fromPush", true) ?: false
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Back pops one entry, which closes this dialog.
                MainHeader(
                    headerState = Level2HeaderState(
                        title = SR.strings.news_title(),
                        onBack = { appState.navController.popBackStack() }
                    )
                )
                // When the screen was opened from a push, hideDivider is set.
                NewsArticleScreen(
                    onCodeClick = {
                        runCatching {
                            coroutineScope.launch {
                                if(!isLoggedIn){
                                    appState.navController.formatCodeAndNavigateToQuote(it)
                                }else{
                                    appState.navController.navigateToTradePlaceOrder(it)
                                }
                            }
                        }
                    },
                    modifier = Modifier
                        .weight(1f),
                    defaultNewsId = newsId,
                    newsIdList = newsList,
                    hideDivider = fromPush
                )
            }
        }
    }
}
