/*
 * Renders one ETF row's absolute change as a small value-change cell: the text is stock.change
 * formatted by formatSignedComma3Dp (null when change is null), the change direction comes from
 * percentChange, and isPriceUpDownGreenUp becomes colored.
 */
package com.talrotia.app.utrade.feature.market.sector.etf

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.util.formatSignedComma3Dp

class EtfChangeCell(
    private val isPriceUpDownGreenUp: Boolean,
) {
    @Composable
    operator fun invoke(scope: ColumnScope, stock: StockDataNew) {
        scope.DataCellSmallValueChange(
            text = stock.change?.formatSignedComma3Dp(),
            change = stock.percentChange,
            colored = isPriceUpDownGreenUp,
        )
    }
}
