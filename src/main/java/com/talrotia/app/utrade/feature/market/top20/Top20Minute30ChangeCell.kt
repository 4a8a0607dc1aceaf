/*
 * Draws the 30-minute percent change cell of an interval gainer row inside a column scope.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

@Composable
internal fun ColumnScope.top20Minute30ChangeCell(
    isPriceUpDownGreenUp: Boolean,
    item: IntervalGainerData
) {
    // A null percentChange30m turns both text and change into null through the safe calls, so the
    // cell gets no value rather than a formatted zero.
    DataCellFullLargeValueChange(
        text = item.percentChange30m?.formatSignedComma2Dp()?.addPercent(),
        change = item.percentChange30m,
        colored = isPriceUpDownGreenUp
    )
}
