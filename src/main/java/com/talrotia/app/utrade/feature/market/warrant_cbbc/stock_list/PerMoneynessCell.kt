/*
 * Formats perMoneyness with formatSignedComma2Dp and then addPercent, the signed counterpart of
 * the percentIv and perOutQuantity chain; addPercent runs only on a non-null result, so a missing
 * value stays null.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

internal val perMoneynessCell: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = {
    DataCellFullLargeValue(
        it.perMoneyness?.formatSignedComma2Dp()?.addPercent()
    )
}
