/*
 * Renders one forex row in a column through CurrencyPair.
 */
package com.talrotia.app.utrade.feature.market.global

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.MarketForexItem(data: MarketForexData) {
    CurrencyPair(data)
}
