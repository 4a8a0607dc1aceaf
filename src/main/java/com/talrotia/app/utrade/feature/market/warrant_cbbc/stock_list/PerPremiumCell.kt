/*
 * Applies the same formatSignedComma2Dp plus addPercent chain as the moneyness column to
 * perPremium; a null from the field or the formatter ends as null for DataCellFullLargeValue.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

internal val perPremiumCell: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = {
    DataCellFullLargeValue(
        it.perPremium?.formatSignedComma2Dp()?.addPercent()
    )
}
