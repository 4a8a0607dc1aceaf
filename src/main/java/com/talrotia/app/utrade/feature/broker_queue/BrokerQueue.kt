/*
 * Renders a broker queue panel in Jetpack Compose: a bold title above two equal-width bid and ask
 * columns separated by a vertical divider. BrokerQueue adds the title and hands off to
 * InternalBrokerQueueTable, which splits the BrokerQueueObject into its bid and ask spread lists
 * and passes each, with the shared spread as tick size, to BrokerQueueColumn. Each column draws a
 * shaded heading, then a list with a header row for each spread level followed by a row per
 * broker. Header prices come from calculateSpread, which steps down from the bid or up from the
 * ask by one tick per level.
 */
package com.talrotia.app.utrade.feature.broker_queue

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.dclb.model.quote.BrokerQueueObject
import com.talrotia.app.shared.dclb.model.quote.BrokerQueueSpreadData
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.invoke

/**
 * Shows a bold title above the bid and ask broker queue table. A null brokerQueueObject still
 * draws the headings of both columns.
 */
@Composable
@SuppressLint("LocalContextGetResourceValueCall")
fun BrokerQueue(
    modifier: Modifier = Modifier,
    bid: Double?,
    ask: Double?,
    spread: Double?,
    brokerQueueObject: BrokerQueueObject?
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Text(
            text = SR.strings.quote_broker_queue(),
            modifier = Modifier
                .padding(vertical = 8.dp),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )

        InternalBrokerQueueTable(
            bid = bid,
            ask = ask,
            spread = spread,
            brokerQueueObject = brokerQueueObject
        )
    }
}

/**
 * Lays out the bid column and the ask column side by side, passing the same spread to both as the
 * tick size; a null brokerQueueObject becomes two empty lists, so only the column headings draw.
 */
@Composable
@SuppressLint("LocalContextGetResourceValueCall")
internal fun InternalBrokerQueueTable(
    modifier: Modifier = Modifier,
    bid: Double?,
    ask: Double?,
    spread: Double?,
    brokerQueueObject: BrokerQueueObject?
) {
    // IntrinsicSize.Min sizes the row to its taller column, so the VerticalDivider, which fills
    // the available height, spans exactly the table.
    Row(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f on both columns gives each half of the row's width.
        BrokerQueueColumn(
            modifier = Modifier.weight(1f),
            price = bid,
            minTick = spread,
            isBid = true,
            spreadList = brokerQueueObject?.bidBrokerList ?: emptyList()
        )

        VerticalDivider(
            thickness = 1.dp,
            color = SR.colors.border_primary()
        )

        BrokerQueueColumn(
            modifier = Modifier.weight(1f),
            price = ask,
            minTick = spread,
            isBid = false,
            spreadList = brokerQueueObject?.askBrokerList ?: emptyList()
        )
    }
}

/**
 * Draws one side of the queue: a 40dp heading naming the bid or ask queue, then every spread level
 * of spreadList as a header row followed by its broker rows, all in a list whose height is fixed
 * to fit every row.
 */
