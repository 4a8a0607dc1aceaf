/*
 * Draws one stock-code table cell: it formats the stock's code for display and hands the text to
 * the small stock-code cell.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCode
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat

/** DataCell: StockCode. Called as DataTableStockCodeCell(stock) inside a ColumnScope. */
@Composable
internal fun ColumnScope.DataTableStockCodeCell(stock: StockDataNew) {
    // Only stockCode is read from stock, and the cell gets the formatted text rather than the raw
    // code.
    DataCellSmallStockCode(
        text = stock.stockCode.stringInDisplayFormat()
    )
}
