/*
 * Wraps one lazy-list row that draws the broker queue for a quoted stock: it keeps the bid, ask
 * and spread it was built with and, when invoked in a LazyItemScope, hands them with the quote's
 * broker queue object to BrokerQueue.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.utrade.feature.broker_queue.BrokerQueue

class BrokerQueueItem(
    private val bid: Double?,
    private val ask: Double?,
    private val spread: Double?,
    private val stockData: TradeStockQuoteData
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Bid, ask and spread may be null and are passed on as given, with 8dp of top padding.
            BrokerQueue(
                Modifier.padding(top = 8.dp),
                bid,
                ask,
                spread,
                stockData.brokerQueueObject
            )
        }
    }
}
