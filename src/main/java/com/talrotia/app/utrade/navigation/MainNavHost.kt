/*
 * Builds the activity's root Compose navigation host and registers the destinations of every
 * feature graph in one NavHost, driven by appState's navController and starting at route. Each
 * graph gets the same appState, the shared logout lambda and an exit callback that finishes the
 * activity. Most graphs also get the login session handler, and many get the settings handler.
 * Logout and normal screen navigation both go through the one controller, so a logout's navigation
 * lands in this same host.
 */
package com.talrotia.app.utrade.navigation

import androidx.activity.ComponentActivity
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.datastore.SearchHistoryDataSource
import com.talrotia.app.utrade.feature.chart.chartGraph
import com.talrotia.app.utrade.feature.chart.chartSettingGraph
import com.talrotia.app.utrade.feature.contact_us.contactUsGraph
import com.talrotia.app.utrade.feature.disclaimer.disclaimerGraph
import com.talrotia.app.utrade.feature.eipo.subscription.eipoGraph
import com.talrotia.app.utrade.feature.fund.fundGraph
import com.talrotia.app.utrade.feature.home.homeGraph
import com.talrotia.app.utrade.feature.important_notice.importantNoticeGraph
import com.talrotia.app.utrade.feature.login.loginGraph
import com.talrotia.app.utrade.feature.market.marketGraph
import com.talrotia.app.utrade.feature.menu.mainMenuGraph
import com.talrotia.app.utrade.feature.news.newsGraph
import com.talrotia.app.utrade.feature.notification_centre.notificationCentreGraph
import com.talrotia.app.utrade.feature.quote.quoteGraph
import com.talrotia.app.utrade.feature.research.researchGraph
import com.talrotia.app.utrade.feature.screener.stockScreenerGraph
import com.talrotia.app.utrade.feature.search.searchGraph
import com.talrotia.app.utrade.feature.setting.settingGraph
import com.talrotia.app.utrade.feature.trade.tradeGraph
import com.talrotia.app.utrade.feature.web.externalWebGraph
import com.talrotia.app.utrade.feature.web.pdfViewerGraph
import com.talrotia.app.utrade.feature.web.webGraph
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

/**
 * main nav host
 *
 * receiver: component activity, finished when a graph requests to exit the app
 *
 * @param onShowSnackbar callback show snack bar
 * @param appState see remember AppState
 * @param appSettingsHandler see [AppSettingsHandler]
 * @param loginSessionHandler see [LoginSessionHandler]
 * @param searchHistory see [SearchHistoryDataSource]
 * @param modifier compose modifier
 * @param route starting destination of root navigation
 * */
@Composable
internal fun ComponentActivity.MainNavHost(
    onShowSnackbar: suspend (message: String, label: String) -> Boolean,
    appState: AppState,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler,
    searchHistory: SearchHistoryDataSource,
    modifier: Modifier = Modifier,
    route: String = UtradeNavTarget.STARTING_TARGET.route,
) {
    // A local function, so it can be passed as the reference ::exitApp. It calls finish on the
    // receiver activity, which ends the whole activity instead of popping one destination.
    fun exitApp() {
        finish()
    }

    // This single lambda is shared by every graph, so all screens log out the same way. The trade
    // navigation runs once the logout reports its result.
    val onLogout: () -> Unit = {
        loginSessionHandler.logout(
            onLogoutResult = {
                appState.navController.navigateToTradeClearBackstack()
            }
        )
    }

    // startDestination must be a route that one of the graphs below registers, or NavHost cannot
    // build its graph. Both transition lambdas return None, so every change of destination shows
    // no animation.
    NavHost(
        navController = appState.navController,
        startDestination = route,
        modifier = modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        // global graph
        mainMenuGraph(
            appState = appState,
            onLogout = onLogout,
            exitApp = ::exitApp,
            appSettingsHandler = appSettingsHandler,
            loginSessionHandler = loginSessionHandler,
        )
        // The pages the menu opens: settings, fund transfer and contact us.
        settingGraph(appState, onLogout, ::exitApp, loginSessionHandler)
        // Like settingGraph, fundGraph and contactUsGraph take four positional arguments and no
        // settings handler. Only mainMenuGraph in this global group gets appSettingsHandler,
        // passed by name.
        fundGraph(appState, onLogout, ::exitApp, loginSessionHandler)
        contactUsGraph(appState, onLogout, ::exitApp, loginSessionHandler)

        // route graph
        homeGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)
        // The five-argument graphs take appState, onLogout, the exit reference, appSettingsHandler
        // and loginSessionHandler, in that order. The two handlers have different types, so
        // swapping them would not compile.
        marketGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)
        tradeGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)
        researchGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)

        // route graph
        loginGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)
        quoteGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)
        // eipoGraph uses the shorter four-argument form with no settings handler, the same form as
        // the menu's pages.
        eipoGraph(appState, onLogout, ::exitApp, loginSessionHandler)
        // searchGraph is the only graph that receives searchHistory. The caller's data source is
        // passed straight through, so the host creates no store of its own.
        searchGraph(appState, onLogout, ::exitApp, loginSessionHandler, searchHistory)


        // individual graph
        importantNoticeGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)
        // The individual graphs each register standalone destinations. They use the same
        // five-argument form, so they share the logout and exit behaviour with the route graphs.
        notificationCentreGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)
        webGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)
        stockScreenerGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)
        externalWebGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)

        disclaimerGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)
        newsGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)

        // chart graph
        chartGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)
        // chartSettingGraph is registered next to chartGraph with the same arguments. Both chart
        // destinations resolve against the same controller and back stack.
        chartSettingGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)

        // in-app viewer graph
        pdfViewerGraph(appState, onLogout, ::exitApp, appSettingsHandler, loginSessionHandler)

    }
}
