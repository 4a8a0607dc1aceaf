/*
 * Collects Boolean values and calls the tab model's refresh once for each true value; false values
 * do nothing.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import com.talrotia.app.utrade.feature.home.WatchlistViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshTabOnTrueCollector(
    private val tabViewModel: WatchlistViewModel.TabModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            tabViewModel.refresh()
        }
    }
}
