/*
 * Renders a stock's percent change as a large data-table cell in a caller-supplied ColumnScope,
 * using a colour flag fixed at construction.
 */
package com.talrotia.app.utrade.feature.market.industry

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

class PercentChangeCell(
	private val isPriceUpDownGreenUp: Boolean,
) {
	@Composable
	operator fun invoke(
		columnScope: ColumnScope,
		stock: StockDataNew,
	) {
		// If percentChange is null, both the text and the change are null; otherwise the text goes
		// through formatSignedComma2Dp and then addPercent.
		columnScope.DataCellLargeValueChange(
			text = stock.percentChange?.formatSignedComma2Dp()?.addPercent(),
			colored = isPriceUpDownGreenUp,
			change = stock.percentChange,
		)
	}
}
