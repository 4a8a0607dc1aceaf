/*
 * Renders the capital-flow header item as selected, with a click handler that does nothing.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow

import androidx.compose.runtime.Composable

@Composable
fun CapitalFlowHeaderItemSelected() {
    HeaderItem(onClick = { /* no-op */ }, titleRes = QuoteCapitalFlowTab.CAPITAL_FLOW.titleRes, selected = true)
}
