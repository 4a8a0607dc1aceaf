/*
 * Registers the EIPO destinations in the app's navigation graph: a tabbed main screen, a two-step
 * subscription flow of a disclaimer followed by an input form, and an IPO details screen. Every
 * destination shows the app bars and sets a level-2 header titled from shared strings. The main
 * and disclaimer destinations send a logged-out user to login before anything else runs. The IPO
 * id travels as the "code" argument from the disclaimer route to the input route.
 */
package com.talrotia.app.utrade.feature.eipo.subscription

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.rememberPagerState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.feature.eipo.details.EipoDetailsScreen
import com.talrotia.app.utrade.feature.eipo.subscription.detail.EipoSubscriptionDisclaimerScreen
import com.talrotia.app.utrade.feature.eipo.subscription.detail.EipoSubscriptionInputScreen
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.navigation.navigateToEipoSubscriptionInput
import com.talrotia.app.utrade.navigation.navigateToLoginBeforeLogin
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.Level2HeaderState
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.LoginSessionHandler

/**
 * Extends the caller's graph builder, so these routes sit beside the app's other destinations;
 * onSessionExpired is handed to the screens that need it.
 */
internal fun NavGraphBuilder.eipoGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    navigation(route = UtradeNavTarget.Eipo.route, startDestination = UtradeNavTarget.Eipo.Main.Subscription.route) {
        composable(
            route = UtradeNavTarget.Eipo.Main.route,
            arguments = UtradeNavTarget.Eipo.Main.arguments,
            deepLinks = UtradeNavTarget.Eipo.Main.deepLinks,
        ) { navBackStackEntry ->
            if (!loginSessionHandler.isLoggedIn()) {
                // Returning here skips setting the app bars and header and leaves the screen
                // unrendered for a logged-out user.
                appState.navController.navigateToLoginBeforeLogin()
                return@composable
            }

            appState.setAppBars(true, false)

            val title = SR.strings.menu_eipo.invoke()
            // On this screen the header's back action pops only the top back stack entry.
            appState.headerState.value = object : Level2HeaderState(title, { appState.navController.popBackStack() }) {}

            val pages = EipoTab.entries
            val selectedTabCode = navBackStackEntry.arguments?.getString("tab")
            // A missing "tab" argument, or a code that fromCode maps to null, falls back to
            // EipoTab.DEFAULT.
            val initialTab = selectedTabCode?.let(EipoTab::fromCode) ?: EipoTab.DEFAULT
            // The initial page is the tab's ordinal, which matches its page index because pages is
            // EipoTab.entries in declaration order.
            val pagerState = rememberPagerState(
                initialPage = initialTab.ordinal,
                pageCount = { pages.size },
            )
            EipoScreen(
                onSessionExpired = onSessionExpired,
                navController = appState.navController,
                tabs = pages,
                state = pagerState,
            )
        }
    }
    navigation(route = UtradeNavTarget.Eipo.SubscriptionDetail.route, startDestination = UtradeNavTarget.Eipo.SubscriptionDetail.Main.route) {
        composable(
            route = UtradeNavTarget.Eipo.SubscriptionDetail.Main.route,
            arguments = UtradeNavTarget.Eipo.SubscriptionDetail.Main.arguments,
            deepLinks = UtradeNavTarget.Eipo.SubscriptionDetail.Main.deepLinks,
        ) { backStackEntry ->
            if (!loginSessionHandler.isLoggedIn()) {
                appState.navController.navigateToLoginBeforeLogin()
                return@composable
            }

            appState.setAppBars(true, false)

            val title = SR.strings.menu_eipo.invoke()
            appState.headerState.value = object : Level2HeaderState(title, { appState.navController.popBackStack() }) {}

            // ipoId stays null when the route has no "code" argument, and it is passed unchanged
            // to the input route.
            val ipoId = backStackEntry.arguments?.getString("code")
            EipoSubscriptionDisclaimerScreen(
                onConfirmClicked = { appState.navController.navigateToEipoSubscriptionInput(ipoId) },
            )
        }
        // Unlike the main and disclaimer destinations, this one runs no login check before
        // rendering.
        composable(
            route = UtradeNavTarget.Eipo.SubscriptionDetail.Input.route,
            arguments = UtradeNavTarget.Eipo.SubscriptionDetail.Input.arguments,
            deepLinks = UtradeNavTarget.Eipo.SubscriptionDetail.Input.deepLinks,
        ) { backStackEntry ->
            appState.setAppBars(true, false)

            // System back from the input step returns to the EIPO main screen and skips the
            // disclaimer below it on the back stack. The header back action and onBackClick do the
            // same.
            BackHandler(onBack = {
                appState.popToEipoMainTab()
            })

            val title = SR.strings.menu_eipo.invoke()
            appState.headerState.value = object : Level2HeaderState(title, { appState.popToEipoMainTab() }) {}

            val ipoId = backStackEntry.arguments?.getString("code")
            EipoSubscriptionInputScreen(
                onBackClick = { appState.popToEipoMainTab() },
                onSessionExpired = onSessionExpired,
                ipoId = ipoId,
            )
        }
    }
    // Declared outside both nested graphs, so it is a top-level destination of the enclosing
    // graph.
    composable(
        route = UtradeNavTarget.Eipo.EipoDetails.route,
        arguments = UtradeNavTarget.Eipo.EipoDetails.arguments,
        deepLinks = UtradeNavTarget.Eipo.EipoDetails.deepLinks,
    ) {
        appState.setAppBars(true, false)

        val title = SR.strings.menu_eipo_ipo_details.invoke()
        appState.headerState.value = object : Level2HeaderState(title, { appState.navController.popBackStack() }) {}

        EipoDetailsScreen()
    }
}

// Returns to the EIPO main screen, keeping it on the back stack.
private fun AppState.popToEipoMainTab() {
    // Because inclusive is false, this pops everything above the EIPO main entry, such as the
    // disclaimer and input steps, but not main itself; if main is not on the back stack, nothing
    // is popped and the Boolean result is ignored.
    navController.popBackStack(route = UtradeNavTarget.Eipo.Main.route, inclusive = false)
}
