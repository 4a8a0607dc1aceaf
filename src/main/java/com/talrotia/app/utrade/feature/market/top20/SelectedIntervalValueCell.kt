/*
 * Renders the percent change for the selected interval, taking one of four per-interval fields
 * from the row and formatting it with a sign, two decimals and a percent suffix.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

/** Selected gainer interval value cell. */
class SelectedIntervalValueCell(
    private val selectedInterval: IntervalGainerSortData,
    private val isPriceUpDownGreenUp: Boolean,
) {
  @Composable
  operator fun ColumnScope.invoke(data: IntervalGainerData) {
    // This when has no else branch, so it must list every interval value; for example, MINUTES_15
    // reads percentChange15m.
    val percentChange =
        when (selectedInterval.interval) {
          IntervalGainerInterval.MINUTES_5 -> data.percentChange5m
          IntervalGainerInterval.MINUTES_15 -> data.percentChange15m
          IntervalGainerInterval.MINUTES_30 -> data.percentChange30m
          IntervalGainerInterval.MINUTES_60 -> data.percentChange60m
        }
    // The same picked value feeds both text and change, so a null field leaves both null.
    DataCellFullLargeValueChange(
        text = percentChange?.formatSignedComma2Dp()?.addPercent(),
        change = percentChange,
        colored = isPriceUpDownGreenUp,
    )
  }
}
