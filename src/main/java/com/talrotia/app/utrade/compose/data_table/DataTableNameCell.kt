/*
 * Shows a stock's name in the large name cell.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName

@Composable
fun ColumnScope.DataTableNameCell(stock: StockDataNew) {
    // A null name falls back to "--" rather than passing null.
    DataCellLargeName(
        text = stock.name ?: "--"
    )
}
