/*
 * Wraps one stock quote as a single watchlist box preview parameter.
 */
package com.talrotia.app.utrade.compose

import com.talrotia.app.shared.dclb.model.StockDataNew

data class _PP_WatchlistBox(
    val data: StockDataNew,
)
