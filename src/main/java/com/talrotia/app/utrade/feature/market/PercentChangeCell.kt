/*
 * Renders an index row's percent change as a large data-table cell, showing it as signed
 * two-decimal text with a percent suffix.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

internal class PercentChangeCell(
    private val isPriceUpDownGreenUp: Boolean
) {
    @Composable
    operator fun invoke(scope: ColumnScope, data: IndexListData) {
        // If percentChange is null, the chained safe calls skip both the formatting and the
        // suffix, so the value is null.
        val value = data.percentChange
            ?.formatSignedComma2Dp()
            ?.addPercent()
        // Unlike ChangeCell, the same percentChange supplies both the displayed text and the
        // second argument.
        scope.DataCellLargeValueChange(value,data.percentChange,colored = isPriceUpDownGreenUp)
    }
}
