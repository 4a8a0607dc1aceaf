/*
 * Registers the trade section of the navigation graph as one nested graph with three destinations:
 * the main trade screen, an order confirmation screen and an order modification screen. The main
 * screen first checks the login session and sends a logged-out user to login. Otherwise it shows
 * both app bars, reads its tab and stock code from the route arguments, and hands the trade screen
 * two callbacks. Those callbacks navigate to the other two destinations, which hide both bars and
 * rebuild their screen inputs from URL-decoded string arguments. All three destinations share the
 * same optional system back handler and the same session-expiry callback.
 */
package com.talrotia.app.utrade.feature.trade

import androidx.compose.foundation.pager.rememberPagerState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.talrotia.app.shared.codec.urlencoder.urlDecodeOrNull
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.component.AppBackHandler
import com.talrotia.app.utrade.feature.trade.place_order.OrderModificationDto
import com.talrotia.app.utrade.feature.trade.place_order.PlaceOrderDto
import com.talrotia.app.utrade.feature.trade.place_order.TradeOrderConfirmationScreen
import com.talrotia.app.utrade.feature.trade.place_order.TradeOrderModifyOrderScreen
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.navigation.navigateToLogin
import com.talrotia.app.utrade.navigation.navigateToTradeOrderConfirmation
import com.talrotia.app.utrade.navigation.navigateToTradeOrderModification
import com.talrotia.app.utrade.top.PrimaryHeaderState
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

/**
 * onSystemBackButtonClick is optional: when it is null, none of the three destinations composes an
 * AppBackHandler.
 */
