/*
 * Builds the nested home navigation graph, with the tabbed main screen as its start destination
 * and two edit routes beside it. Each route's composable first sets which app bars show, then
 * resolves its arguments and view model before drawing its screen. The main route shows both bars
 * and installs a header and an optional back handler. The edit routes hide both bars and leave by
 * popping the back stack of the shared nav controller held in appState.
 */
package com.talrotia.app.utrade.feature.home

import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.component.AppBackHandler
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.PrimaryHeaderState
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.app.utrade.util.watchlist.UserWatchlistType
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler

/**
 * Registers the home flow routes: tabbed main, watchlist edit, and IQ portfolio edit.
 *
 * @param onSessionExpired Invoked when the session expires (forwarded to [HomeScreen]).
 * @param appState Shared app state for top bar, back handler, and navigation.
 * @param onSystemBackButtonClick Optional Android back handling; default null (no handler).
 * @param appSettingsHandler App settings handler.
 * @param loginSessionHandler Login handler for header title/back (forwarded to [HomeScreen]).
 */
internal fun NavGraphBuilder.homeGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler,
) {
    // Nesting under Home.route lets the whole flow be opened as one graph, and entering it lands
    // on Home.Main.route because that is the startDestination.
    navigation(
        startDestination = UtradeNavTarget.Home.Main.route,
        route = UtradeNavTarget.Home.route,
    ) {
        composable(
            route = UtradeNavTarget.Home.Main.route,
            deepLinks = UtradeNavTarget.Home.Main.deepLinks,
        ) {
            // Bar visibility is written to shared app state each time this route composes, so
            // coming back from an edit screen shows the bars that the edit screens hid.
            appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
            // The title is chosen from the login state at the time this route composes, and it
            // replaces whatever header state was set before.
            appState.headerState.value = PrimaryHeaderState.createDefault(
                title = UtradeNavTarget.Home.getTitleText(loginSessionHandler.isLoggedIn()),
                appState = appState,
            )
            // With the default null callback, no AppBackHandler is installed for this route.
            onSystemBackButtonClick?.let {
                AppBackHandler(
                    appState = appState,
                    loginSessionHandler = loginSessionHandler,
                    onBack = it,
                )
            }
            HomeScreen(
                onSessionExpired = onSessionExpired,
                appState = appState,
                loginSessionHandler = loginSessionHandler,
            )
        }

        composable(
            route = UtradeNavTarget.Home.WatchlistEdit.route,
            arguments = UtradeNavTarget.Home.WatchlistEdit.arguments,
            deepLinks = UtradeNavTarget.Home.WatchlistEdit.deepLinks,
        ) { backStackEntry ->
            appState.setAppBars(isShowingTopBar = false, isShowingBottomBar = false)
            // When fromIdArgument yields null, for example with no "id" argument, DEFAULT_TAB is
            // used, so the screen always gets a tab.
            val tab = WatchlistTabs.fromIdArgument(backStackEntry.arguments?.getString("id"))
                ?: WatchlistTabs.DEFAULT_TAB
            // The resolved tab is handed to the view model through its assisted factory, and the
            // view model is scoped to this back stack entry.
            val viewModel: WatchlistEditViewModel =
                hiltViewModel(
                    creationCallback = { factory: WatchlistEditViewModel.Factory ->
                        factory.create(tab = tab)
                    },
                )

            val titleText = stringResource(tab.editTitleTextId)
            // Watchlist A holds fewer items than the other tabs
            val maxCount = if (tab == WatchlistTabs.A) 10 else 50
            // The maxCount passed here is 10 for tab A and 50 for any other tab, and
            // maxErrorMessage is the text the screen gets for that limit.
            WatchlistEditScreen(
                tab = tab,
                maxCount = maxCount,
                title = titleText,
                maxErrorMessage = SR.strings.stock_screener_watchlist_max(),
                viewModel = viewModel,
                navController = appState.navController,
                onDismiss = { appState.navController.popBackStack() },
            )
        }

        composable(
            route = UtradeNavTarget.Home.IqPortfolioEdit.route,
            arguments = UtradeNavTarget.Home.IqPortfolioEdit.arguments,
            deepLinks = UtradeNavTarget.Home.IqPortfolioEdit.deepLinks,
        ) { backStackEntry ->
            appState.setAppBars(isShowingTopBar = false, isShowingBottomBar = false)
            // A missing "id" becomes an empty string through orEmpty, and any key that fromKey
            // cannot match falls back to IqPortfolioHk1.
            val watchlistType = UserWatchlistType.IqPortfolio.fromKey(backStackEntry.arguments?.getString("id").orEmpty())
                ?: UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk1
            // As with the watchlist route, the resolved portfolio type reaches the view model
            // through its assisted factory.
            val viewModel: IqPortfolioEditViewModel =
                hiltViewModel(
                    creationCallback = { factory: IqPortfolioEditViewModel.Factory ->
                        factory.create(portfolio = watchlistType)
                    },
                )

            // Every IQ portfolio type shares the same limit.
            IqPortfolioEditScreen(
                onDismiss = { appState.navController.popBackStack() },
                navController = appState.navController,
                iqPortfolio = watchlistType,
                maxCount = WatchlistHandler.IQ_PORTFOLIO_MAX_LIMIT,
                viewModel = viewModel,
            )
        }
    }
}
