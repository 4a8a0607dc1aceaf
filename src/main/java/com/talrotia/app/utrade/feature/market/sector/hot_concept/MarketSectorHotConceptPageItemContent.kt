/*
 * Renders one stock row of the hot concept list through HotConceptItem, tying the row's click to
 * its own stock and reading the price colour setting from a State.
 */
package com.talrotia.app.utrade.feature.market.sector.hot_concept

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.DataTableColors
import com.talrotia.app.utrade.compose.data_table.DataTableDesignValues

@Composable
internal fun LazyItemScope.MarketSectorHotConceptPageItemContent(
    context: Context,
    colors: DataTableColors,
    designValues: DataTableDesignValues,
    data: StockDataNew,
    textStyle: TextStyle,
    isPriceUpDownGreenUp: State<Boolean>,
    onItemClick: (StockDataNew) -> Unit,
) {
    // The click lambda captures data, so onItemClick receives this row's stock; reading
    // isPriceUpDownGreenUp.value here makes a change of that setting recompose the row.
    HotConceptItem(
        Modifier,
        { onItemClick(data) },
        context,
        colors,
        designValues,
        data,
        textStyle,
        isPriceUpDownGreenUp.value,
    )
}
