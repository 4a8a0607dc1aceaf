/*
 * Renders the stock quote header of the place-order screen in two forms. The expanded form shows
 * code, name, status chip, nominal price, change, bid/ask tiles, timestamp and a source remark.
 * The collapsed form is a single row with code, name, nominal and change. The expanded entry point
 * passes the quote and timestamp data down to private code/name and data sub-blocks. It forwards
 * the three click callbacks unchanged, so the caller handles taps on nominal, bid and ask. Any
 * field may be null; each text then shows a dash placeholder instead of being hidden.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.chip.QuotationStatusChip
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestampData
import com.talrotia.app.utrade.feature.market.common.compose.TimestampChip
import com.talrotia.app.utrade.feature.quote.TradeBidAskBlock
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.formatNumbersByMarket
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma3Dp
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

/**
 * Expanded quote block, stacking its rows 4dp apart on the inverted surface colour. When data or
 * quotationTimestampData is null, the sub-blocks show placeholders and the status chip and
 * timestamp line are left out.
 */
@Composable
fun PlaceOrderQuoteBlock(
    modifier: Modifier = Modifier,
    onNominalClick: () -> Unit,
    onBidClick: () -> Unit,
    onAskClick: () -> Unit,
    market: PlaceOrderMarket,
    data: TradeStockQuoteData?,
    quotationTimestampData: QuotationTimestampData?,
    isShowBidAsk: Boolean = true,
) {
    // Font padding is turned back on for the timestamp chip and remark text, so their line boxes
    // keep the platform's extra top and bottom space.
    val textStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(SR.colors.surface_invert.invoke())
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
    ) {
        // The stock code goes through stringInDisplayFormat before display. A null quote gives a
        // null code and name, which the header shows as "-".
        PlaceOrderQuoteCodeNameBlock(
            stockCode = data?.stockCode?.stringInDisplayFormat(),
            stockName = data?.name,
            quotationTimestampData = quotationTimestampData
        )
        PlaceOrderQuoteDataBlock(
            onNominalClick = onNominalClick,
            onBidClick = onBidClick,
            onAskClick = onAskClick,
            data = data,
            isShowBidAsk = isShowBidAsk,
        )
        quotationTimestampData?.let {
            // The timestamp line appears only when timestamp data exists and its style is not
            // STREAMING. With a streaming style, only the status chip in the header row shows the
            // state.
            if (it.style != QuotationStatusChipStyle.STREAMING)
                TimestampChip(
                    it.localDateTime,
                    it.timeZone,
                    fontSize = 11.sp,
                    color = SR.colors.text_tertiary.invoke(),
                    style = textStyle
                )
        }
        // The source remark depends only on market: ASHARE gets one string resource and every
        // other market gets the other. It may wrap to two lines before being cut with an ellipsis.
        Text(
            text = if (market == PlaceOrderMarket.ASHARE)
                SR.strings.quote_remark_information_provided_by_uob.invoke()
            else
                SR.strings.remark_information_provided_by_talrotia.invoke(),
            modifier = Modifier
                .fillMaxWidth(),
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            color = SR.colors.text_tertiary.invoke(),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = textStyle,
        )
    }
}

/**
 * Header row of the expanded block: code, then the name filling the remaining width, then an
 * optional status chip at the end.
 */
@Composable
private fun PlaceOrderQuoteCodeNameBlock(
    modifier: Modifier = Modifier,
    stockCode: String?,
    stockName: String?,
    quotationTimestampData: QuotationTimestampData?,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val textStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
        Text(
            text = stockCode ?: "-",
            fontSize = 16.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.SemiBold,
            color = SR.colors.text_invert.invoke(),
            textAlign = TextAlign.Start,
            style = textStyle,
        )
        // weight(1f) makes the name absorb the leftover width, so the code keeps its natural width
        // and the chip is pushed to the right edge. The name has no maxLines, so a long name
        // wraps.
        Text(
            text = stockName ?: "-",
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            fontSize = 16.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.SemiBold,
            color = SR.colors.text_invert.invoke(),
            textAlign = TextAlign.Start,
            style = textStyle,
        )
        // The chip appears only when timestamp data exists, and it is drawn in that data's style.
        quotationTimestampData?.let { QuotationStatusChip(it.style) }
    }
}

/**
 * Two equal halves side by side: a left column with nominal price and change, and a right row with
 * the bid and ask tiles.
 */
