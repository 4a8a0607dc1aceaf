/*
 * Builds the fund section of the navigation graph by adding deposit, withdrawal and transaction
 * history destinations to a NavGraphBuilder. fundGraph hands the same AppState, session-expiry
 * callback, optional back override and LoginSessionHandler to three private builders. Every
 * destination hides the top and bottom bars through appState.setAppBars, and its on-screen back
 * action pops the shared navController. The deposit routes are nested under their own parent
 * route, while withdrawal and history are registered directly on the caller's graph. Pager
 * destinations size their pager from the entries of a page enum, and some read the account id from
 * the current login session.
 */
package com.talrotia.app.utrade.feature.fund

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.component.AppBackHandler
import com.talrotia.app.utrade.feature.fund.deposit.FundDepositOtherDepositScreen
import com.talrotia.app.utrade.feature.fund.deposit.FundDepositScreen
import com.talrotia.app.utrade.feature.fund.deposit.cash_in.FundDepositCashInPagerScreen
import com.talrotia.app.utrade.feature.fund.deposit.cash_in.FundDepositCashInPages
import com.talrotia.app.utrade.feature.fund.deposit.registration.FundDepositRegistrationPagerScreen
import com.talrotia.app.utrade.feature.fund.deposit.registration.FundDepositRegistrationPages
import com.talrotia.app.utrade.feature.fund.history.FundTransactionHistoryPagerScreen
import com.talrotia.app.utrade.feature.fund.history.FundTransactionHistoryPages
import com.talrotia.app.utrade.feature.fund.withdrawal.FundWithdrawalScreen
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.navigation.navigateToLoginBeforeLogin
import com.talrotia.app.utrade.util.animatedComposable
import com.talrotia.app.utrade.util.login.LoginSessionHandler

/**
 * Fund tab graph: registers the deposit, withdrawal and transaction history destinations.
 */
internal fun NavGraphBuilder.fundGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    // The order of these three calls only sets the order of registration; each builder adds routes
    // that do not overlap the others.
    fundDepositGraph(
        appState = appState,
        onSessionExpired = onSessionExpired,
        onSystemBackButtonClick = onSystemBackButtonClick,
        loginSessionHandler = loginSessionHandler
    )
    fundWithdrawalGraph(
        appState = appState,
        onSessionExpired = onSessionExpired,
        onSystemBackButtonClick = onSystemBackButtonClick,
        loginSessionHandler = loginSessionHandler
    )
    fundTransactionHistoryGraph(
        appState = appState,
        onSessionExpired = onSessionExpired,
        onSystemBackButtonClick = onSystemBackButtonClick,
        loginSessionHandler = loginSessionHandler
    )
}

