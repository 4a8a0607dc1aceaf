/*
 * Renders a stock's nominal price as comma-grouped text at three decimals in a large value cell of
 * the caller's column; a null nominal yields a null text.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.util.formatComma3Dp

object DataTableNominalFieldContent : @Composable (ColumnScope, StockDataNew) -> Unit {
	@Composable
	override fun invoke(columnScope: ColumnScope, stock: StockDataNew) {
		columnScope.DataCellLargeValue(text = (stock.nominal?.formatComma3Dp()))
	}
}
