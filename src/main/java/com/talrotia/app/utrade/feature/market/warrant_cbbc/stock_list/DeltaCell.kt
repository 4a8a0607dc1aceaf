/*
 * Formats delta with formatSignedComma3Dp, the signed formatter family also used by the moneyness
 * and premium columns; a null delta skips formatting and passes null to DataCellFullLargeValue.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.util.formatSignedComma3Dp

internal val deltaCell: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = {
    DataCellFullLargeValue(
        it.delta?.formatSignedComma3Dp()
    )
}
