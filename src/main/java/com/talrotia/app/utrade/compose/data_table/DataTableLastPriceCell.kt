package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.util.formatComma3Dp

/**
 * DataCell: last price (nominal) at three decimals; called as DataTableLastPriceCell(stock) inside
 * a ColumnScope.
 */
@Composable
fun ColumnScope.DataTableLastPriceCell(stock: StockDataNew) {
    DataCellLargeValue(text = stock.nominal?.formatComma3Dp())
}
