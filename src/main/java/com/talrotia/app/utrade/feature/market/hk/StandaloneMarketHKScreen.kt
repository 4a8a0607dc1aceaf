/*
 * Shows MarketHKScreen on its own, with a nav controller remembered in this composition.
 */
package com.talrotia.app.utrade.feature.market.hk

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal val standaloneMarketHKScreen: @Composable () -> Unit = {
    val navController = rememberNavController()
    MarketHKScreen(navController)
}
