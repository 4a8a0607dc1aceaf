/*
 * Renders an ETF row's percent change as a large value-change cell. percentChange feeds both the
 * change argument and the text, which is formatted by formatSignedComma2Dp and then addPercent; a
 * null percentChange gives null text through the safe calls.
 */
package com.talrotia.app.utrade.feature.market.sector.etf

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

class EtfPercentChangeCell(
    private val isPriceUpDownGreenUp: Boolean,
) {
    @Composable
    operator fun invoke(scope: ColumnScope, stock: StockDataNew) {
        scope.DataCellLargeValueChange(
            text = stock.percentChange?.formatSignedComma2Dp()?.addPercent(),
            change = stock.percentChange,
            colored = isPriceUpDownGreenUp,
        )
    }
}