@Composable
@SuppressLint("LocalContextGetResourceValueCall")
internal fun BrokerQueueColumn(
    modifier: Modifier = Modifier,
    price: Double?,
    minTick: Double?,
    isBid: Boolean,
    spreadList: List<BrokerQueueSpreadData> = emptyList()
) {
    // One style with font padding included is shared by the heading, header rows and broker rows,
    // so their text metrics match.
    val textStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    Column(
        modifier = modifier.background(SR.colors.surface_primary()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .background(SR.colors.surface_tertiary_1())
                .fillMaxWidth()
                .height(40.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = (if (isBid) {
                    SR.strings.trade_place_order_bid_queue()
                } else {
                    SR.strings.trade_place_order_ask_queue()
                }),
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_primary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = textStyle
            )
        }

        // One row per spread header plus one per broker; each row is 32dp tall with 1dp spacing
        val spreadListRealHeight = spreadList.fold(0) { acc, data ->
            acc + data.brokerList.size
        } + spreadList.size
        // The fixed height lets the list show all rows without scrolling, and the border colour
        // shows through the 1dp gaps as separators. Example: two levels with 3 and 2 brokers give
        // 3 + 2 + 2 = 7 rows, so 7 × 33dp = 231dp, which is 1dp more than the 7 × 32dp rows plus 6
        // gaps. An empty list gives height 0.
        LazyColumn(
            modifier = Modifier
                .background(SR.colors.border_primary())
                .fillMaxWidth()
                .height((32.dp + 1.dp) * spreadListRealHeight),
            verticalArrangement = Arrangement.spacedBy(1.dp, Alignment.Top)
        ) {
            // When a level has no spreadNo, its position i in the list is used as the tick offset
            // instead.
            spreadList.forEachIndexed { i, data ->
                item {
                    // A null price skips calculateSpread, so the header shows only the broker
                    // count.
                    BrokerQueueRowHeader(
                        modifier = Modifier.fillMaxWidth(),
                        price = price?.let { newPrice ->
                            calculateSpread(newPrice, data.spreadNo ?: i, minTick, isBid)
                        },
                        volume = data.brokerList.size,
                        isBid = isBid,
                        textStyle = textStyle
                    )
                }

                items(data.brokerList) { broker ->
                    BrokerQueueRowItem(
                        modifier = Modifier.fillMaxWidth(),
                        text = broker.brokerName,
                        textStyle = textStyle
                    )
                }
            }
        }
        // The 1dp top padding keeps this divider clear of the list's last row.
        HorizontalDivider(
            thickness = 1.dp,
            modifier = Modifier.padding(top = 1.dp),
            color = SR.colors.border_primary())
    }
}

/**
 * Draws a 32dp spread-level header, tinted with the up colour for bids or the down colour for asks
 * at 10% alpha, showing the level price and its broker count.
 */
@Composable
@SuppressLint("LocalContextGetResourceValueCall")
private fun BrokerQueueRowHeader(
    modifier: Modifier = Modifier,
    price: Double?,
    volume: Int?,
    isBid: Boolean,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
) {
    Box(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .height(32.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .background((if (isBid) SR.colors.surface_up_1() else SR.colors.surface_down_1()) .copy(alpha = 0.1f))
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The price is formatted by formatComma3Dp and followed by the count in parentheses;
            // for example, volume 3 appends " (3)". A null price leaves only that suffix.
            val headerText = (price?.formatComma3Dp() ?: "") + (volume?.let { " ($it)" })

            Text(
                text = headerText,
                color = (if (isBid) SR.colors.text_up() else SR.colors.text_down()),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = textStyle
            )
        }
    }
}

/**
 * Draws one broker name in a 32dp row, matching the row height assumed by the list height in
 * BrokerQueueColumn.
 */
@Composable
@SuppressLint("LocalContextGetResourceValueCall")
private fun BrokerQueueRowItem(
    modifier: Modifier = Modifier,
    text: String?,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
) {
    Box(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .height(32.dp)
            .padding(horizontal = 8.dp)
,
        contentAlignment = Alignment.TopStart
    ) {
        // A null name shows as empty text, and a long name is cut to one line with an ellipsis.
        Text(
            text = text ?: "",
            modifier = Modifier.align(Alignment.Center),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
    }
}

/**
 * Derives the price at a spread level as basePrice plus index ticks, with the tick negated for
 * bids so bid levels fall and ask levels rise. Example: base 10.0, tick 0.02, index 2 gives 9.96
 * for a bid and 10.04 for an ask. Index 0 returns basePrice, and a null minTick also returns
 * basePrice.
 */
private fun calculateSpread(basePrice: Double, index: Int, minTick: Double?, isBid: Boolean) =
    runCatching {
        // Throwing here is caught by runCatching, so a missing tick size falls through to
        // basePrice.
        val step = (minTick ?: throw Exception()) * (if (isBid) -1 else 1)
        (step * index + basePrice)
    }.getOrNull() ?: basePrice


/**
 * Previews the table with a null queue object, so only the two column headings and the divider
 * render.
 */
@Preview
@Composable
private fun _P_InternalBrokerQueueTable() {
    UtradeTheme {
        InternalBrokerQueueTable(
            bid = 0.0,
            ask = 0.0,
            spread = 0.0,
            brokerQueueObject = null
        )
    }
}

/**
 * Previews a bid column with no spread levels, so the list has zero height and only the heading
 * and bottom divider show.
 */
@Preview
@Composable
private fun _P_BrokerQueueColumn() {
    UtradeTheme {

        BrokerQueueColumn(
            price = 0.0,
            minTick = 0.0,
            isBid = true,
            spreadList = emptyList()
        )
    }
}
