/*
 * Renders an index row's absolute change as a small data-table cell: the change is formatted to
 * signed two-decimal text, and the percent change is passed alongside it.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.util.formatSignedComma2Dp

internal class ChangeCell(
    private val isPriceUpDownGreenUp: Boolean
) {
    // The colour follows the percent change, the text shows the absolute change
    @Composable
    operator fun invoke(scope: ColumnScope, data: IndexListData) {
        // A null change gives null text through the safe call, while percentChange is still passed
        // on; the colored flag comes fixed from the constructor.
        scope.DataCellSmallValueChange(data.change?.formatSignedComma2Dp(),data.percentChange,colored = isPriceUpDownGreenUp)
    }

}