@Composable
private fun PlaceOrderQuoteDataBlock(
    modifier: Modifier = Modifier,
    onNominalClick: () -> Unit,
    onBidClick: () -> Unit,
    onAskClick: () -> Unit,
    data: TradeStockQuoteData?,
    isShowBidAsk: Boolean = true,
) {
    // height(IntrinsicSize.Min), together with fillMaxHeight on both children, makes each half
    // take the height of the taller one. This keeps the price column and the bid/ask tiles aligned
    // at top and bottom.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        // Children are centred vertically with 4dp gaps inside the full row height. When the
        // bid/ask side is taller, the label, price and change therefore sit in the middle.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
        ) {
            Text(
                text = SR.strings.trade_place_order_nominal.invoke(),
                modifier = Modifier
                    .fillMaxWidth(),
                fontSize = 11.sp,
                lineHeight = 13.sp,
                fontWeight = FontWeight.Medium,
                color = SR.colors.text_tertiary.invoke(),
            )
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onNominalClick)
            ) {
                // The nominal price is formatted per market using the stock code; a missing quote
                // or nominal shows "--". AutoWidthText gets a 1sp to 24sp size range in 1sp steps
                // on one line. It takes whatever width the currency leaves.
                AutoWidthText(
                    data?.let { d ->
                        d.nominal?.formatNumbersByMarket(d.stockCode, true)
                    } ?: "--",
                    FontSizeRange(1.sp, 24.sp, 1.sp),
                    fontWeight = FontWeight.ExtraBold,
                    color = SR.colors.text_invert.invoke(),
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .weight(1f)
                        .alignByBaseline(),
                    maxLines = 1
                )
                // The currency sits after the price on the same baseline and is left out entirely
                // when null.
                data?.currency?.let { currency ->
                    Text(
                        text = currency,
                        fontSize = 11.sp,
                        lineHeight = 13.sp,
                        fontWeight = FontWeight.Medium,
                        color = SR.colors.text_invert.invoke(),
                        textAlign = TextAlign.Start,
                        modifier = Modifier.alignByBaseline(),
                        maxLines = 1,
                    )
                }
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // isUp has three states: true for a positive changePercent, false for a negative
                // one, and null for zero, NaN or a missing value. For example, 1.5 gives true,
                // while 0.0 and NaN both give null.
                val isUp = data?.changePercent?.let { v ->
                    when {
                        v.isNaN() -> null
                        v > 0.0 -> true
                        v < 0.0 -> false
                        else -> null
                    }
                }
                // With isShowBidAsk true, a rise is green and a fall is red; with it false, the
                // colours swap. A null isUp uses the plain inverted text colour for the icon and
                // both numbers below.
                val iconColor = when (isUp) {
                    true -> if (isShowBidAsk) SR.colors.core_light_green.invoke() else SR.colors.core_red.invoke()
                    false -> if (isShowBidAsk) SR.colors.core_red.invoke() else SR.colors.core_light_green.invoke()
                    else -> SR.colors.text_invert.invoke()
                }
                // A blank 12dp box takes the arrow's place when direction is unknown, so the
                // change numbers do not shift left.
                if (isUp == null)
                    Box(modifier = Modifier.size(12.dp))
                else
                    DefaultIcon(
                        painter = if (isUp)
                            SR.images.arrow_up_line2_cropped.painter()
                        else
                            SR.images.arrow_down_line2_cropped.painter(),
                        modifier = Modifier.size(12.dp),
                        tint = iconColor
                    )
                // The absolute change is shown signed to three decimals, while the percent uses
                // two. Both numbers take the direction colour, even though direction comes from
                // changePercent alone.
                Text(
                    text = data?.change?.formatSignedComma3Dp() ?: "--",
                    color = iconColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    modifier = Modifier.alignByBaseline(),
                )
                // The percent is formatted signed to two decimals and then passed to addPercent. A
                // null changePercent shows "--".
                Text(
                    text = data?.changePercent?.formatSignedComma2Dp()?.addPercent() ?: "--",
                    color = iconColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    modifier = Modifier
                        .alignByBaseline()
                )
            }
        }
        // The bid and ask tiles split this half equally. Each has a 60dp minimum height, which
        // feeds the intrinsic height of the outer row.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
        ) {
            // Bid tile: the price uses the same market formatting as the nominal. The volume
            // becomes the label and the comma-formatted bidSize the suffix. Any null part is
            // passed to the tile as null.
            TradeBidAskBlock(
                modifier = Modifier.weight(1f),
                minHeight = 60.dp,
                isBid = true,
                value = data?.let { d ->
                    d.bid?.formatNumbersByMarket(d.stockCode, true)
                },
                label = data?.bidVolume?.let { volume -> formatLargeNumberEN(
                    volume,
                    DFORMAT_COMMA,
                    remember {
                        { v: Double ->
                            when {
                                // Small-number formatter given to formatLargeNumberEN. NaN gives
                                // "-", zero gives "0", values below 10000 (negatives included) get
                                // comma formatting, and values from 10000 up return null. remember
                                // keeps one lambda instance across recompositions at this call
                                // site.
                                v.isNaN() -> "-"
                                v == 0.0 -> "0"
                                v < 10000.0 -> DFORMAT_COMMA.format(v)
                                else -> null
                            }
                        }
                    }
                ) },
                labelSuffix = data?.bidSize?.formatComma(),
                onClick = onBidClick,
            )
            // The ask tile mirrors the bid tile, using ask, askVolume, askSize and the ask click
            // callback.
            TradeBidAskBlock(
                modifier = Modifier.weight(1f),
                minHeight = 60.dp,
                isBid = false,
                value = data?.let { d ->
                    d.ask?.formatNumbersByMarket(d.stockCode, true)
                },
                label = data?.askVolume?.let { volume -> formatLargeNumberEN(
                    volume,
                    DFORMAT_COMMA,
                    remember {
                        { v: Double ->
                            when {
                                v.isNaN() -> "-"
                                v == 0.0 -> "0"
                                v < 10000.0 -> DFORMAT_COMMA.format(v)
                                else -> null
                            }
                        }
                    }
                ) },
                labelSuffix = data?.askSize?.formatComma(),
                onClick = onAskClick,
            )
        }
    }
}

