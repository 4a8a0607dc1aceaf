/*
 * Draws the broker queue row of the place-order list: the bid, ask and spread fixed at
 * construction and the broker queue object read from the quote data are handed to BrokerQueue with
 * 8 dp of top padding.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.utrade.feature.broker_queue.BrokerQueue

internal class TradePlaceOrderBrokerQueueItem(
    private val bid: Double?,
    private val ask: Double?,
    private val spread: Double?,
    private val stockData: TradeStockQuoteData,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        BrokerQueue(
            Modifier.padding(top = 8.dp),
            bid,
            ask,
            spread,
            stockData.brokerQueueObject,
        )
    }
}
