/*
 * Builds a row renderer for a data table that shows an index's absolute change in a small
 * value-change cell, with no percent suffix.
 */
package com.talrotia.app.utrade.feature.market.common.compose.today

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.util.formatSignedComma2Dp

/**
 * A null change yields null text through the safe call, and the same nullable number is passed
 * alongside, with the flag used as the colored setting.
 */
internal fun marketsTodaySmallChangeCell(
    isPriceUpDownGreenUp: Boolean,
): @Composable ColumnScope.(item: IndexListData) -> Unit = { item ->
    DataCellSmallValueChange(
        item.change?.formatSignedComma2Dp(),
        item.change,
        colored = isPriceUpDownGreenUp,
    )
}
