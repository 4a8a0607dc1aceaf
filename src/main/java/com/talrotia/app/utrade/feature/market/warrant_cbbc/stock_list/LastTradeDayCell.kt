/*
 * Passes lastTradeDay to DataCellFullLargeValue unchanged, so the row value is displayed as given;
 * it is the only value column here with no formatter applied.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue

internal val lastTradeDayCell: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = {
    DataCellFullLargeValue(it.lastTradeDay)
}
