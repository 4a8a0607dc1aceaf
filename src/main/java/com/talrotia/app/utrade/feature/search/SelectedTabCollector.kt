/*
 * Passes each tab collected from a flow to updateSelectedSearchTab on the view model.
 */
package com.talrotia.app.utrade.feature.search

import kotlinx.coroutines.flow.FlowCollector

class SelectedTabCollector(
    private val viewModel: SearchAutoCompleteViewModel
) : FlowCollector<SearchAutoCompleteTab> {
    override suspend fun emit(value: SearchAutoCompleteTab) {
        viewModel.updateSelectedSearchTab(value)
    }
}
