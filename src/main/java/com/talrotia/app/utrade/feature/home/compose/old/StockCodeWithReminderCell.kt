/*
 * Renders a stock-code cell that carries quote and event indicators. The indicators are built
 * again from the row's fields on every composition, since nothing is remembered.
 * QuoteIndicatorUtil builds them from the stored Context and the colour preference, and the cell
 * shows the result next to the formatted code.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCodeWithReminder
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.util.quote.QuoteIndicatorUtil

/**
 * Stock code + quote indicators used by
 * [com.talrotia.app.utrade.feature.home.compose.old.watchlistTableComposer].
 */
internal class StockCodeWithReminderCell(
    private val context: Context,
    private val isPriceUpDownGreenUp: Boolean
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
        item: StockDataNew
    ) {
        // Each nullable status flag is compared with true, so a null flag counts as false. The
        // high and low values and the event status pass through unchanged.
        val quoteAndEventReminders = QuoteIndicatorUtil.createQuoteAndEventReminders(
            context = context,
            isListedToday = item.isListedToday == true,
            isSuspended = item.isSuspended == true,
            isVcmStatusOn = item.isVcmStatusOn == true,
            isFinStatusOn = item.isFinStatus == true,
            high = item.high,
            w52High = item.w52High,
            mthHigh = item.mthHigh,
            low = item.low,
            w52Low = item.w52Low,
            mthLow = item.mthLow,
            eventStatus = item.eventStatus,
            isGreenUp = isPriceUpDownGreenUp
        )
        with(columnScope) {
            // A null display code becomes an empty string, so the cell always gets a non-null
            // code.
            DataCellSmallStockCodeWithReminder(
                code = item.stockCode.stringInDisplayFormat().orEmpty(),
                indicators = quoteAndEventReminders,
            )
        }
    }
}
