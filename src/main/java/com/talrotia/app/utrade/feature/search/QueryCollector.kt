/*
 * Forwards each query string collected from a flow to the view model's updateQuery.
 */
package com.talrotia.app.utrade.feature.search

import kotlinx.coroutines.flow.FlowCollector

class QueryCollector(
    private val viewModel: SearchAutoCompleteViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.updateQuery(value)
    }
}
