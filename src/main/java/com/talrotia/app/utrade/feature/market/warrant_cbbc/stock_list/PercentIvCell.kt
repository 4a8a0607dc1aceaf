/*
 * Formats percentIv with formatComma2Dp and appends via addPercent, without the signed variant
 * used for moneyness and premium; a null percentIv skips both steps and passes null to
 * DataCellFullLargeValue.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatComma2Dp

internal val percentIvCell: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = {
    DataCellFullLargeValue(
        it.percentIv?.formatComma2Dp()?.addPercent()
    )
}