private fun NavGraphBuilder.fundDepositGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    // Navigating to Deposit.route lands on Deposit.Main because it is the start destination, and
    // all four deposit screens live under this parent route.
    navigation(
        route = UtradeNavTarget.Menu.Fund.Deposit.route,
        startDestination = UtradeNavTarget.Menu.Fund.Deposit.Main.route,
    ) {
        animatedComposable(
            UtradeNavTarget.Menu.Fund.Deposit.Main.route,
            UtradeNavTarget.Menu.Fund.Deposit.Main.arguments,
            UtradeNavTarget.Menu.Fund.Deposit.Main.deepLinks
        ) {
            // This runs inside the destination's composable content, so the bar state is set again
            // whenever this destination composes, not just once on arrival.
            appState.setAppBars(isShowingTopBar = false, isShowingBottomBar = false)
            // An AppBackHandler is composed only when the caller supplies onSystemBackButtonClick.
            // With null, no override is installed for this destination.
            onSystemBackButtonClick?.let { onSystemBackButtonClick ->
                AppBackHandler(
                    appState = appState,
                    loginSessionHandler = loginSessionHandler,
                    onBack = onSystemBackButtonClick
                )
            }
            // isLoggedIn() is read while composing and passed as a plain Boolean, so the screen
            // sees the session state as of its last composition.
            FundDepositScreen(
                navController = appState.navController,
                isLoggedIn = loginSessionHandler.isLoggedIn(),
                onBackClick = { appState.navController.popBackStack() },
                onSessionExpired = onSessionExpired
            )
        }
        animatedComposable(
            UtradeNavTarget.Menu.Fund.Deposit.Registration.route,
            UtradeNavTarget.Menu.Fund.Deposit.Registration.arguments,
            UtradeNavTarget.Menu.Fund.Deposit.Registration.deepLinks
        ) {
            appState.setAppBars(isShowingTopBar = false, isShowingBottomBar = false)
            // The pager has one page per enum entry. With initialPage 0, the first declared entry
            // shows first; for example, three entries give pages 0 to 2.
            val pages = FundDepositRegistrationPages.entries
            val pagerState = rememberPagerState(initialPage = 0) {
                pages.size
            }
            // Pager scrolling calls are suspend functions, so the screen gets a scope tied to this
            // destination's composition. That scope is cancelled when the destination leaves
            // composition.
            val pagerScope = rememberCoroutineScope()

            FundDepositRegistrationPagerScreen(
                navController = appState.navController,
                pages = pages,
                pagerState = pagerState,
                coroutineScope = pagerScope,
                onBackClick = { appState.navController.popBackStack() },
                onSessionExpired = onSessionExpired
            )
        }
        // Unlike Main and Other, this destination and Registration compose no AppBackHandler, even
        // when a back override is given.
        animatedComposable(
            UtradeNavTarget.Menu.Fund.Deposit.CashIn.route,
            UtradeNavTarget.Menu.Fund.Deposit.CashIn.arguments,
            UtradeNavTarget.Menu.Fund.Deposit.CashIn.deepLinks
        ) {
            appState.setAppBars(isShowingTopBar = false, isShowingBottomBar = false)
            val pages = FundDepositCashInPages.entries
            // If there is no current session, no gateway session, or no account id, an empty
            // string is passed to the screen instead.
            val accounts = loginSessionHandler.current?.gatewayLoginSession?.accountId
                ?: ""
            val pagerState = rememberPagerState(initialPage = 0) {
                pages.size
            }
            val pagerScope = rememberCoroutineScope()

            FundDepositCashInPagerScreen(
                pages = pages,
                pagerState = pagerState,
                coroutineScope = pagerScope,
                accountId = accounts,
                onBackClick = { appState.navController.popBackStack() },
                onSessionExpired = onSessionExpired
            )
        }
        animatedComposable(
            UtradeNavTarget.Menu.Fund.Deposit.Other.route,
            UtradeNavTarget.Menu.Fund.Deposit.Other.arguments,
            UtradeNavTarget.Menu.Fund.Deposit.Other.deepLinks
        ) {
            appState.setAppBars(isShowingTopBar = false, isShowingBottomBar = false)
            // This uses the same optional back override as Deposit.Main.
            onSystemBackButtonClick?.let { onSystemBackButtonClick ->
                AppBackHandler(
                    appState = appState,
                    loginSessionHandler = loginSessionHandler,
                    onBack = onSystemBackButtonClick
                )
            }
            // This screen gets only a back action; it receives no navController, session callback
            // or account id.
            FundDepositOtherDepositScreen(
                onBackClick = { appState.navController.popBackStack() }
            )
        }
    }
}

private fun NavGraphBuilder.fundWithdrawalGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    // Withdrawal is added straight to the caller's graph rather than under a nested navigation
    // route.
    animatedComposable(
        UtradeNavTarget.Menu.Fund.Withdrawal.route,
        UtradeNavTarget.Menu.Fund.Withdrawal.arguments,
        UtradeNavTarget.Menu.Fund.Withdrawal.deepLinks
    ) {
        appState.setAppBars(isShowingTopBar = false, isShowingBottomBar = false)
        onSystemBackButtonClick?.let { onSystemBackButtonClick ->
            AppBackHandler(
                appState = appState,
                loginSessionHandler = loginSessionHandler,
                onBack = onSystemBackButtonClick
            )
        }
        FundWithdrawalScreen(
            onBackClick = { appState.navController.popBackStack() }
        )
    }
}

private fun NavGraphBuilder.fundTransactionHistoryGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    animatedComposable(
        UtradeNavTarget.Menu.Fund.TransactionHistory.route,
        UtradeNavTarget.Menu.Fund.TransactionHistory.arguments,
        UtradeNavTarget.Menu.Fund.TransactionHistory.deepLinks
    ) {
        // History needs a logged-in session; otherwise send the user to login first.
        if (!loginSessionHandler.isLoggedIn()) {
            // The navigation call is made during composition, before any bar or pager state is set
            // for this destination.
            appState.navController.navigateToLoginBeforeLogin()
            // The early return skips setAppBars and the pager setup, so the bars keep whatever
            // state they had before this destination.
            return@animatedComposable
        }
        appState.setAppBars(isShowingTopBar = false, isShowingBottomBar = false)
        val pages = FundTransactionHistoryPages.entries
        // When the session or its account id is missing, the history screen receives an empty
        // account id, the same as the cash-in screen.
        val accounts = loginSessionHandler.current?.gatewayLoginSession?.accountId
            ?: ""
        // The page count comes from FundTransactionHistoryPages.entries, and the first entry is
        // shown initially.
        val pagerState = rememberPagerState(initialPage = 0) {
            pages.size
        }
        val pagerScope = rememberCoroutineScope()

        // Back pops the shared navController, and session expiry is passed straight through to the
        // caller's onSessionExpired.
        FundTransactionHistoryPagerScreen(
            pages = pages,
            pagerState = pagerState,
            coroutineScope = pagerScope,
            accountId = accounts,
            onBackClick = { appState.navController.popBackStack() },
            onSessionExpired = onSessionExpired
        )
    }
}
