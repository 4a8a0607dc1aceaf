/*
 * Picks what the broker-queue quote tab shows: an upgrade placeholder, a streaming layout fed by
 * the view model's UI state, or an RTSS layout fed straight from the snapshot quote data. The top
 * composable first requires streaming to be enabled, an HK stock, and either an HK streaming right
 * or a real-time snapshot connection, then picks a branch by the HK quotation right. In the
 * streaming branch, stock-code changes and refresh requests are pushed into
 * QuoteBrokerQueueViewModel through snapshotFlow, and its UI state is collected back. Both layouts
 * stack similar force bars and queue tables in a LazyColumn, with the spread worked out by the
 * view model's findSpread.
 */
package com.talrotia.app.utrade.feature.quote.broker_queue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.SummaryQueueData
import com.talrotia.app.shared.dclb.model.quote.BrokerQueueObject
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicRtssData
import com.talrotia.app.shared.dclb.model.quote.SummaryBidAskForceBarData
import com.talrotia.app.shared.dclb.model.quote.TransQueueBuySellForceBarData
import com.talrotia.app.shared.dclb.model.quote.TransQueueData
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.quote.QuotePlaceholderScreen
import com.talrotia.app.utrade.feature.broker_queue.BrokerQueue
import com.talrotia.app.utrade.feature.summary_queue.FullSizedSummaryQueueTable
import com.talrotia.app.utrade.feature.summary_queue.Lv1StreamingSummaryQueueTable
import com.talrotia.app.utrade.feature.summary_queue.SummaryQueueBidAskForceBar
import com.talrotia.app.utrade.feature.trans_queue.LastTransactionRecordTable
import com.talrotia.app.utrade.feature.trans_queue.TransQueueBuySellForceBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils

@Composable
fun QuoteTabBrokerQueueScreen(
        onUpgradeToStreamingService: () -> Unit,
        modifier: Modifier = Modifier,
        isRefreshing: androidx.compose.runtime.State<Boolean>,
        streamingEnabled: Boolean,
        stockCode: androidx.compose.runtime.State<StockCode?>,
        quoteDataResult: ApiResult<QuoteBasicData>,
        model: QuoteBrokerQueueViewModel = hiltViewModel(),
) {
    // A null stock code makes this false, so a missing code always leads to the placeholder.
    val isHk = stockCode.value?.stockMarket == StockMarket.HK
    val connectionTag = quoteDataResult.successConnectionTag
    // True only when the successful result came over a real-time snapshot connection; any other
    // tag, or a non-success result, yields false here.
    val isSnapshot = connectionTag == ApiResult.ConnectionTag.Snapshot.RealTime
    // A real-time snapshot also unlocks the broker queue without a streaming right
    val hasStreamingAccess =
            ConfigurationUtils.currentQuotationRight.hkRight.isStreamingRight() || isSnapshot

    // If this passes but neither when-branch below matches, for example a snapshot connection
    // under a right that is neither streaming nor RTSS, the screen renders nothing at all.
    if (streamingEnabled && isHk && hasStreamingAccess) {
        // Keyed on the State holder rather than its value, so one coroutine lives across code
        // changes; snapshotFlow emits the current code at start and then each change, null
        // included.
        LaunchedEffect(stockCode) {
            snapshotFlow { stockCode.value }.collect { stockCode -> model.updateStockCode(stockCode) }
        }
        val quotationRight = ConfigurationUtils.currentQuotationRight.hkRight
        when {
            // The streaming right is checked before RTSS, so a user with both conditions true
            // always gets the view-model-driven layout.
            stockCode.value?.stockMarket == StockMarket.HK && quotationRight.isStreamingRight() -> {
                // Only values of true call refresh; since snapshotFlow skips equal consecutive
                // values, a flag that stays true triggers one refresh, not many.
                LaunchedEffect(isRefreshing) {
                    snapshotFlow { isRefreshing.value }.collect { isRefreshing -> if (isRefreshing) model.refresh() }
                }
                // Collection pauses when the lifecycle drops below its active state, so the layout
                // may show the last value it received.
                val quoteBrokerQueueUiState = model.quoteBrokerQueueUiState.collectAsStateWithLifecycle()
                InternalQuoteTabBrokerQueueScreen(
                    modifier = modifier,
                    getSpread = model::findSpread,
                    quotationRight = quotationRight,
                    state = quoteBrokerQueueUiState.value,
                )
            }
            // Needs the RTSS right and RTSS-typed data; with the right but another data type this
            // branch is skipped too.
            stockCode.value?.stockMarket == StockMarket.HK && quotationRight == ConfigurationUtils.HK.HKQuoteType.RTSS && quoteDataResult.successData is QuoteHKBasicRtssData -> {
                // The cast holds because the when condition just checked the same type.
                val rtss = quoteDataResult.successData as QuoteHKBasicRtssData
                // The spread's reference price is bid, then ask, then NaN; with bid null and ask
                // 12.5, findSpread gets 12.5 alongside the RTSS spread type.
                InternalQuoteTabBrokerQueueRtssScreen(
                    modifier = modifier,
                    bid = rtss.bid,
                    ask = rtss.ask,
                    spread = model.findSpread(rtss.spread, rtss.bid ?: rtss.ask ?: Double.NaN),
                    transQueueBuySellForceBarData = rtss.transQueueBuySellForceBarData,
                    transQueueData = rtss.transQueueData,
                    summaryBidAskForceBarData = rtss.summaryBidAskForceBarData,
                    summaryQueueData = rtss.summaryQueueData,
                    brokerQueueObject = rtss.brokerQueueObject,
                )
            }
        }
    } else {
        // Tapping the placeholder calls the upgrade callback; the test tag lets UI tests find this
        // state.
        QuotePlaceholderScreen(
            onClick = onUpgradeToStreamingService,
            painter = painterResource(SR.images.quote_overlay_broker_queue.drawableResId),
            modifier = Modifier.testTag("quote_broker_queue_placeholder"),
            contentDescription = SR.strings.quote_overlay_broker_queue(),
        )
    }
}

