/*
 * Draws a cell with an item's percentChange60m as signed, comma-grouped, two-decimal text plus a
 * percent suffix, passing the raw value as change.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

internal class Top20PercentChange60mCell(
    private val isPriceUpDownGreenUp: Boolean
) : @Composable (ColumnScope, IntervalGainerData) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope, item: IntervalGainerData) {
        // A null percentChange60m gives null text and null change, because formatting and the
        // suffix run only through safe calls on a non-null value.
        DataCellFullLargeValueChange(
            item.percentChange60m?.formatSignedComma2Dp()?.addPercent(),
            change = item.percentChange60m,
            colored = isPriceUpDownGreenUp,
        )
    }
}
