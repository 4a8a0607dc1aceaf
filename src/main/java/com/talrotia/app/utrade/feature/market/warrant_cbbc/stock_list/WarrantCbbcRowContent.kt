/*
 * Draws the code cell of one warrant or CBBC row: the stock code in display format plus reminder
 * indicators built from the quote's status flags and price extremes.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCodeWithReminder
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.util.quote.QuoteIndicatorUtil

class WarrantCbbcRowContent(
    private val context: Context,
    private val isPriceUpDownGreenUp: Boolean,
) {
    /**
     * The context and the colour setting stay fixed for each instance, while the quote changes
     * with every call, and the cell is laid out inside the caller's column.
     */
    @Composable
    operator fun ColumnScope.invoke(
        quote: QuoteWarrantCbbcData,
    ) {
        // Each nullable flag is compared with true, so null counts as off; isFinStatusOn is always
        // false here.
        DataCellSmallStockCodeWithReminder(
            code = quote.stockCode.stringInDisplayFormat(),
            indicators = QuoteIndicatorUtil.createQuoteAndEventReminders(
                context = this@WarrantCbbcRowContent.context,
                isListedToday = quote.isListedToday == true,
                isSuspended = quote.isSuspended == true,
                isVcmStatusOn = quote.isVcmStatusOn == true,
                isFinStatusOn = false,
                high = quote.high,
                w52High = quote.w52High,
                mthHigh = quote.mthHigh,
                low = quote.low,
                w52Low = quote.w52Low,
                mthLow = quote.mthLow,
                eventStatus = quote.eventStatus,
                isGreenUp = this@WarrantCbbcRowContent.isPriceUpDownGreenUp
            ),
        )
    }
}
