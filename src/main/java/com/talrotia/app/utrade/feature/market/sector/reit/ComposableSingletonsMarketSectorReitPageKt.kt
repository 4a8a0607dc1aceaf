/*
 * Supplies three table-cell renderers for a StockDataNew row: name, nominal price and low-high
 * range. Each is held in a private field, and its internal getter returns that same instance on
 * every read.
 */
package com.talrotia.app.utrade.feature.market.sector.reit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatHkNumbers

internal object `ComposableSingletons$MarketSectorReitPageKt` {
    /**
     * A null name falls back to "--".
     */
    private val lambda1: @Composable ColumnScope.(StockDataNew) -> Unit = {
        DataCellLargeName(text = it.name ?: "--")
    }
    internal val `lambda-1`: @Composable ColumnScope.(StockDataNew) -> Unit
        get() = lambda1

    /**
     * Unlike the name cell, a null nominal reaches the cell as null, not a placeholder.
     */
    private val lambda2: @Composable ColumnScope.(StockDataNew) -> Unit = {
        DataCellLargeValue(text = it.nominal?.formatHkNumbers())
    }
    internal val `lambda-2`: @Composable ColumnScope.(StockDataNew) -> Unit
        get() = lambda2

    /**
     * Low and high are formatted separately, so one bound can be null while the other is
     * formatted.
     */
    private val lambda3: @Composable ColumnScope.(StockDataNew) -> Unit = {
        DataCellSmallValueRange(
            low = it.low?.formatComma2Dp(),
            high = it.high?.formatComma2Dp(),
        )
    }
    internal val `lambda-3`: @Composable ColumnScope.(StockDataNew) -> Unit
        get() = lambda3
}
