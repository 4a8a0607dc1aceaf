/*
 * Draws the fixed leading cell of an industry stock table row: an index icon, then the stock's
 * name and its display code with quote and event indicators. The class holds the whole stock list
 * and picks the entry by rowIndex, so each call reads dataList for that one row. The context and
 * the green-up flag are set at construction and passed to the indicator builder.
 */
package com.talrotia.app.utrade.feature.market.industry

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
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

class IndustryDetailRowContent(
    private val dataList: List<StockDataNew>,
	private val context: Context,
	private val isPriceUpDownGreenUp: Boolean,
) {
	@Composable
	operator fun invoke(
		contentModifier: Modifier,
        itemIndex: Int,
        rowIndex: Int,
		column: DataTableCustomColumn<StockDataNew>,
	) {
		Row(
            modifier = contentModifier,
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			DataTableIndexIcon(index = rowIndex)
			
			// weight(1f) lets the text column take the width left after the icon, and the 8dp
			// start padding keeps the two apart.
			Column(
                modifier = Modifier
                    .weight(1f)
					.padding(start = 8.dp),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				// rowIndex must lie within dataList, or this throws IndexOutOfBoundsException; the
				// same index also numbers the icon.
				val sdn = dataList[rowIndex]
				val name = sdn.name
				// A missing name is shown as "--".
				DataCellLargeName(name ?: "--")

				val displayCode = sdn.stockCode.stringInDisplayFormat()
				// Each nullable flag becomes false when null, so null and false are treated the
				// same.
				val isListedToday = sdn.isListedToday == true
				val isSuspended = sdn.isSuspended == true
				val isVcmStatusOn = sdn.isVcmStatusOn == true
				val isFinStatus = sdn.isFinStatus == true
				val high = sdn.high
				val low = sdn.low

				DataCellSmallStockCodeWithReminder(
					displayCode,
					indicators = QuoteIndicatorUtil.createQuoteAndEventReminders(
						context,
						isListedToday,
						isSuspended,
						isVcmStatusOn,
						isFinStatus,
						high,
						sdn.w52High,
						sdn.mthHigh,
						low,
						sdn.w52Low,
						sdn.mthLow,
						sdn.eventStatus,
						isGreenUp = isPriceUpDownGreenUp,
					),
				)
			}
		}
	}
}
