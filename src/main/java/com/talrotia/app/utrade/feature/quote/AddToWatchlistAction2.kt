/*
 * Suspending wrapper that hands the code, view model and context to addToWatchlist and returns
 * once that call finishes.
 */
package com.talrotia.app.utrade.feature.quote

import android.content.Context
import com.talrotia.app.shared.dclb.model.StockCode

internal suspend fun addToWatchlistAction2(
    code: StockCode,
    viewModel: QuoteViewModel,
    context: Context
) {
    addToWatchlist(viewModel, context, code)
}
