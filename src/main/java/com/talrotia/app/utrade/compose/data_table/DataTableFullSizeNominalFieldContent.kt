/*
 * Renders a stock's nominal price, comma-grouped at three decimals, in a full-size large value
 * cell; a null nominal hands the cell a null text rather than a placeholder.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.util.formatComma3Dp

object DataTableFullSizeNominalFieldContent : @Composable (ColumnScope, StockDataNew) -> Unit {
	@Composable
	override fun invoke(columnScope: ColumnScope, stock: StockDataNew) {
		DataCellFullLargeValue(
			text = (stock.nominal?.formatComma3Dp()))
	}
}
