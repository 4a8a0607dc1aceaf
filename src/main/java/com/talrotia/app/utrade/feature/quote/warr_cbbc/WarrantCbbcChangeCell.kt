package com.talrotia.app.utrade.feature.quote.warr_cbbc

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValueChange
import com.talrotia.app.utrade.util.formatSignedComma3Dp

// The up/down colouring follows the percent change, not the absolute change.
fun WarrantCbbcChangeCell(
        isPriceUpDownGreenUp: Boolean,
): @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { it ->
    DataCellFullLargeValueChange(
            text = it.change?.let { change -> change.formatSignedComma3Dp() },
            change = it.percentChange,
            colored = isPriceUpDownGreenUp
    )
}
