/*
 * Suspending wrapper that passes a stock code, view model and context on to addToWatchlist, in
 * that function's argument order.
 */
package com.talrotia.app.utrade.feature.quote

import android.content.Context
import com.talrotia.app.shared.dclb.model.StockCode

internal suspend fun addToWatchlistAction(
    code: StockCode,
    viewModel: QuoteViewModel,
    context: Context
) {
    addToWatchlist(viewModel, context, code)

}
