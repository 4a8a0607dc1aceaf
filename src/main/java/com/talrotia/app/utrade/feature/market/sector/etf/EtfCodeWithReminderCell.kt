package com.talrotia.app.utrade.feature.market.sector.etf

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.data.domain.stringInDisplayFormat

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
    @Composable
    fun ColumnScope.Content(stock: com.talrotia.app.shared.dclb.model.StockDataNew) {
        // Nullable status flags are compared with true, so a missing value counts as false. CAS
        // status is always passed as off here, and reminders are always built with the US-market
        // and short-sell settings turned on, whatever the stock. Only the stock varies between
        // calls, because context and the price colour preference are fixed for each instance.
        com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCodeWithReminder(
            displayCode = stringInDisplayFormat(stock.stockCode),
            indicators = com.talrotia.app.utrade.util.quote.QuoteIndicatorUtil.createQuoteAndEventReminders(
                context = context,
                isListedToday = stock.isListedToday == true,
                isSuspended = stock.isSuspended == true,
                isVcmStatusOn = stock.isVcmStatusOn == true,
                isCasStatusOn = false,
                showDayHigh = stock.high,
                show52WkHigh = stock.w52High,
                showMthHigh = stock.mthHigh,
                showDayLow = stock.low,
                show52WkLow = stock.w52Low,
                showMthLow = stock.mthLow,
                eventStatus = stock.eventStatus,
                isForUSMarket = true,
                shortSellSemantics = true,
                isGreenUp = isPriceUpDownGreenUp
            )
        )
    }
}
