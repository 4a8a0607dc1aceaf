/*
 * Renders an ETF table's code cell: the stock code in display form, plus reminder indicators built
 * from that stock's quote and event state. The context and the green-up flag are fixed when the
 * object is built, while each stock is passed in on each call.
 */
package com.talrotia.app.utrade.feature.market.sector.etf

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCodeWithReminder
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.util.quote.QuoteIndicatorUtil

/**
 * Composable delegate that renders the ETF code cell with reminder icons.
 *
 * Callers only supply [context] / [isPriceUpDownGreenUp] at construction and
 * [stock] at call time.
 */
internal class EtfCodeWithReminderCell(
    private val context: Context,
    private val isPriceUpDownGreenUp: Boolean
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called from inside a column-like
     * layout scope.
     */
    @Composable
    fun ColumnScope.Content(stock: StockDataNew) {
        // Each nullable flag is compared with `== true`, so a null counts as false. The highs,
        // lows and event status are passed through unchanged.
        DataCellSmallStockCodeWithReminder(
            code = stock.stockCode.stringInDisplayFormat(),
            indicators = QuoteIndicatorUtil.createQuoteAndEventReminders(
                context = context,
                isListedToday = stock.isListedToday == true,
                isSuspended = stock.isSuspended == true,
                isVcmStatusOn = stock.isVcmStatusOn == true,
                isFinStatusOn = stock.isFinStatus == true,
                high = stock.high,
                w52High = stock.w52High,
                mthHigh = stock.mthHigh,
                low = stock.low,
                w52Low = stock.w52Low,
                mthLow = stock.mthLow,
                eventStatus = stock.eventStatus,
                isGreenUp = isPriceUpDownGreenUp
            )
        )
    }
}
