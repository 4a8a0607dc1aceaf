/*
 * Draws one full-width divider item for a lazy list on the hot concept sector page.
 */
package com.talrotia.app.utrade.feature.market.sector.hot_concept

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talrotia.app.utrade.compose.data_table.DataTableColors
import com.talrotia.app.utrade.compose.data_table.DataTableDesignValues

@Composable
internal fun LazyItemScope.MarketSectorHotConceptPageDividerContent(
    designValues: DataTableDesignValues,
    colors: DataTableColors,
) {
    // Thickness and colour come from the data table design values and colours passed in, so the
    // divider matches the table rows.
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = designValues.dividerHeight,
        color = colors.dividerColor
    )
}
