/*
 * Builds a row renderer for a data table that shows an index's percent change in a large
 * value-change cell.
 */
package com.talrotia.app.utrade.feature.market.common.compose.today

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

/**
 * Safe calls turn a null percentChange into null text, while the raw number still goes to the
 * cell; the flag is passed through unchanged as its colored setting.
 */
internal fun marketsTodayPercentChangeCell(
    isPriceUpDownGreenUp: Boolean,
): @Composable ColumnScope.(item: IndexListData) -> Unit = { item ->
    DataCellLargeValueChange(
        item.percentChange?.formatSignedComma2Dp()?.addPercent(),
        item.percentChange,
        colored = isPriceUpDownGreenUp,
    )
}
