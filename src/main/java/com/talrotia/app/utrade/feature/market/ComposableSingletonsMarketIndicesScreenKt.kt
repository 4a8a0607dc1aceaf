/*
 * Holds three composable cell renderers that each take an IndexListData row in a ColumnScope and
 * draw one data-table cell from it. They share no state: each reads only the row it is given and
 * passes text, formatted by formatComma2Dp where numeric, to a data-cell composable.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeDoubleLinedName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.util.formatComma2Dp

object ComposableSingletonsMarketIndicesScreenKt {

    /**
     * A null indexName shows as "--" instead of being passed on as null.
     */
    internal val lambda1: @Composable ColumnScope.(IndexListData) -> Unit =
        { data ->
            DataCellLargeDoubleLinedName(
                data.indexName ?: "--",
            )
        }

    /**
     * The safe call skips formatting when nominal is null, so DataCellLargeValue receives null and
     * decides what to show.
     */
    internal val lambda2: @Composable ColumnScope.(IndexListData) -> Unit =
        { data ->
            DataCellLargeValue(data.nominal?.formatComma2Dp())
        }

    /**
     * low and high are formatted independently, so one bound can be null while the other still
     * shows.
     */
    internal val lambda3: @Composable ColumnScope.(IndexListData) -> Unit =
        { data ->
            DataCellSmallValueRange(
                low = data.low?.formatComma2Dp(),
                high = data.high?.formatComma2Dp(),
            )
        }
}
