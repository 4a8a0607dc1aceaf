/*
 * A flow collector that calls the view model's refresh for each true value and ignores false.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import kotlinx.coroutines.flow.FlowCollector

class RefreshOnTrueCollector(
    private val viewModel: HomeWatchlistPortfolioViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) viewModel.refresh()
    }
}
