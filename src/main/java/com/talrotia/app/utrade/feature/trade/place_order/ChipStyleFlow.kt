/*
 * Wraps a market flow so that collecting it yields chip styles. Every collect builds a new
 * ChipStyleCollector that shares the same view model and session handler, and upstream runs inside
 * the caller's collection.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChipStyleFlow(
    private val upstream: Flow<PlaceOrderMarket>,
    private val viewModel: TradePlaceOrderViewModel,
    private val loginSessionHandler: LoginSessionHandler,
    ) : Flow<QuotationStatusChipStyle> {

    /**
     * This suspends until upstream completes, and any upstream exception reaches the caller
     * unchanged.
     */
    override suspend fun collect(collector: FlowCollector<QuotationStatusChipStyle>) {
        upstream.collect(ChipStyleCollector(collector, viewModel, loginSessionHandler))
    }
}
