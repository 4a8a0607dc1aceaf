/*
 * Draws a summary queue lazy-list row whose table depends on the current HK quotation right, read
 * from ConfigurationUtils during composition. With the Streaming right it shows the same
 * full-sized table as SummaryQueueItem. With any other right it shows the Lv1 table, which takes
 * the bid and ask summary items separately.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.utrade.feature.summary_queue.FullSizedSummaryQueueTable
import com.talrotia.app.utrade.feature.summary_queue.Lv1StreamingSummaryQueueTable
import com.talrotia.app.utrade.util.login.ConfigurationUtils

class SummaryQueueStreamingItem(
    private val bid: Double?,
    private val ask: Double?,
    private val spread: Double?,
    private val stockData: TradeStockQuoteData
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Only an hkRight equal to Streaming picks the full-sized table; every other value,
            // including other quote types, goes to the Lv1 branch.
            if (ConfigurationUtils.HK.HKQuoteType.Streaming == ConfigurationUtils.currentQuotationRight.hkRight) {
                // Capped by maxRows of 10, fed from the quote's combined summary queue data.
                FullSizedSummaryQueueTable(
                    modifier = Modifier.padding(top = 8.dp),
                    bid = bid,
                    ask = ask,
                    spread = spread,
                    maxRows = 10,
                    data = stockData.summaryQueueData
                )
            } else {
                // Takes the separate Lv1 bid and ask items instead of summaryQueueData, and gets
                // no maxRows argument here.
                Lv1StreamingSummaryQueueTable(
                    modifier = Modifier.padding(top = 8.dp),
                    bid = bid,
                    ask = ask,
                    spread = spread,
                    bidData = stockData.lv1BidSummaryItem,
                    askData = stockData.lv1AskSummaryItem
                )
            }
        }
    }
}
