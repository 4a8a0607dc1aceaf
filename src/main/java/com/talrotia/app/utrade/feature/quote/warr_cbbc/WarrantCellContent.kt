/*
 * Renders the code cell of a warrant or CBBC table row. The cell shows the display-formatted stock
 * code plus quote and event reminders built from that row's status flags, high/low values and
 * event status.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCodeWithReminder
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.util.quote.QuoteIndicatorUtil

/**
 * One instance holds the context and colour setting for every cell it draws, so each call only
 * needs the row's QuoteWarrantCbbcData.
 */
internal class WarrantCellContent(
    private val context: Context,
    private val isPriceUpDownGreenUp: Boolean
) {
    /**
     * Nullable status flags are compared with true, so a null flag counts as off. Warrants have
     * no financial status, and the reminders are coloured by the green-up setting.
     */
    @Composable
    fun ColumnScope.Cell(item: QuoteWarrantCbbcData) =
        DataCellSmallStockCodeWithReminder(
            code = item.stockCode.stringInDisplayFormat(),
            indicators = QuoteIndicatorUtil.createQuoteAndEventReminders(
                context = context,
                isListedToday = item.isListedToday == true,
                isSuspended = item.isSuspended == true,
                isVcmStatusOn = item.isVcmStatusOn == true,
                isFinStatusOn = false,
                high = item.high,
                w52High = item.w52High,
                mthHigh = item.mthHigh,
                low = item.low,
                w52Low = item.w52Low,
                mthLow = item.mthLow,
                eventStatus = item.eventStatus,
                isGreenUp = isPriceUpDownGreenUp
            )
        )
}
