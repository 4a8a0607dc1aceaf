/*
 * Renders a stock's change value as a small data-table cell in a caller-supplied ColumnScope,
 * using a colour flag fixed when the cell is built.
 */
package com.talrotia.app.utrade.feature.market.industry

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.util.formatSignedComma3Dp

class ChangeCell(
	private val isPriceUpDownGreenUp: Boolean,
) {
	@Composable
	operator fun invoke(
		columnScope: ColumnScope,
		stock: StockDataNew,
	) {
		// A null change gives null text, and the colour change value comes from percentChange, not
		// change.
		columnScope.DataCellSmallValueChange(
			text = stock.change?.formatSignedComma3Dp(),
			change = stock.percentChange,
			colored = isPriceUpDownGreenUp,
		)
	}
}
