/*
 * Shows a one-button dialog for adding a stock to a watchlist. The stock's market picks the
 * button's label, and pressing the button passes that same stock code back through
 * onAddToWatchlist.
 */
package com.talrotia.app.utrade.feature.watchlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun AddToWatchlistDialog(
    onDismissRequest: () -> Unit,
    onAddToWatchlist: (StockCode) -> Unit,
    stockCode: StockCode,
) {
    val title = SR.strings.watchlist_add()
    // This when is used as a value and has no else branch, so it must cover every StockMarket
    // case, and a new market needs a branch here. SH and SZ share the watchlist_a label.
    val watchlistLabel = when (stockCode.stockMarket) {
        StockMarket.HK -> SR.strings.watchlist_hk()
        StockMarket.SH, StockMarket.SZ -> SR.strings.watchlist_a()
        StockMarket.US -> SR.strings.watchlist_us()
    }
    WatchlistOperationDialog(
        onDismissRequest = onDismissRequest,
        title = title,
        actions = listOf(
            WatchlistOperationAction(watchlistLabel) {
                onAddToWatchlist(stockCode)
            },
        ),
    )
}

@Preview
@Composable
private fun _P_AddToWatchlistDialog() {
    UtradeTheme {
        AddToWatchlistDialog(
            onDismissRequest = { },
            onAddToWatchlist = { },
            stockCode = StockCode(string = "00700", stockMarket = StockMarket.HK),
        )
    }
}
