/*
 * Renders a stock's change as a small value-change cell, pairing the formatted change text with
 * the row's percent change.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma3Dp

object DataTableLambda13 {

    /**
     * Change cell; coloured by the percent change.
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope,
        stock: StockDataNew,
    ) {
        // A null change gives null text through the ?. chain, but percentChange is still passed,
        // so the two arguments can be null independently.
        scope.DataCellSmallValueChange(
            stock.change?.formatSignedComma3Dp()?.addPercent(),
            stock.percentChange,
        )
    }
}
