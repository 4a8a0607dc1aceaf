package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValueChange
import com.talrotia.app.utrade.util.formatHkNumbers

/** Nominal value cell for the interval top-20 table; falls back to the close price when nominal is missing or NaN. */
class NominalValueCell(
    private val isPriceUpDownGreenUp: Boolean,
) {
  @Composable
  operator fun ColumnScope.invoke(data: IntervalGainerData) {
    // A nominal that is null or NaN falls back to the close price. If close is also null,
    // valueText is null. For example, nominal NaN with close 12.3 displays 12.3.
    val nominalText = (data.nominal.takeIf { value -> value?.isNaN() == false } ?: data.close)?.formatHkNumbers()
    DataCellFullLargeValueChange(
        text = nominalText,
        change = data.percentChange,
        colored = isPriceUpDownGreenUp,
    )
  }
}
