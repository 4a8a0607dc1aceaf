/*
 * Builds lazy-list item content that draws one turnover row from its data, the available width and
 * the table's design values.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.talrotia.app.shared.dclb.model.IndexListTurnoverData
import com.talrotia.app.utrade.compose.data_table.DataTableDesignValues

/**
 * aoi becomes MarketTurnoverRow's data and designValues its designSpacing; no table composer is
 * involved here.
 */
internal fun MarketTurnoverRowSlot(
    aoi: IndexListTurnoverData,
    maxWidth: Dp,
    designValues: DataTableDesignValues,
): @Composable LazyItemScope.() -> Unit = {
    MarketTurnoverRow(
        data = aoi,
        maxWidth = maxWidth,
        designSpacing = designValues,
    )
}
