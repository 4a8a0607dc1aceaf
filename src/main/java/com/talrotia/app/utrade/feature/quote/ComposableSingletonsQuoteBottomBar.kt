/*
 * Keeps one shared composable that renders QuoteBottomBar with four empty callbacks, so every tap
 * does nothing.
 */
package com.talrotia.app.utrade.feature.quote

import androidx.compose.runtime.Composable

object `ComposableSingletons$QuoteBottomBarKt` {
    internal val lambda_1: @Composable () -> Unit = {
        QuoteBottomBar(
            {},
            {},
            {},
            {},
        )
    }
}
