/*
 * Formats nominal with formatHkNumbers, the only column that uses that formatter; a null nominal
 * skips it and passes null to DataCellFullLargeValue.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.util.formatHkNumbers

internal val nominalCell: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = {
    DataCellFullLargeValue(it.nominal?.formatHkNumbers())
}
