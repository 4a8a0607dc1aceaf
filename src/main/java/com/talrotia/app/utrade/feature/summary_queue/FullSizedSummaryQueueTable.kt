/*
 * Renders a bid/ask queue summary as a Compose list with a fixed height and scrolling turned off.
 * The list holds a 40dp header with four columns, then rows of 30dp, each followed by a 1dp
 * divider, so the total height is worked out before layout. The Lv1 streaming variant shows one
 * bid/ask pair. The full-sized variant pairs the bid and ask queues by index, up to maxRows. Both
 * pass through the same row composables: calculateSpread turns a base price and row index into
 * each price cell, and formatToDisplayText turns each queue entry into the quantity text, with
 * null shown as a blank cell.
 */
package com.talrotia.app.utrade.feature.summary_queue

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times

import com.talrotia.app.shared.dclb.model.SummaryQueueData
import com.talrotia.app.shared.dclb.model.SummaryQueueItemData
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatLargeNumberSyncIOS
import com.talrotia.app.utrade.util.invoke

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Lv1StreamingSummaryQueueTable(
    modifier: Modifier = Modifier,
    bid: Double?,
    ask: Double?,
    spread: Double?,
    bidData: SummaryQueueItemData?,
    askData: SummaryQueueItemData?
) {
    // The height is the 40dp header alone when both sides are null, and 40 + 30 + 1 = 71dp when
    // either side is present.
    val hasData = bidData != null || askData != null

    // 1. Calculate height based on whether there is a row to show
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .background(SR.colors.surface_primary())
            .height(
                40.dp + (if (hasData) 30.dp + 1.dp else 0.dp),
            ),
        verticalArrangement = Arrangement.Top,
        userScrollEnabled = false
    ) {
        // 2. Header remains sticky or just at the top
        stickyHeader {
            SummaryQueueTableHeader()
        }

        // 3. Combine bid and ask into a pair
        val pair = bidData to askData

        // The row passes index 0 to calculateSpread, so the offset is 0 × spread and the prices
        // show as given, e.g. bid 2.53 stays 2.53. isUp = true colours the bid side with text_up
        // and the ask side with text_down.
        item {
            val bidSpread = bid?.let {
                it.calculateSpread(0, spread, true).formatComma3Dp()
            }
            val askSpread = ask?.let {
                it.calculateSpread(0, spread, false).formatComma3Dp()
            }
            SummaryQueueTableRow(
                bidPrice = bidSpread,
                bidQty = pair.first?.formatToDisplayText(),
                askPrice = askSpread,
                askQty = pair.second?.formatToDisplayText(),
                isUp = true
            )

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = SR.colors.border_primary()
            )
        }
    }
}

