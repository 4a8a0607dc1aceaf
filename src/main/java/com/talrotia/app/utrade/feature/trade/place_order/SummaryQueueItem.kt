/*
 * Draws one lazy-list row holding the full-sized summary queue table for a quoted stock, from the
 * bid, ask and spread the item was built with and the quote's summary queue data.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.utrade.feature.summary_queue.FullSizedSummaryQueueTable

class SummaryQueueItem(
    private val bid: Double?,
    private val ask: Double?,
    private val spread: Double?,
    private val stockData: TradeStockQuoteData
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // The table gets maxRows of 10, and any null bid, ask or spread is forwarded
            // unchanged.
            FullSizedSummaryQueueTable(
                modifier = Modifier.padding(top = 8.dp),
                bid = bid,
                ask = ask,
                spread = spread,
                maxRows = 10,
                data = stockData.summaryQueueData
            )
        }
    }
}
