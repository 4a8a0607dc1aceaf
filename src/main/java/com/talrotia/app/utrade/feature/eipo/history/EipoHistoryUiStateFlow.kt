/*
 * Wraps the use case's result flow so that each collection maps its values to UI states through a
 * new collector tied to the view model.
 */
package com.talrotia.app.utrade.feature.eipo.history

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.eipo.EIPOHistoryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EipoHistoryUiStateFlow(
    private val upstream: Flow<ApiResult<List<EIPOHistoryData>>>,
    private val viewModel: EipoHistoryViewModel
): Flow<EipoHistoryUiState> {

    /**
     * A new collector is made for every collect call, and the upstream is collected once per
     * downstream collection.
     */
    override suspend fun collect(collector: FlowCollector<EipoHistoryUiState>) {
        upstream.collect(EipoHistoryUiStateCollector(collector, viewModel))
    }
}
