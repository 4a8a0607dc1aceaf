/*
 * Mutable row holding a fixed stock code and an optional name; copy() puts both into a new
 * instance.
 */
package com.talrotia.app.utrade.compose

import com.talrotia.app.shared.dclb.model.StockCode

class WatchlistStockListEditorRowData(
    val stockCode: StockCode,
    var name: String? = null,
) {
    fun copy(): WatchlistStockListEditorRowData = WatchlistStockListEditorRowData(stockCode, name)
}
