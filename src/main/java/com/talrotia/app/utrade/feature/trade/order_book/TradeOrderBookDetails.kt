/*
 * Builds the detail panel for one order: a fixed header with a close button, then a scrolling area
 * with the list of executed trades, a grid of charges, the average executed price and the remark.
 * TradeOrderBookDetails turns every number into a display string first and passes only strings to
 * the private layout helpers. A value that is missing, unparsable or not positive becomes a dash
 * placeholder. The number format depends on the exchange: US orders use formatUsNumber, while
 * every other case uses a fixed comma format. The loading placeholder reuses the same header, so
 * the close action works before the details arrive.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.button.UnrestrictedIconButton
import com.talrotia.app.utrade.compose.dialog.LoadingIndicator
import com.talrotia.app.utrade.shared.api.gateway.trade.OrderDetailsResponseData
import com.talrotia.app.utrade.shared.api.gateway.trade.OrderDetailsResponseData.Exchange
import com.talrotia.app.utrade.shared.api.gateway.trade.OrderDetailsResponseData.Exchange.HK
import com.talrotia.app.utrade.shared.api.gateway.trade.OrderDetailsResponseData.Exchange.SH
import com.talrotia.app.utrade.shared.api.gateway.trade.OrderDetailsResponseData.Exchange.SZ
import com.talrotia.app.utrade.shared.api.gateway.trade.OrderDetailsResponseData.Exchange.US
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatUsNumber
import com.talrotia.app.utrade.util.invoke

/**
 * Shows a loaded order. Each formatted value is computed once at the top of the column and then
 * placed into the table, grid and remark rows. Which charges appear, and in what order, depends on
 * data.exchange and data.isBid.
 */
