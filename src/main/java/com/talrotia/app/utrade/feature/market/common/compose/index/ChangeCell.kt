/*
 * Returns a per-row renderer that formats a stock's absolute change with formatSignedComma3Dp and
 * passes percentChange as the cell's change value.
 */
package com.talrotia.app.utrade.feature.market.common.compose.index

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.util.formatSignedComma3Dp

/**
 * A null change skips formatting, so the cell gets null text; isPriceUpDownGreenUp is passed
 * unchanged as the colored flag.
 */
internal fun ChangeCell(
    isPriceUpDownGreenUp: Boolean,
): @Composable ColumnScope.(StockDataNew) -> Unit = { row ->
    DataCellSmallValueChange(
        text = row.change?.formatSignedComma3Dp(),
        change = row.percentChange,
        colored = isPriceUpDownGreenUp
    )
}
