/*
 * Renders a stock's percent change as signed, comma-grouped text at two decimals with a percent
 * suffix, in a large change cell. Both text and change come from percentChange, so a null leaves
 * both null.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

object DataTablePercentChangeFieldContent : @Composable (ColumnScope, StockDataNew) -> Unit {
	@Composable
	override fun invoke(columnScope: ColumnScope, stock: StockDataNew) {
		columnScope.DataCellLargeValueChange(
			text = (stock.percentChange?.formatSignedComma2Dp()?.addPercent()),
			change = (stock.percentChange),)
	}
}
