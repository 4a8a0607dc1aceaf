/*
 * Renders the change column of one interval-gainer row as a shared large value cell, pairing the
 * signed three-decimal change text with the row's percent change and the green-up colour setting.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValueChange
import com.talrotia.app.utrade.util.formatSignedComma3Dp

/** Change value cell for the interval top-20 table. */
class ChangeValueCell(
    private val isPriceUpDownGreenUp: Boolean,
) {
  @Composable
  operator fun ColumnScope.invoke(data: IntervalGainerData) {
    // A null change gives null text here, not a placeholder string.
    DataCellFullLargeValueChange(
        text = data.change?.formatSignedComma3Dp(),
        change = data.percentChange,
        colored = isPriceUpDownGreenUp,
    )
  }
}
