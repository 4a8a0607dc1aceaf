/*
 * Renders one stock's percent change as a large table cell, formatting the value as signed with
 * two decimals and then adding a percent suffix.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

internal class Top20PercentChangeValue(
    val isPriceUpDownGreenUp: Boolean
) : @Composable (ColumnScope, StockDataNew) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope, stockData: StockDataNew) {
        // Both text and change come from percentChange; the safe calls make text null when that
        // field is null, while the raw nullable value still goes to change, and the flag goes
        // through as colored.
        columnScope.DataCellLargeValueChange(
            text = stockData.percentChange?.formatSignedComma2Dp()?.addPercent(),
            change = stockData.percentChange,
            colored = isPriceUpDownGreenUp,
        )
    }
}
