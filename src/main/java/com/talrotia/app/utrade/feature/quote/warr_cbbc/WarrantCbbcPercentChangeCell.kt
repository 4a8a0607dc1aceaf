/*
 * Builds a row renderer for a warrant/CBBC data table whose cell text is the quote's percent
 * change, formatted with formatSignedComma2Dp and then addPercent, and whose change value is the
 * same percentChange.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

/**
 * Returns a ColumnScope lambda for one QuoteWarrantCbbcData row; a null percentChange gives null
 * text, so addPercent is skipped, and isPriceUpDownGreenUp is passed unchanged as colored.
 */
fun WarrantCbbcPercentChangeCell(
        isPriceUpDownGreenUp: Boolean,
): @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { it ->
    DataCellFullLargeValueChange(
            text = it.percentChange?.let { percentChange -> percentChange.formatSignedComma2Dp() }?.addPercent(),
            change = it.percentChange,
            colored = isPriceUpDownGreenUp,
    )
}