/**
 * Renders the streaming layout from a UI state and does no data loading itself; getSpread is given
 * the spread type and a reference price.
 */
@Composable
fun InternalQuoteTabBrokerQueueScreen(
        modifier: Modifier = Modifier,
        getSpread: (String?, Double) -> Double?,
        quotationRight:  ConfigurationUtils.HK.HKQuoteType,
        state: QuoteBrokerQueueUiState = QuoteBrokerQueueUiState.Loading,
) {
    LazyColumn(
        modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Null while Loading or on any non-success state, so every item below renders with null
        // data rather than being left out.
        val data = state.successDataOrNull()
        val bid = data?.bid
        val ask = data?.ask
        // Same bid-then-ask-then-NaN fallback as the RTSS path, so both layouts derive the spread
        // the same way.
        val spread = getSpread(data?.spreadType, bid ?: ask ?: Double.NaN)
        item {
            TransQueueBuySellForceBar(
                modifier = Modifier.padding(horizontal = 16.dp),
                data?.transQueueBuySellForceBarData,
            )
        }
        item { LastTransactionRecordTable(data = data?.transQueueData) }
        item {
            SummaryQueueBidAskForceBar(
                modifier = Modifier.padding(horizontal = 16.dp),
                data?.summaryBidAskForceBarData,
            )
        }
        item {
            // The full ten-row summary table is used only for the Streaming right; every other
            // right gets the level-1 table built from the single best bid and ask items.
            if (quotationRight == ConfigurationUtils.HK.HKQuoteType.Streaming) {
                FullSizedSummaryQueueTable(
                    bid = bid,
                    ask = ask,
                    spread = spread,
                    maxRows = 10,
                    data = data?.summaryQueueData,
                )
            } else {
                Lv1StreamingSummaryQueueTable(
                    bid = bid,
                    ask = ask,
                    spread = spread,
                    bidData = data?.lv1BidSummaryItem,
                    askData = data?.lv1AskSummaryItem,
                )
            }
        }
        item {
            // For non-Streaming rights this item stays in the list but draws no broker queue.
            if (quotationRight == ConfigurationUtils.HK.HKQuoteType.Streaming) {
                BrokerQueue(
                    bid = bid,
                    ask = ask,
                    spread = spread,
                    brokerQueueObject = data?.brokerQueueObject,
                )
            }
        }
    }
}

/**
 * Renders the RTSS layout from values passed in directly, always showing the full summary table
 * and the broker queue no matter which right is active.
 */
@Composable
fun InternalQuoteTabBrokerQueueRtssScreen(
        modifier: Modifier = Modifier,
        bid: Double?,
        ask: Double?,
        spread: Double?,
        transQueueBuySellForceBarData: TransQueueBuySellForceBarData? = null,
        transQueueData: TransQueueData? = null,
        summaryBidAskForceBarData: SummaryBidAskForceBarData? = null,
        summaryQueueData: SummaryQueueData? = null,
        brokerQueueObject: BrokerQueueObject?,
) {
    LazyColumn(
        modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            TransQueueBuySellForceBar(
                modifier = Modifier.padding(horizontal = 16.dp),
                transQueueBuySellForceBarData,
            )
        }
        item { LastTransactionRecordTable(data = transQueueData) }
        item {
            SummaryQueueBidAskForceBar(
                modifier = Modifier.padding(horizontal = 16.dp),
                summaryBidAskForceBarData,
            )
        }
        item {
            FullSizedSummaryQueueTable(
                bid = bid,
                ask = ask,
                spread = spread,
                maxRows = 10,
                data = summaryQueueData,
            )
        }
        item {
            BrokerQueue(
                bid = bid,
                ask = ask,
                spread = spread,
                brokerQueueObject = brokerQueueObject,
            )
        }
    }
}

/**
 * The preview draws only an empty theme and shows none of this screen's content.
 */
@Preview
@Composable
fun _P_InternalQuoteTabBrokerQueueScreen() {
    UtradeTheme { }
}
