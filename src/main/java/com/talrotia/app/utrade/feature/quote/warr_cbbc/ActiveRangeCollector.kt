/*
 * Stores each visible-row range it collects into the view model's activeDataRange state, including
 * null.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc

import kotlinx.coroutines.flow.FlowCollector

internal class ActiveRangeCollector(
    private val viewModel: QuoteWarrantCbbcViewModel
) : FlowCollector<IntRange?> {
    override suspend fun emit(value: IntRange?) {
        viewModel.activeDataRange.value = value
    }
}