@Composable
fun TradeOrderBookDetails(
    data: OrderDetailsResponseData,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.background(SR.colors.surface_primary())
    ) {
        val exchange = data.exchange
        val isBid = data.isBid
        val tradeList = data.orderDetailsTradeList

        // Formats every charge below. US values go through formatUsNumber. Any other exchange,
        // including a null exchange, gets two decimal places with comma grouping.
        val priceTransform = when(exchange) {
            US -> { { it: Double -> it.formatUsNumber() } }
            else -> { { it: Double -> it.formatComma2Dp() } }
        }

        // Used only for the average executed price below. For exchanges other than US it gives
        // three decimal places, not the two used for charges.
        val feePriceTransform = when(exchange) {
            US -> { { it: Double -> it.formatUsNumber() } }
            else -> { { it: Double -> it.formatComma3Dp() } }
        }

        // A charge is formatted only when it is strictly positive. Null, 0.0, negative values and
        // NaN all fail takeIf and show "---". For example, a chargesCommission of 0.0 shows "---"
        // rather than "0.00".
        val commission = (data.chargesCommission?.takeIf { it > 0.0 }?.let { priceTransform(it) } ?: "---")
        val secFee = (data.chargesSecFee?.takeIf { it > 0.0 }?.let { priceTransform(it) } ?: "---")
        val handlingFee = (data.chargesHandlingFee?.takeIf { it > 0.0 }?.let { priceTransform(it) } ?: "---")
        val secMgtFee = (data.chargesSecMgtFee?.takeIf { it > 0.0 }?.let { priceTransform(it) } ?: "---")
        val transferFee = (data.chargesTransferFee?.takeIf { it > 0.0 }?.let { priceTransform(it) } ?: "---")
        val stampDuty = (data.chargesStampDuty?.takeIf { it > 0.0 }?.let { priceTransform(it) } ?: "---")
        val translevy = (data.chargesTransLevy?.takeIf { it > 0.0 }?.let { priceTransform(it) } ?: "---")
        val clearingFee = (data.chargesClearingFee?.takeIf { it > 0.0 }?.let { priceTransform(it) } ?: "---")
        val tradingFee = (data.chargesTradingFee?.takeIf { it > 0.0 }?.let { priceTransform(it) } ?: "---")

        val avgExePrice = data.avgExePrice?.toDoubleOrNull()?.let { feePriceTransform(it) } ?: "---"


        // The header sits outside the scrolling column, so the title and close button stay in
        // place while the rest scrolls.
        HeaderRow(onCloseClick = onCloseClick, modifier = Modifier.fillMaxWidth())

        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            TradeListTitleRow(Modifier.padding(horizontal = 20.dp))
            Spacer(Modifier.height(10.dp))
            // A null trade list is passed as empty, so the table still draws one placeholder row
            // instead of nothing.
            TradeListTable(
                exchange = exchange,
                tradeList = tradeList ?: emptyList(),
                modifier = Modifier.padding(horizontal = 20.dp),
            )

            Spacer(Modifier.height(20.dp))

            // Each pair becomes one title/value line of the grid, in list order. Because this when
            // is an expression with no else branch, it must name every Exchange case plus null. A
            // new exchange value needs its own branch here.
            ValueTable(
                modifier = Modifier.padding(horizontal = 20.dp),
                titleAndValuePairs = when(exchange) {
                    // For HK the same five charges appear on both bid and ask orders.
                    HK -> {
                        listOf(
                            SR.strings.trade_order_detail_charge_tradingFee() to tradingFee,
                            SR.strings.trade_order_detail_charge_levy() to translevy,
                            SR.strings.trade_order_detail_charge_clearingFee() to clearingFee,
                            SR.strings.trade_order_detail_charge_commission() to commission,
                            SR.strings.trade_order_detail_charge_stampDuty() to stampDuty,
                        )
                    }
                    // For SH and SZ the bid side omits stamp duty. The ask side lists it between
                    // the securities management fee and the transfer fee.
                    SH, SZ -> {
                        if(isBid) {
                            listOf(
                                SR.strings.trade_order_detail_charge_commission() to commission,
                                SR.strings.trade_order_detail_charge_handlingFee() to handlingFee,
                                SR.strings.trade_order_detail_charge_secMgtFee() to secMgtFee,
                                SR.strings.trade_order_detail_charge_transferFee() to transferFee,
                            )
                        } else {
                            listOf(
                                SR.strings.trade_order_detail_charge_commission() to commission,
                                SR.strings.trade_order_detail_charge_handlingFee() to handlingFee,
                                SR.strings.trade_order_detail_charge_secMgtFee() to secMgtFee,
                                SR.strings.trade_order_detail_charge_stampDuty() to stampDuty,
                                SR.strings.trade_order_detail_charge_transferFee() to transferFee,
                            )
                        }
                    }
                    // US bids show commission only, and US asks add the SEC fee.
                    US -> {
                        if(isBid) {
                            listOf(
                                SR.strings.trade_order_detail_charge_commission() to commission,
                            )
                        } else {
                            listOf(
                                SR.strings.trade_order_detail_charge_commission() to commission,
                                SR.strings.trade_order_detail_charge_SECFee() to secFee,
                            )
                        }
                    }
                    // With no known exchange, all nine formatted charges are listed, using the
                    // non-US two-decimal format.
                    null -> {
                        listOf(
                            SR.strings.trade_order_detail_charge_tradingFee() to tradingFee,
                            SR.strings.trade_order_detail_charge_levy() to translevy,
                            SR.strings.trade_order_detail_charge_clearingFee() to clearingFee,
                            SR.strings.trade_order_detail_charge_commission() to commission,
                            SR.strings.trade_order_detail_charge_stampDuty() to stampDuty,
                            SR.strings.trade_order_detail_charge_handlingFee() to handlingFee,
                            SR.strings.trade_order_detail_charge_secMgtFee() to secMgtFee,
                            SR.strings.trade_order_detail_charge_transferFee() to transferFee,
                            SR.strings.trade_order_detail_charge_SECFee() to secFee,
                        )
                    }
                },
            )

            Spacer(Modifier.height(40.dp))

            RemarksRow(
                title = SR.strings.trade_order_detail_exe_price(),
                content = avgExePrice,
                modifier = Modifier.padding(horizontal = 20.dp),
            )

            // An empty or null remark shows a single "-", unlike the "---" used for the numeric
            // fields.
            val remark = data.remark?.takeIf { it.isNotEmpty() } ?: "-"
            RemarksRow(
                title = SR.strings.trade_order_detail_remark_title(),
                content = remark,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            )

            Spacer(Modifier.height(40.dp))
        }
    }
}

/**
 * Shown in place of TradeOrderBookDetails while no data is available. It keeps the same background
 * and header so the panel does not change shape around the close button.
 */
@Composable
fun TradeOrderBookDetailsLoadingPlaceHolder(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
    ) {
        HeaderRow(onCloseClick = onCloseClick, modifier = Modifier.fillMaxWidth())

        Spacer(Modifier.height(40.dp))

        LoadingIndicator(modifier = Modifier.fillMaxWidth())

        Spacer(Modifier.height(40.dp))
    }
}

/**
 * The title takes weight(1f), which pushes the 24dp close button to the end of the row. A long
 * title is cut to one ellipsized line rather than wrapping.
 */
