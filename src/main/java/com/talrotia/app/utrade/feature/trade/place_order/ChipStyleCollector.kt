/*
 * Turns each PlaceOrderMarket into a quotation status chip style by asking the view model for the
 * style of the current rights, then emits that style downstream.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import kotlinx.coroutines.flow.FlowCollector

internal class ChipStyleCollector(
    private val downstream: FlowCollector<QuotationStatusChipStyle>,
    private val viewModel: TradePlaceOrderViewModel,
    private val loginSessionHandler: LoginSessionHandler,
) : FlowCollector<PlaceOrderMarket> {

    override suspend fun emit(value: PlaceOrderMarket) {
        // The quote count is read from the login session at each emission, so it is the latest
        // stored value; with no current session, null is passed.
        downstream.emit(viewModel.getStatusChipStyleOfCurrentRights(
            value,
            loginSessionHandler.current?.rtssQuoteCount
        ))
    }
}
