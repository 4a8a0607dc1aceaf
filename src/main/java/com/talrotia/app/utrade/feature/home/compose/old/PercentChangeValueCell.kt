package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

private class PercentChangeValueCell(
    private val isPriceUpDownGreenUp: Boolean
) : @Composable ColumnScope.(StockDataNew) -> Unit {
    @Composable
    override fun invoke(
        columnScope: ColumnScope,
        item: StockDataNew
    ) {
        // A null percentChange leaves the text null; otherwise it is signed, comma-grouped, two
        // decimals, then a percent sign.
        val value = item.percentChange?.formatSignedComma2Dp()?.addPercent()
        with(columnScope) {
            // Colouring uses the raw percentage, not the formatted text.
            DataCellLargeValueChange(
                value = value,
                change = item.percentChange,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp
            )
        }
    }
}