@Composable
private fun HeaderRow(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = SR.strings.trade_order_detail_title(),
            color = SR.colors.text_primary(),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            modifier = Modifier.weight(1f),
        )

        // The close glyph is drawn as text inside the button. Tapping it calls onCloseClick
        // unchanged.
        UnrestrictedIconButton(
            onClick = onCloseClick,
            modifier = Modifier.size(24.dp)
        ) {
            Text(
                text = "✕",
                color = SR.colors.text_primary(),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}

/**
 * Lists the trades as price/quantity rows inside a LazyColumn with an explicit height. The
 * explicit height is needed because the caller places this table inside a verticalScroll column. A
 * lazy list there would otherwise be measured with unbounded height, which Compose rejects. The
 * negative default spacing makes neighbouring rows overlap by 1dp, so their 1dp borders merge into
 * a single line.
 */
@Composable
fun TradeListTable(
    exchange: Exchange?,
    tradeList: List<OrderDetailsResponseData.TradeListEntry>,
    modifier: Modifier = Modifier,
    rowHeight: Dp = 25.dp,
    spacing: Dp = (-1).dp,
) {
    // The height is rowHeight times the row count, clamped between one row and the upper bound.
    // With the defaults the upper bound is (25 - 1) * 5 - 12.5 = 107.5dp. So six trades (150dp)
    // clamp to 107.5dp and scroll, two trades give 50dp, and an empty list (0dp) is raised to 25dp
    // for the placeholder row. coerceIn throws when the upper bound falls below rowHeight. For
    // example, spacing -20dp with rowHeight 25dp gives 5 * 5 - 12.5 = 12.5dp.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(spacing),
        modifier = modifier
            .height(
                // Grows with the rows, but shows at most about four and a half of them
                (rowHeight * tradeList.size).coerceIn(
                    rowHeight..((rowHeight + spacing) * 5 - rowHeight / 2)
                )
            )
    ) {
        // An empty list still gets one row of "---" so the table keeps its frame below the column
        // titles.
        if(tradeList.isEmpty()) {
            item {
                TradeListTableRow(
                    price = "---",
                    quantity = "---",
                    modifier = Modifier.height(rowHeight),
                )
            }
        } else {
            // Trade prices arrive as nullable strings. A null or unparsable price shows "---".
            // Non-US prices use three decimals, while US prices use formatUsNumber.
            val priceTransform = when(exchange) {
                US -> { { it: String? -> it?.toDoubleOrNull()?.formatUsNumber() ?: "---" } }
                else -> { { it: String? -> it?.toDoubleOrNull()?.formatComma3Dp() ?: "---" } }
            }

            // Each entry is destructured by component order as price, then quantity. The quantity
            // is shown exactly as received, without number formatting. A null quantity becomes
            // "---".
            items(tradeList) { (price, quantity) ->
                TradeListTableRow(
                    price = priceTransform(price),
                    quantity = quantity ?: "---",
                    modifier = Modifier.height(rowHeight),
                )
            }
        }
    }
}

/**
 * Two equal-weight title cells with the same 20dp gap as TradeListTableRow, so the headings line
 * up over the price and quantity columns.
 */
@Composable
private fun TradeListTitleRow(
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        Text(
            text = SR.strings.trade_order_detail_exeprice_title(),
            color = SR.colors.text_primary(),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .background(SR.colors.surface_tertiary_1())
                .padding(5.dp)
        )

        Text(
            text = SR.strings.trade_order_detail_qty_title(),
            color = SR.colors.text_primary(),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .background(SR.colors.surface_tertiary_1())
                .padding(5.dp)
        )
    }
}

/**
 * Both cells use fillMaxHeight, so the row height comes from the caller's modifier (rowHeight in
 * TradeListTable). Each cell carries its own 1dp border, and values are clipped to one ellipsized
 * line.
 */
@Composable
internal fun TradeListTableRow(
    price: String,
    quantity: String,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .border(1.dp, SR.colors.surface_secondary())
                .padding(horizontal = 5.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = price,
                color = SR.colors.text_primary(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }

        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .border(1.dp, SR.colors.surface_secondary())
                .padding(horizontal = 5.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = quantity,
                color = SR.colors.text_primary(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                modifier = Modifier,
            )
        }
    }
}

/**
 * The grid lines come from spacing, not borders. The FlowRow is filled with surface_secondary and
 * padded by 1dp, and its cells are placed 1dp apart on a surface_primary background. The darker
 * fill therefore shows through as 1dp lines around every cell.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ValueTable(
    titleAndValuePairs: List<Pair<String, String?>>,
    modifier: Modifier = Modifier,
    rowHeight: Dp = 26.dp,
) {
    FlowRow(
        modifier = modifier
            .background(SR.colors.surface_secondary())
            .padding(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        maxItemsInEachRow = 2,
    ) {
        // Each pair adds exactly two weighted items. With maxItemsInEachRow = 2, a title and its
        // value always share one row and split the width evenly. A five-pair list therefore makes
        // five rows.
        titleAndValuePairs.forEach { (title, values) ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(rowHeight)
                    .background(SR.colors.surface_primary())
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                Text(
                    text = title,
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }

            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(rowHeight)
                    .background(SR.colors.surface_primary())
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // A null value in a pair is shown as "---". TradeOrderBookDetails already passes
                // non-null strings, so this only matters for other inputs.
                Text(
                    text = values ?: "---",
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * The default style turns on font padding through PlatformTextStyle. The explicit size, weight and
 * spacing arguments below still override the matching fields of that style.
 */
