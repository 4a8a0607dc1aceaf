/*
 * Holds one composable lambda that draws MarketScreen with false and a remembered nav controller.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

object ComposableSingletonsMarketScreenKt {

    /**
     * rememberNavController keeps the same controller across recompositions of this lambda.
     */
    internal val lambda1: @Composable () -> Unit =
        {
            MarketScreen(false, rememberNavController())
        }
}
