/*
 * Grid item content for portfolio stocks: given an index, it draws the stock at that position with
 * its code, name, nominal, change and percent change. It also applies the shared text style and a
 * click handler bound to that stock.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.shared.dclb.model.quote.IqPortfolioStockData
import com.talrotia.app.utrade.compose.WatchlistBox

class ItemContent(
    private val items: List<IqPortfolioStockData>,
    private val isPriceUpDownGreenUp: Boolean,
    private val textStyle: TextStyle,
    private val onItemClick: (IqPortfolioStockData) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // The index must lie within items, or the list lookup throws.
        val data = items[index]
        WatchlistBox(
            onClick = ItemClickHandler(onItemClick, data),
            stockCode = data.stockCode,
            stockName = data.name,
            nominal = data.nominal,
            percentageChangePrevClose = data.percentChange,
            change = data.change,
            style = textStyle
        )
    }
}
