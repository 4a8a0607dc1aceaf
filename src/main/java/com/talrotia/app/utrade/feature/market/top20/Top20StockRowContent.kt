/*
 * Draws a name cell for one ranking row: an index icon beside a column holding the stock name and
 * its display-format code with reminder indicators. The instance holds the row list, a context and
 * the colour flag, and the data table calls invoke for each cell with a modifier, column index,
 * row index and column. Only the row index decides which entry is shown.
 */
package com.talrotia.app.utrade.feature.market.top20

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.DataTableCustomColumn
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCodeWithReminder
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataTableIndexIcon
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.util.quote.QuoteIndicatorUtil

internal class Top20StockRowContent(
    val dataList: List<StockDataNew>,
    val context: Context,
    val isPriceUpDownGreenUp: Boolean
) : @Composable (Modifier, Int, Int, DataTableCustomColumn<StockDataNew>) -> Unit {
    @Composable
    override fun invoke(
        modifier: Modifier,
        colIndex: Int,
        rowIndex: Int,
        col: DataTableCustomColumn<StockDataNew>
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Passes the raw rowIndex; any change to the number shown is left to
            // DataTableIndexIcon.
            DataTableIndexIcon(index = rowIndex)

            // weight(1f) gives the text column the row width left after the icon, with 8.dp of
            // space before it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            ) {
                // rowIndex must lie inside dataList, since an index past its end throws
                // IndexOutOfBoundsException here; apply lets the entry's fields be read without a
                // prefix.
                dataList[rowIndex].apply {
                    // name, then stock code with reminder icons
                    DataCellLargeName(
                        text = name ?: "--",
                    )
                    // Each nullable flag becomes true only when it equals true, so null counts as
                    // false; event status, the day, 52-week and month highs and lows, and the
                    // colour flag pass through unchanged.
                    DataCellSmallStockCodeWithReminder(
                        code = stockCode.stringInDisplayFormat(),
                        indicators = QuoteIndicatorUtil.createQuoteAndEventReminders(
                            context = context,
                            isListedToday = isListedToday == true,
                            isSuspended = isSuspended == true,
                            isVcmStatusOn = isVcmStatusOn == true,
                            isFinStatusOn = isFinStatus == true,
                            eventStatus = eventStatus,
                            high = high,
                            low = low,
                            w52High = w52High,
                            w52Low = w52Low,
                            mthHigh = mthHigh,
                            mthLow = mthLow,
                            isGreenUp = isPriceUpDownGreenUp,
                        )
                    )
                }
            }
        }
    }
}
