/*
 * Renders one commodity row in a column by passing its data to NameWithIcon.
 */
package com.talrotia.app.utrade.feature.market.global

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.MarketCommoditiesItem(data: MarketCommoditiesData) {
    NameWithIcon(data)
}
