package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

/**
 * Table cell: percentage change (e.g. [1.23%]).
 *
 * [isPriceUpDownGreenUp] selects the up/down colouring of the change.
 * The displayed text is null when percentChange is null.
 */
internal fun PercentChangeCell(isPriceUpDownGreenUp: Boolean): @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { value ->
    val display = value.percentChange?.formatSignedComma2Dp()?.addPercent()
    DataCellFullLargeValueChange(
        text = display,
        change = value.percentChange,
        colored = isPriceUpDownGreenUp,
    )
}
