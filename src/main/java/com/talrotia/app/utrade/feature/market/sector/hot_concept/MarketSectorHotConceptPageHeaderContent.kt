/*
 * Renders a sector's header item in the hot concept lazy list by passing its arguments straight to
 * HotConceptSectionHeader with a default Modifier.
 */
package com.talrotia.app.utrade.feature.market.sector.hot_concept

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.utrade.compose.data_table.DataTableColors
import com.talrotia.app.utrade.compose.data_table.DataTableDesignValues
import com.talrotia.app.utrade.data.domain.FormattedSectorData

@Composable
internal fun LazyItemScope.MarketSectorHotConceptPageHeaderContent(
    appLocale: AppLocale,
    colors: DataTableColors,
    designValues: DataTableDesignValues,
    sector: FormattedSectorData,
    textStyle: TextStyle,
) {
    // Arguments are passed by position, so any change to the order of HotConceptSectionHeader's
    // parameters must be matched here to keep colours, design values, sector and text style lined
    // up.
    HotConceptSectionHeader(
        Modifier,
        appLocale,
        colors,
        designValues,
        sector,
        textStyle
    )
}
