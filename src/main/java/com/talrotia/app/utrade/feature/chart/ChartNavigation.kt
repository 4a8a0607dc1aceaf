/*
 * Registers the full-screen chart and chart settings destinations in the navigation graph. Each
 * destination takes its route, arguments and deep links from UtradeNavTarget, and each one shows
 * the top bar and hides the bottom bar. The chart destination keeps the selected stock code in
 * saveable state, and a stock search result can replace that code.
 */
package com.talrotia.app.utrade.feature.chart

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.feature.chart.settings.ChartSettingScreen
import com.talrotia.app.utrade.feature.search.SearchMode
import com.talrotia.app.utrade.navigation.ObserveStockSearchResult
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.navigation.navigateToStockSearch
import com.talrotia.app.utrade.top.Level2HeaderState
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

internal fun NavGraphBuilder.chartGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler
) {
    composable(
        route = UtradeNavTarget.FullScreenChart.Main.route,
        arguments = UtradeNavTarget.FullScreenChart.Main.arguments,
        deepLinks = UtradeNavTarget.FullScreenChart.Main.deepLinks
    ) { navBackStackEntry ->
        appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = false)

        // This setting value is passed to ChartScreen as showQuote.
        val isGreenUp = appSettingsHandler.isPriceUpDownGreenUp_2()
        // Survives recreation of the destination. The value starts from the route's code argument,
        // or an empty string when that argument is absent.
        val chartStockCode = rememberSaveable { mutableStateOf(navBackStackEntry.arguments?.getString("code") ?: "") }

        // When the stock search returns a code, it overwrites the saved value held in the state
        // shared with ChartScreen.
        ObserveStockSearchResult(navController = appState.navController, onResult = { code -> chartStockCode.value = code })

        // Keyed on appState, so the same lambda is reused across recompositions until appState
        // changes. Search opens in SIMPLE mode without landing on a quote.
        val onSearchClick = remember(appState) { { appState.navController.navigateToStockSearch(isLandToQuote = false, searchMode = SearchMode.SIMPLE) } }

        ChartScreen(
            onSearchClick = onSearchClick,
            appState = appState,
            code = chartStockCode,
            showQuote = isGreenUp,
        )
    }
}

internal fun NavGraphBuilder.chartSettingGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler
) {
    composable(
        route = UtradeNavTarget.ChartSetting.route,
        arguments = UtradeNavTarget.ChartSetting.arguments,
        deepLinks = UtradeNavTarget.ChartSetting.deepLinks
    ) { _ ->
        appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = false)

        // Sets an empty header title. The header's back action pops the back stack, just like
        // onBackClick below.
        appState.headerState.value = Level2HeaderState("", { appState.navController.popBackStack() })

        ChartSettingScreen(
            onBackClick = { appState.navController.popBackStack() }
        )
    }
}
