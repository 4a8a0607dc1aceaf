/*
 * Forwards each StockCode that a flow emits to the view model's updateStockCode, with one call per
 * emission.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc

import com.talrotia.app.shared.dclb.model.StockCode
import kotlinx.coroutines.flow.FlowCollector

internal class StockCodeCollector(
    private val viewModel: QuoteWarrantCbbcViewModel
) : FlowCollector<StockCode> {
    override suspend fun emit(value: StockCode) {
        viewModel.updateStockCode(value)
    }
}