@Composable
private fun RemarksRow(
    title: String,
    content: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(true)),
) {
    // Both texts align by baseline, so the title lines up with the first line of the content
    // rather than with its top edge.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        Text(
            text = "$title:",
            color = SR.colors.text_primary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = style,
            modifier = Modifier.alignByBaseline()
        )

        // The content takes the remaining width. With softWrap false it only breaks at newlines
        // already in the text, shows at most five lines, and ellipsizes anything wider.
        Text(
            text = content,
            color = SR.colors.text_primary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 5,
            style = style,
            modifier = Modifier
                .weight(1f)
                .alignByBaseline()
        )
    }
}

/**
 * Preview with six trades, which is more than the table's height cap, so the trade list scrolls.
 */
@Preview
@Composable
fun _P_TradeOrderBookDetails1() {
    TradeOrderBookDetails(
        data = OrderDetailsResponseData(
            orderQty = "1",
            exchangeCode = "2",
            charges = listOf(
                OrderDetailsResponseData.Charges("301", "Comm_1"),
                OrderDetailsResponseData.Charges("302", "SEC Fee"),
                OrderDetailsResponseData.Charges("303", "Handling Fee"),
                OrderDetailsResponseData.Charges("304", "Sec. Mgt. Fee"),
                OrderDetailsResponseData.Charges("305", "Transfer Fee"),
                OrderDetailsResponseData.Charges("306", "Stamp Duty"),
                OrderDetailsResponseData.Charges("307", "Trans. Levy"),
                OrderDetailsResponseData.Charges("308", "Clearing Fee"),
                OrderDetailsResponseData.Charges("309", "Trading Fee"),
            ),
            ccass = "3",
            orderPrice = "4",
            stockCcy = "5",
            orderType = "6",
            exeQty = "7",
            status = "8",
            orderDetailsTradeList = listOf(
                OrderDetailsResponseData.TradeListEntry("101", "201"),
                OrderDetailsResponseData.TradeListEntry("102", "202"),
                OrderDetailsResponseData.TradeListEntry("103", "203"),
                OrderDetailsResponseData.TradeListEntry("104", "204"),
                OrderDetailsResponseData.TradeListEntry("105", "205"),
                OrderDetailsResponseData.TradeListEntry("106", "206"),
            ),
            avgExePrice = "9",
            queueType = "10",
            chargesCcy = "11",
            comm = "12",
            levy = "13",
            refNumber = "14",
            secFee = "15",
            sLevy = "16",
            stockCode = "17",
            stamp = "18",
            tariff = "19",
            tradingFee = "20",
            orderDatetime = "21",
            stockName = "22",
            totalRecord = 1,
            remark = "23",
        ),
        onCloseClick = {}
    )
}

/**
 * Preview with an empty trade list, which shows the single "---" placeholder row and the minimum
 * table height.
 */
@Preview
@Composable
fun _P_TradeOrderBookDetails2() {
    TradeOrderBookDetails(
        data = OrderDetailsResponseData(
            orderQty = "1",
            exchangeCode = "2",
            charges = listOf(
                OrderDetailsResponseData.Charges("301", "Comm_1"),
                OrderDetailsResponseData.Charges("302", "SEC Fee"),
                OrderDetailsResponseData.Charges("303", "Handling Fee"),
                OrderDetailsResponseData.Charges("304", "Sec. Mgt. Fee"),
                OrderDetailsResponseData.Charges("305", "Transfer Fee"),
                OrderDetailsResponseData.Charges("306", "Stamp Duty"),
                OrderDetailsResponseData.Charges("307", "Trans. Levy"),
                OrderDetailsResponseData.Charges("308", "Clearing Fee"),
                OrderDetailsResponseData.Charges("309", "Trading Fee"),
            ),
            ccass = "3",
            orderPrice = "4",
            stockCcy = "5",
            orderType = "6",
            exeQty = "7",
            status = "8",
            orderDetailsTradeList = emptyList(),
            avgExePrice = "9",
            queueType = "10",
            chargesCcy = "11",
            comm = "12",
            levy = "13",
            refNumber = "14",
            secFee = "15",
            sLevy = "16",
            stockCode = "17",
            stamp = "18",
            tariff = "19",
            tradingFee = "20",
            orderDatetime = "21",
            stockName = "22",
            totalRecord = 1,
            remark = "23",
        ),
        onCloseClick = {}
    )
}
