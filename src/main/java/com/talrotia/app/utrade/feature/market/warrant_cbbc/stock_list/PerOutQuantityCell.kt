/*
 * Formats perOutQuantity with formatComma2Dp and then addPercent, the same chain as the percentIv
 * column; the safe calls stop at the first null, so DataCellFullLargeValue receives null when the
 * value is absent.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatComma2Dp

internal val perOutQuantityCell: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = {
    DataCellFullLargeValue(
        it.perOutQuantity?.formatComma2Dp()?.addPercent()
    )
}
