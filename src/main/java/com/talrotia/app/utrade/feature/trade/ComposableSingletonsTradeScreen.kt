/*
 * Holds a composable lambda that shows TradeScreen with a new nav controller, three empty
 * callbacks and two fixed string arguments.
 */
package com.talrotia.app.utrade.feature.trade

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object ComposableSingletonsTradeScreen {
    val lambda1: @Composable () -> Unit = {
        val nav = rememberNavController()
        TradeScreen(
            nav,
            {},
            {},
            {},
            "999996-004E",
            "700",
        )
    }
}
