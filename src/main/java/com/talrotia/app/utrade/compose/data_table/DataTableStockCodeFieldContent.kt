/*
 * Renders a stock's code in a small stock code cell of the caller's column after converting it
 * with stringInDisplayFormat; no "--" fallback is applied here, unlike the name field.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCode
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat

object DataTableStockCodeFieldContent : @Composable (ColumnScope, StockDataNew) -> Unit {
	@Composable
	override fun invoke(columnScope: ColumnScope, stock: StockDataNew) {
		columnScope.DataCellSmallStockCode(text = (stock.stockCode.stringInDisplayFormat()))
    }
}
