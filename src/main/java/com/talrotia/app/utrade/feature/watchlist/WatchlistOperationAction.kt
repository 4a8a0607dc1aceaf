/*
 * Pairs a display title with the action run when it is chosen.
 */
package com.talrotia.app.utrade.feature.watchlist

internal data class WatchlistOperationAction(
    val title: String,
    val onClick: () -> Unit
)