internal fun NavGraphBuilder.tradeGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler
) {
    // Navigating to the Trade route itself opens the Main destination, because that is the nested
    // graph's start destination.
    navigation(
        route = UtradeNavTarget.Trade.route,
        startDestination = UtradeNavTarget.Trade.Main.route
    ) {
        // Route, argument definitions and deep links all come from UtradeNavTarget.Trade.Main, so
        // a deep link can supply the tab and code arguments read below.
        composable(
            route = UtradeNavTarget.Trade.Main.route,
            arguments = UtradeNavTarget.Trade.Main.arguments,
            deepLinks = UtradeNavTarget.Trade.Main.deepLinks
        ) { navBackStackEntry ->

            if (!loginSessionHandler.isLoggedIn()) {
                // Navigation is triggered from inside composition, so return at once and compose
                // nothing of the trade screen for a logged-out user.
                // Only while Trade is the current screen: a page pushed over it (a notification's) stays.
                if (appState.navController.currentBackStackEntry == navBackStackEntry) appState.navController.navigateToLogin()
                // Leaving the lambda here also skips setting the app bars and header, so those
                // keep whatever the previous destination set.
                return@composable
            }

            // Both the top bar and the bottom bar are shown, unlike the two order destinations,
            // which hide both.
            appState.setAppBars(true, true)
            // The session check above has already passed, so the title is always computed for the
            // logged-in case here.
            appState.headerState.value = PrimaryHeaderState.createDefault(
                title = UtradeNavTarget.Trade.getTitleText(loginSessionHandler.isLoggedIn()),
                appState = appState
            )

            // AppBackHandler is given the caller's callback directly, together with appState and
            // the session handler.
            onSystemBackButtonClick?.let {
                AppBackHandler(
                    appState = appState,
                    loginSessionHandler = loginSessionHandler,
                    onBack = onSystemBackButtonClick
                )
            }

            // The tabs passed to the pager are all TradeTab entries in declaration order, so a
            // tab's ordinal is also its page index.
            val tabOptions = TradeTab.entries

            val tabKey = navBackStackEntry.arguments?.getString("tab")
            // A missing tab argument, or a key for which fromKey returns null, both fall back to
            // TradeTab.DEFAULT.
            val tab = tabKey?.let { TradeTab.fromKey(it) } ?: TradeTab.DEFAULT
            // Read the stock code once, then drop it from the arguments
            val stockCode =
                navBackStackEntry.arguments?.getString("code")
                    .also { navBackStackEntry.arguments?.remove("code") }
            // The confirmation route is built from the PlaceOrderDto, and the OrderConfirmation
            // destination below reads its fields back out of the arguments.
            val placeOrderCallback: (PlaceOrderDto) -> Unit =
                { placeOrderDto: PlaceOrderDto ->
                    appState.navController.navigateToTradeOrderConfirmation(placeOrderDto)
                }
            // This works the same way as the place-order callback, but targets the
            // OrderModification destination with an OrderModificationDto.
            val modifyOrderCallback: (OrderModificationDto) -> Unit =
                { orderModificationDto: OrderModificationDto ->
                    appState.navController.navigateToTradeOrderModification(orderModificationDto)
                }

            // accountId is null when there is no current session or no gateway session. The pager
            // starts on the resolved tab, for example ordinal 2 gives page 2, and has one page per
            // tab.
            TradeScreen(
                navController = appState.navController,
                onSessionExpired = onSessionExpired,
                onPlaceOrderRequest = placeOrderCallback,
                onModifyOrderRequest = modifyOrderCallback,
                accountId = loginSessionHandler.current?.gatewayLoginSession?.accountId,
                stockCode = stockCode,
                tabs = tabOptions,
                pagerState = rememberPagerState(initialPage = tab.ordinal) { tabOptions.size }
            )
        }


        // This is a full-screen step: both bars are hidden, and the only way out is the back click
        // or the system back handler.
        composable(
            route = UtradeNavTarget.Trade.OrderConfirmation.route,
            arguments = UtradeNavTarget.Trade.OrderConfirmation.arguments,
            deepLinks = UtradeNavTarget.Trade.OrderConfirmation.deepLinks
        ) { navBackStackEntry ->

            appState.setAppBars(isShowingTopBar = false, isShowingBottomBar = false)

            // This is the same optional system back handling as on the main trade screen.
            onSystemBackButtonClick?.let {
                AppBackHandler(
                    appState = appState,
                    loginSessionHandler = loginSessionHandler,
                    onBack = onSystemBackButtonClick
                )
            }

            // The on-screen back button pops this destination off the back stack, independently of
            // the system back handler.
            val popBackStack: () -> Unit =
                {
                    appState.navController.popBackStack()
                }
            // Each value is read from the entry's arguments by key and passed through
            // urlDecodeOrNull. A missing key gives null without any decode attempt, and a failed
            // decode also gives null.
            TradeOrderConfirmationScreen(
                navController = appState.navController,
                onBackClick = popBackStack,
                onSessionExpired = onSessionExpired,
                referenceNote = navBackStackEntry.arguments?.getString("account")?.urlDecodeOrNull(),
                market = navBackStackEntry.arguments?.getString("exchange")?.urlDecodeOrNull(),
                currency = navBackStackEntry.arguments?.getString("currency")?.urlDecodeOrNull(),
                tradeDate = navBackStackEntry.arguments?.getString("order_type")?.urlDecodeOrNull(),
                productName = navBackStackEntry.arguments?.getString("buy_sell")?.urlDecodeOrNull(),
                accountName = navBackStackEntry.arguments?.getString("stock_code")?.urlDecodeOrNull(),
                stockName = navBackStackEntry.arguments?.getString("stock_name")?.urlDecodeOrNull(),
                orderPrice = navBackStackEntry.arguments?.getString("order_price")?.urlDecodeOrNull(),
                orderQuantity = navBackStackEntry.arguments?.getString("order_quantity")?.urlDecodeOrNull(),
                validUntil = navBackStackEntry.arguments?.getString("valid_until")?.urlDecodeOrNull(),
                condition = navBackStackEntry.arguments?.getString("condition")?.urlDecodeOrNull(),
                triggerPrice = navBackStackEntry.arguments?.getString("trigger_price")?.urlDecodeOrNull(),
                stopPrice = navBackStackEntry.arguments?.getString("stop_price")?.urlDecodeOrNull(),
            )
        }

        // This is structured like the confirmation destination, but its arguments come from
        // UtradeNavTarget.Trade.OrderModification.
        composable(
            route = UtradeNavTarget.Trade.OrderModification.route,
            arguments = UtradeNavTarget.Trade.OrderModification.arguments,
            deepLinks = UtradeNavTarget.Trade.OrderModification.deepLinks
        ) { navBackStackEntry ->

            appState.setAppBars(isShowingTopBar = false, isShowingBottomBar = false)

            // This back handler is composed only when the graph was given a system back callback.
            onSystemBackButtonClick?.let {
                AppBackHandler(
                    appState = appState,
                    loginSessionHandler = loginSessionHandler,
                    onBack = onSystemBackButtonClick
                )
            }

            // The back click pops only this modification destination off the back stack.
            val popBackStack: () -> Unit =
                {
                    appState.navController.popBackStack()
                }

            // Unlike the confirmation screen, no navController is passed here. Every input is a
            // nullable decoded string taken from this entry's arguments, including the order id
            // read from the refNumber key.
            TradeOrderModifyOrderScreen(
                onBackClick = popBackStack,
                onSessionExpired = onSessionExpired,
                accountNumber = navBackStackEntry.arguments?.getString("account")?.urlDecodeOrNull(),
                exchange = navBackStackEntry.arguments?.getString("exchange")?.urlDecodeOrNull(),
                orderId = navBackStackEntry.arguments?.getString("refNumber")?.urlDecodeOrNull(),
                currency = navBackStackEntry.arguments?.getString("currency")?.urlDecodeOrNull(),
                orderType = navBackStackEntry.arguments?.getString("order_type")?.urlDecodeOrNull(),
                orderSide = navBackStackEntry.arguments?.getString("buy_sell")?.urlDecodeOrNull(),
                stockCode = navBackStackEntry.arguments?.getString("stock_code")?.urlDecodeOrNull(),
                stockName = navBackStackEntry.arguments?.getString("stock_name")?.urlDecodeOrNull(),
                initialPrice = navBackStackEntry.arguments?.getString("order_price")?.urlDecodeOrNull(),
                initialQuantity = navBackStackEntry.arguments?.getString("order_quantity")?.urlDecodeOrNull(),
                validity = navBackStackEntry.arguments?.getString("valid_until")?.urlDecodeOrNull(),
                marketCode = navBackStackEntry.arguments?.getString("condition")?.urlDecodeOrNull(),
                spreadValue = navBackStackEntry.arguments?.getString(
                    "spread_type"
                )?.urlDecodeOrNull(),
                remark = navBackStackEntry.arguments?.getString("board_lot")?.urlDecodeOrNull(),
            )
        }
    }
}
