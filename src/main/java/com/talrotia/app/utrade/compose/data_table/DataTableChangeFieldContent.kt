package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.util.formatSignedComma3Dp

/**
 * The text comes from change at three decimals, with no percent sign, while changePercent still
 * takes percentChange. A null change gives a null value even when percentChange is set.
 */
object DataTableChangeFieldContent : @Composable (ColumnScope, StockDataNew) -> Unit {
	@Composable
	override fun invoke(columnScope: ColumnScope, stock: StockDataNew) {
		columnScope.DataCellSmallValueChange(text = (stock.change?.formatSignedComma3Dp()),
			change = (stock.percentChange),)
	}
}
