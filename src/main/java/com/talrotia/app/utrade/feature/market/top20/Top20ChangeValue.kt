/*
 * Renders one stock's absolute change as a small table cell, pairing signed three-decimal text
 * from the change field with the raw percent change.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.util.formatSignedComma3Dp

internal class Top20ChangeValue(
    val isPriceUpDownGreenUp: Boolean
) : @Composable (ColumnScope, StockDataNew) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope, stockData: StockDataNew) {
        // A null change gives null text, while percentChange is still passed as change and the
        // flag is passed straight through as colored.
        columnScope.DataCellSmallValueChange(
            text = stockData.change?.formatSignedComma3Dp(),
            change = stockData.percentChange,
            colored = isPriceUpDownGreenUp,
        )
    }
}
