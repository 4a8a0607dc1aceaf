/*
 * Renders a stock's code as a small cell in the given column scope, after running it through
 * stringInDisplayFormat.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCode
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat

object DataTableLambda10 {

    /**
     * Holds no state, so each composition reads stockCode afresh from the row passed in.
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope,
        stock: StockDataNew,
    ) {
        scope.DataCellSmallStockCode(
            stock.stockCode.stringInDisplayFormat(),
        )
    }
}
