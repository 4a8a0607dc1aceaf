/*
 * Renders the stock's nominal value as a large-value cell within the given ColumnScope. The value
 * is formatted with formatComma3Dp, and a null nominal skips formatting and passes null to
 * DataCellLargeValue.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.util.formatComma3Dp

object DataTableLambda23 {
    @Composable
    operator fun invoke(
        it: ColumnScope,
        stock: StockDataNew
    ) {
        with(it) {
            DataCellLargeValue(stock.nominal?.formatComma3Dp())
        }
    }
}
