/*
 * Draws the leading part of an interval-gainer table row: an index icon followed by a column
 * holding the stock name and a code line with quote and event reminders. The table calls it with
 * an index into the list the instance was built with, so that list must cover every index
 * rendered. The context and green-up flag pass straight through to the reminder builder.
 */
package com.talrotia.app.utrade.feature.market.top20

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.utrade.compose.data_table.DataTableCustomColumn
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCodeWithReminder
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataTableIndexIcon
import com.talrotia.app.utrade.util.formatHkStockCodeOrNull
import com.talrotia.app.utrade.util.quote.QuoteIndicatorUtil

/** Row content (index icon, name, stock code and reminders) for the interval-gainer top-20 table. */
class IntervalGainerRowContent(
    private val dataList: List<IntervalGainerData>,
    private val context: Context,
    private val isPriceUpDownGreenUp: Boolean,
) {
  /**
   * index both numbers the icon and selects the entry in dataList, so an index outside the list's
   * bounds makes the lookup throw.
   */
  @Composable
  operator fun invoke(
      contentModifier: Modifier,
      position: Int,
      index: Int,
      col: DataTableCustomColumn<IntervalGainerData>,
  ) {
    Row(modifier = contentModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
      DataTableIndexIcon(index = index)
      // weight(1f) gives the text column the row width left after the icon, with 8dp of space
      // between them.
      Column(
          modifier = Modifier.weight(1f).padding(start = 8.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
      ) {
        val data = dataList[index]
        DataCellLargeName(data.name ?: "--")
        // Missing values fall back to an empty code string and false for each status flag, and the
        // financial status flag is always passed as false.
        DataCellSmallStockCodeWithReminder(
            code = data.code.formatHkStockCodeOrNull() ?: "",
            indicators = QuoteIndicatorUtil.createQuoteAndEventReminders(
                context = context,
                isListedToday = data.isListedToday ?: false,
                isSuspended = data.isSuspended ?: false,
                isVcmStatusOn = data.isVcmStatusOn ?: false,
                isFinStatusOn = false,
                high = data.high,
                w52High = data.w52h,
                mthHigh = data.mthHigh,
                low = data.low,
                w52Low = data.w52l,
                mthLow = data.mthLow,
                eventStatus = data.eventReminder,
                isGreenUp = isPriceUpDownGreenUp,
            ),
        )
      }
    }
  }
}
