/*
 * Renders a stock's name in a large name cell inside the caller's column scope, with "--" shown
 * for a null name while an empty name passes through.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName

object DataTableNameFieldContent : @Composable (ColumnScope, StockDataNew) -> Unit {
	@Composable
	override fun invoke(columnScope: ColumnScope, stock: StockDataNew) {
		columnScope.DataCellLargeName(text = (stock.name ?: "--"))
	}
}
