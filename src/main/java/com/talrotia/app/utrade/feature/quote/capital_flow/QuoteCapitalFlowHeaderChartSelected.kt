/*
 * Renders the whole capital-flow header with the chart tab selected and tab clicks ignored.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow

import androidx.compose.runtime.Composable

@Composable
fun QuoteCapitalFlowHeaderChartSelected() {
    QuoteCapitalFlowHeader(
        onTabClick = { /* no-op */ },
        tab = QuoteCapitalFlowTab.CHART,
    )
}
