/*
 * Draws the row name with DataCellLargeName; unlike the value columns, it never passes null and
 * substitutes "--" when name is missing.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName

internal val nameCell: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = {
    DataCellLargeName(it.name ?: "--")
}
