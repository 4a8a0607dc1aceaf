/*
 * Renders a stock's name as a large cell inside the column scope the table passes in.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName

object DataTableLambda1 {

    /**
     * Name cell; shows "--" when the stock has no name.
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope,
        stock: StockDataNew,
    ) {
        // Calling through the passed scope places the cell within that column's layout.
        scope.DataCellLargeName(
            stock.name ?: "--",
        )
    }
}