/**
 * Single-row collapsed variant: code and name, then a trailing group of nominal, arrow, change and
 * percent. It takes no click handlers, and its placeholders are a single "-".
 */
@Composable
fun PlaceOrderCollapsedQuoteBlock(
    modifier: Modifier = Modifier,
    data: TradeStockQuoteData?,
    isShowBidAsk: Boolean = true,
) {
    val textStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .background(SR.colors.surface_invert.invoke())
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Code and name share a baseline. The name takes the remaining width and is cut with an
        // ellipsis, so the trailing price group keeps its width.
        Text(
            text = data?.stockCode?.stringInDisplayFormat() ?: "-",
            modifier = Modifier.alignByBaseline(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = SR.colors.text_invert.invoke(),
            maxLines = 1,
            style = textStyle
        )
        Text(
            text = data?.name ?: "-",
            modifier = Modifier
                .alignByBaseline()
                .weight(1f),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = SR.colors.text_invert.invoke(),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Uses the same per-market nominal formatting as the expanded block.
            Text(
                text = data?.let { d ->
                    d.nominal?.formatNumbersByMarket(d.stockCode, true)
                } ?: "-",
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                color = SR.colors.text_invert.invoke(),
                maxLines = 1,
                style = textStyle
            )
            // Direction has no explicit NaN branch here. NaN fails both comparisons and falls to
            // else, so it still yields null, as does zero.
            val isUp = data?.changePercent?.let { v ->
                when {
                    v > 0.0 -> true
                    v < 0.0 -> false
                    else -> null
                }
            }
            // Uses the same colour rule as the expanded block: with isShowBidAsk true, a rise is
            // green and a fall red; false swaps them.
            val iconColor = when (isUp) {
                true -> if (isShowBidAsk) SR.colors.core_light_green.invoke() else SR.colors.core_red.invoke()
                false -> if (isShowBidAsk) SR.colors.core_red.invoke() else SR.colors.core_light_green.invoke()
                else -> SR.colors.text_invert.invoke()
            }
            // The arrow here comes from a vector image rather than the cropped painter of the
            // expanded block. A blank 12dp box keeps the spacing when direction is unknown.
            if (isUp == null)
                Box(modifier = Modifier.size(12.dp))
            else
                DefaultIcon(
                    imageVector = if (isUp)
                        SR.images.arrow_up_line.imageVector()
                    else
                        SR.images.arrow_down_line.imageVector(),
                    modifier = Modifier.size(12.dp),
                    tint = iconColor,
                )
            // Unlike the expanded block, the absolute change here is shown to two decimals, the
            // same precision as the percent.
            Text(
                text = data?.change?.formatSignedComma2Dp() ?: "-",
                color = iconColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                style = textStyle
            )
            Text(
                text = data?.changePercent?.formatSignedComma2Dp()?.addPercent() ?: "-",
                color = iconColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                style = textStyle
            )
        }
    }
}

@Preview
@Composable
fun _P_PlaceOrderQuoteBlock() {
    UtradeTheme {

    }
}

@Preview
@Composable
fun _P_PlaceOrderCollapsedQuoteBlock() {
    UtradeTheme {

    }
}