/**
 * Height is min(maxRows, data.size) × 31dp + 40dp. For example, maxRows 3 and size 5 give 3 × 31 +
 * 40 = 133dp. When data is null the height is just the 40dp header.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FullSizedSummaryQueueTable(
    modifier: Modifier = Modifier,
    bid: Double?,
    ask: Double?,
    spread: Double?,
    maxRows: Int,
    data: SummaryQueueData?
) {
    // 1. Calculate height based on how many rows we want to show
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .background(SR.colors.surface_primary())
            .height(
                (minOf(maxRows, data?.size ?: 0) * (30.dp + 1.dp)) +
                        40.dp // Header height
            ),
        verticalArrangement = Arrangement.Top,
        userScrollEnabled = false
    ) {
        // 2. Header remains sticky or just at the top
        stickyHeader {
            SummaryQueueTableHeader()
        }

        // 3. Combine bid and ask into pairs (index-based rows)
        data ?: return@LazyColumn

        // The row count is capped by both maxRows and data.size. When one queue is shorter than
        // that count, getOrNull yields null for that side, and its cells render blank instead of
        // throwing.
        val rows = (0 until minOf(maxRows, data.size)).map { i ->
            data.bidQueue.getOrNull(i) to data.askQueue.getOrNull(i)
        }

        // The row index drives the price step and the colour. With bid 2.53, ask 2.55 and spread
        // 0.005, row 2 shows bid 2.52 and ask 2.56. Only row 0 gets the up/down colours; later
        // rows use text_primary.
        itemsIndexed(
            items = rows
        ) { index, (bidData, askData) ->
            val bidSpread = bid?.let { it.calculateSpread(
                index, spread, true).formatComma3Dp() }
            val askSpread = ask?.let { it.calculateSpread(
                index, spread, false).formatComma3Dp() }

            SummaryQueueTableRow(
                bidPrice = bidSpread,
                bidQty = bidData?.formatToDisplayText(),
                askPrice = askSpread,
                askQty = askData?.formatToDisplayText(),
                isUp = index == 0
            )

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = SR.colors.border_primary()
            )
        }
    }
}

// "volume (size)", or null when the volume is missing or zero, or the size is missing, negative or NaN
internal fun SummaryQueueItemData.formatToDisplayText(): String? {
    // Each failed check throws and is turned into null by getOrElse. An exception from either
    // formatter also ends as null. A size of exactly 0.0 passes, because only negative and NaN
    // sizes are rejected.
    return runCatching {
        val hasInvalidVolume = volume == null || volume == 0.0
        if (hasInvalidVolume) throw Exception("Invalid volume")

        val hasInvalidSize = size == null || size!! < 0.0 || size!!.isNaN()
        if (hasInvalidSize) throw Exception("Invalid size")

        "${formatLargeNumberSyncIOS(volume!!)} (${size!!.formatComma()})"
    }.getOrElse { null }
}

// Moves the price by index spread steps, down for bids and up for asks; keeps the price when there is no spread
internal fun Double.calculateSpread(index: Int, spread: Double?, isBid: Boolean): Double = runCatching {
    // The step grows with the row index. For example, bid 2.53 at index 3 with spread 0.005 gives
    // 3 × −0.005 + 2.53 = 2.515. A null spread makes the let yield null, and the elvis falls back
    // to the unchanged price.
    spread?.let { index * (if (isBid) -it else it) + this }
}.getOrNull() ?: this

/**
 * The four equal-weight columns run bid qty, bid price, ask price, ask qty, matching the cell
 * order that SummaryQueueTableRow produces. The 40dp height must stay in step with the 40.dp used
 * in both tables' height sums.
 */
@Composable
internal fun SummaryQueueTableHeader(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(SR.colors.surface_tertiary_1()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SummaryQueueHeaderText(Modifier.weight(1f), SR.strings.trade_place_order_bid_qty())
        SummaryQueueHeaderText(Modifier.weight(1f), SR.strings.trade_place_order_bid_price())
        SummaryQueueHeaderText(Modifier.weight(1f), SR.strings.trade_place_order_ask_price())
        SummaryQueueHeaderText(Modifier.weight(1f), SR.strings.trade_place_order_ask_qty())
    }
}

/**
 * Text is centred and limited to one line, so long translated labels are cut off instead of
 * growing the 40dp header.
 */
@Composable
private fun SummaryQueueHeaderText(modifier: Modifier = Modifier, text: String) {
    Box(modifier = modifier.padding(horizontal = 2.dp)) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Normal,
            fontSize = 13.sp,
            lineHeight = 16.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

/**
 * The bid half puts quantity before price and the ask half puts price before quantity. This places
 * both prices in the two middle columns, under the header's price labels.
 */
@Composable
internal fun SummaryQueueTableRow(
    modifier: Modifier = Modifier,
    bidPrice: String?,
    bidQty: String?,
    askPrice: String?,
    askQty: String?,
    isUp: Boolean
) {
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        SummaryQueueTableItem(
            Modifier.weight(1f),
            bidPrice,
            bidQty,
            color = if (isUp) SR.colors.text_up() else SR.colors.text_primary(),
            priceFirst = false
        )
        SummaryQueueTableItem(
            Modifier.weight(1f),
            askPrice,
            askQty,
            color = if (isUp) SR.colors.text_down() else SR.colors.text_primary(),
            priceFirst = true
        )
    }
}

/**
 * A null price or quantity becomes an empty string, so each cell still takes its equal weighted
 * width.
 */
