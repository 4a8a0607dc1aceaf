package com.talrotia.app.utrade.feature.market.common.compose.index

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCodeWithReminder
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.util.quote.QuoteIndicatorUtil

/**
 * Cell renderer for the stock-code column, showing the code together with its quote and event reminders.
 */
internal fun StockCodeWithReminderCell(
    context: Context,
    isPriceUpDownGreenUp: Boolean,
): @Composable ColumnScope.(StockDataNew) -> Unit = { row ->
    DataCellSmallStockCodeWithReminder(
        code = row.stockCode.stringInDisplayFormat(),
        indicators = QuoteIndicatorUtil.createQuoteAndEventReminders(
            context = context,
            isListedToday = row.isListedToday == true,
            isSuspended = row.isSuspended == true,
            isVcmStatusOn = row.isVcmStatusOn == true,
            isFinStatusOn = row.isFinStatus == true,
            high = row.high,
            w52High = row.w52High,
            mthHigh = row.mthHigh,
            low = row.low,
            w52Low = row.w52Low,
            mthLow = row.mthLow,
            eventStatus = row.eventStatus,
            isGreenUp = isPriceUpDownGreenUp
        )
    )
}
