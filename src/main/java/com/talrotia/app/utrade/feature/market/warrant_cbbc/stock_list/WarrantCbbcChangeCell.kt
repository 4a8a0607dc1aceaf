/*
 * Draws one change cell of the warrant/CBBC list in the caller's ColumnScope, giving
 * DataCellFullLargeValueChange the formatted change text and the percent change.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValueChange
import com.talrotia.app.utrade.util.formatSignedComma3Dp

internal class WarrantCbbcChangeCell(private val isPriceUpDownGreenUp: Boolean) {
    @Composable operator fun invoke(
        columnScope: ColumnScope,
        data: QuoteWarrantCbbcData,
    ) {
        with(columnScope) {
            // If data.change is null, the text is null and no formatting runs; the constructor
            // flag is passed on as colored.
            DataCellFullLargeValueChange(
                text = data.change?.formatSignedComma3Dp(),
                change = data.percentChange,
                colored = isPriceUpDownGreenUp,
            )
        }
    }
}
