/*
 * Renders the chart header item as unselected; clicking it does nothing.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow

import androidx.compose.runtime.Composable

@Composable
fun ChartHeaderItemUnselected() {
    HeaderItem(onClick = { /* no-op */ }, titleRes = QuoteCapitalFlowTab.CHART.titleRes, selected = false)
}
