/*
 * Draws one grid cell of the stock watchlist. The stock at the given index is shown through
 * WatchlistBox with its code, name, nominal price, percent change and change, styled with
 * textStyle, and tapping the cell passes that stock to onItemClick.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.WatchlistBox

class StockItemContent(
    private val items: List<StockDataNew>,
    private val isPriceUpDownGreenUp: Boolean,
    private val textStyle: TextStyle,
    private val onItemClick: (StockDataNew) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // An index outside items throws IndexOutOfBoundsException here.
        val item = items[index]
        // The click lambda captures the item itself, not the index.
        WatchlistBox(
            onClick = { onItemClick(item) },
            stockCode = item.stockCode,
            stockName = item.name,
            nominal = item.nominal,
            percentageChangePrevClose = item.percentChange,
            change = item.change,
            style = textStyle
        )
    }
}