@Composable
private fun SummaryQueueTableItem(
    modifier: Modifier = Modifier,
    price: String?,
    quantity: String?,
    color: Color,
    priceFirst: Boolean = false,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        SummaryQueueText(
            modifier = Modifier.weight(1f),
            text = (if (priceFirst) price else quantity) ?: "",
            color = color
        )
        SummaryQueueText(
            modifier = Modifier.weight(1f),
            text = (if (priceFirst) quantity else price) ?: "",
            color = color
        )
    }
}

/**
 * The fixed 30dp height is the row height that both tables add into their list height. Changing it
 * without updating those sums would clip rows or leave empty space.
 */
@Composable
private fun SummaryQueueText(modifier: Modifier = Modifier, text: String, color: Color) {
    Box(modifier = modifier.height(30.dp).padding(horizontal = 2.dp)) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            color = color,
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

@Preview
@Composable
private fun _P_Lv1StreamingSummaryQueueTable() = UtradeTheme {
    Lv1StreamingSummaryQueueTable(
        bid = 2.53,
        ask = 2.55,
        spread = 0.005,
        bidData = SummaryQueueItemData(size = 5035.0, volume = 2720.47),
        askData = SummaryQueueItemData(size = 2890.0, volume = 1500.19)
    )
}

/**
 * Three entries per side and maxRows 3 give three rows, with prices stepping 0.005 apart per row.
 */
@Preview
@Composable
private fun _P_SummaryQueueTable() = UtradeTheme {
    FullSizedSummaryQueueTable(
        bid = 2.53,
        ask = 2.55,
        spread = 0.005,
        maxRows = 3,
        data = SummaryQueueData(
            bidQueue = listOf(0, 1, 2)
                .map {
                    SummaryQueueItemData(
                        size = 5035.0 + it,
                        volume = 2720.0 + it
                    )
                }
                .toMutableList(),
            askQueue = listOf(0, 1, 2)
                .map {
                    SummaryQueueItemData(
                        size = 2890.0 + it,
                        volume = 1500.0 + it
                    )
            }.toMutableList()
        )
    )
}

/**
 * The bid sizes cover the edge cases: 0.0 is accepted, while NaN and null make formatToDisplayText
 * return null, so those rows show a blank bid quantity. Bid prices step from 1234.0 to 1233.995
 * and 1233.99.
 */
@Preview
@Composable
private fun _P_SummaryQueueTable_test_formatting() = UtradeTheme {
    FullSizedSummaryQueueTable(
        bid = 1234.0,
        ask = 5678.0,
        spread = 0.005,
        maxRows = 3,
        data = SummaryQueueData(
            bidQueue = listOf(0.0, Double.NaN, null)
                .map {
                    SummaryQueueItemData(
                        size = it,
                        volume = 2478324.0
                    )
                }
                .toMutableList(),
            askQueue = listOf(124.0, 342.0, 876.0)
                .map {
                    SummaryQueueItemData(
                        size = it,
                        volume = 1212341.0
                    )
                }.toMutableList()
        )
    )
}

@Preview
@Composable
private fun _P_SummaryQueueTableHeader() = UtradeTheme {
    SummaryQueueTableHeader()
}

/**
 * With isUp false, both halves use text_primary, which is how every row after the first looks.
 */
@Preview
@Composable
private fun _P_SummaryQueueTableRow() = UtradeTheme {
    SummaryQueueTableRow(
        bidPrice = "22.22",
        bidQty = "11.11k (1,111)",
        askPrice = "3.33",
        askQty = "4.44k (444)",
        isUp = false
    )
}

/**
 * priceFirst keeps its default of false, so the quantity renders to the left of the price, as on
 * the bid side.
 */
@Preview
@Composable
private fun _P_SummaryQueueTableItem() = UtradeTheme {
    SummaryQueueTableItem(
        price = "22.22",
        quantity = "11.11k (1,111)",
        color = Color.Red
    )
}

@Preview
@Composable
private fun _P_SummaryQueueText() = UtradeTheme {
    SummaryQueueText(text = "abc", color = Color.Red)
}
