/*
 * Renders a stock's percent change as a large value-change cell, handing it both the formatted
 * text and the raw number.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

object DataTableLambda11 {

    /**
     * Percent change cell; the text is null when there is no value to format.
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope,
        stock: StockDataNew,
    ) {
        // The ?. chain stops at a null percentChange, giving null text, while that same null still
        // goes in as the second argument.
        scope.DataCellLargeValueChange(
            stock.percentChange?.formatSignedComma2Dp()?.addPercent(),
            stock.percentChange,
        )
    }
}
