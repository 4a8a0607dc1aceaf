/*
 * Keeps one composable lambda that draws a checked InternalWatchlistSelectRow with a fixed label
 * and a toggle handler that does nothing.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeWatchlistSelectDialogKt {
    @Suppress("ktlint:standard:function-naming")
    val lambda1: @Composable () -> Unit = {
        InternalWatchlistSelectRow(
            onToggle = { },
            labelText = "Watchlist1",
            checked = true,
        )
    }
}
