/*
 * Renders the percent-change cell of a top-20 ranking row, formatting the item's change with
 * formatSignedComma2Dp then addPercent.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

@Composable
fun ColumnScope.PercentChangeCell(
    item: IntervalGainerData,
    isPriceUpDownGreenUp: Boolean
) {
    // The raw value also goes in as change, so a null percentChange makes both text and change
    // null.
    DataCellFullLargeValueChange(
        text = item.percentChange?.formatSignedComma2Dp()?.addPercent(),
        change = item.percentChange,
        colored = isPriceUpDownGreenUp
    )
}
