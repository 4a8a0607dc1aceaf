/*
 * Renders the available-trading-day column: a non-null availableTradingDay is comma-formatted and
 * followed by the quote_overview_days string resource, while a null value passes null to
 * DataCellFullLargeValue.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.invoke

/**
 * The takeIf guard keeps the resource suffix from appearing alone when formatComma yields an empty
 * string.
 */
internal val availableTradingDayCell: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = {
    DataCellFullLargeValue(
        it.availableTradingDay?.formatComma()?.takeIf { it.isNotEmpty() }?.let {
            "$it ${SR.strings.quote_overview_days()}"
        }
    )
}
