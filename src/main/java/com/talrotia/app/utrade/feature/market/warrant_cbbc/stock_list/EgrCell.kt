/*
 * Formats egr with formatComma3Dp, the same formatter as the exercise price column; a null egr
 * reaches DataCellFullLargeValue as null without being formatted.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.util.formatComma3Dp

internal val egrCell: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = {
    DataCellFullLargeValue(
        it.egr?.formatComma3Dp()
    )
}
