/*
 * Draws the header of a quote page from one ApiResult: the last price and currency, tappable bid
 * and ask blocks, the change with an up or down arrow, a row of status chips and an optional
 * timestamp. Every value is read from the result's success payload, so a result with no success
 * data shows placeholders. Runtime checks for QuoteHKBasicRtssData, QuoteHKBasicData and
 * QuoteUSBasicData decide where bid/ask depth and some status flags come from. The caller's
 * upDownColor flag drives both the change color and the status chips, so the two stay consistent.
 */
package com.talrotia.app.utrade.feature.quote

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicData
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicRtssData
import com.talrotia.app.shared.dclb.model.quote.QuoteUSBasicData
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.compose.chip.QuoteStatusContainer
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestamp
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestampData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.formatNumbersByMarket
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter
import com.talrotia.app.utrade.util.quote.QuoteIndicatorUtil

/**
 * Stateless header: it only reads its parameters, and bid/ask taps go straight to the caller's
 * callbacks. The two main rows split width 0.4 to 0.6, so the price column lines up with the
 * change column below it, and the bid/ask pair lines up with the status chips.
 */
@Composable
fun QuoteHeader(
    onBidClick: () -> Unit,
    onAskClick: () -> Unit,
    modifier: Modifier = Modifier,
    code: StockCode?,
    quoteDataResult: ApiResult<QuoteBasicData>,
    style: QuotationStatusChipStyle?,
    upDownColor: Boolean = true,
) {
    // Null whenever the result holds no success data; every field below then falls back to "--",
    // an empty string or a null label.
    val data = quoteDataResult.successData
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // The IntrinsicSize.Min height lets the fillMaxHeight children take the height of the
        // tallest one, so the price and the bid/ask blocks share one bottom edge.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            //Price
            Box(
                modifier = Modifier.weight(0.4f).fillMaxHeight(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Both texts use alignByBaseline, so the small currency sits on the baseline of
                // the large price rather than at the row's bottom.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    //price
                    AutoWidthText(
                        text = data?.nominal?.formatNumbersByMarket(code, true) ?: "--",
                        fontSizeRange = FontSizeRange(min = 1.sp, max = 28.sp, 1.sp),
                        color = SR.colors.text_primary(),
                        fontWeight = FontWeight.ExtraBold,
                        letterSpacing = (-0.4).sp,
                        textAlign =  TextAlign.End,
                        maxLines = 1,
                        modifier = Modifier
                            .weight(1f)
                            .alignByBaseline()
                    )
                    // The minimum width keeps room for the currency even while it is an empty
                    // string, so the price width does not jump once data arrives.
                    Text(
                        text = data?.currency ?: "",
                        modifier = Modifier
                            .widthIn(min = 25.dp)
                            .alignByBaseline(),
                        color = SR.colors.text_secondary(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = (-0.4).sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp,
                        maxLines = 1
                    )
                }
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Bottom,
                modifier = Modifier.weight(0.6f).fillMaxHeight(),
            ) {
                // For RTSS data the volume and queue size come from the first entry of the summary
                // queues; for every other type they come from the plain bidVolume, bidNo,
                // askVolume and askNo fields.
                val isRtss = data is QuoteHKBasicRtssData
                // firstRtss takes the head of bidQueue and feeds the bid block; bidFirstRtss takes
                // the head of askQueue and feeds the ask block.
                val firstRtss = (data as? QuoteHKBasicRtssData)?.summaryQueueData?.bidQueue?.firstOrNull()
                val bidFirstRtss = (data as? QuoteHKBasicRtssData)?.summaryQueueData?.askQueue?.firstOrNull()
                val bidVolume = if (isRtss) firstRtss?.volume else data?.bidVolume
                val bidQueue = if (isRtss) firstRtss?.size else data?.bidNo
                val askVolume = if (isRtss) bidFirstRtss?.volume else data?.askVolume
                val askQueue = if (isRtss) bidFirstRtss?.size else data?.askNo

                // The label is the formatted volume followed by the queue count in brackets, with
                // "-" in the brackets when the count is null. The whole label is null when the
                // volume is null.
                QuoteBidAskBlock(
                    isBid = true,
                    value = data?.bid?.formatNumbersByMarket(code, true),
                    label = bidVolume?.let {
                        // The lambda returns "-" for NaN, a comma-formatted number below 10000,
                        // and null from 10000 up, leaving larger volumes to formatLargeNumberEN.
                        formatLargeNumberEN(it, DFORMAT_COMMA) { value ->
                            if (value.isNaN()) {
                                "-"
                            } else if (value < 10000.0) {
                                DFORMAT_COMMA.format(value)
                            } else null
                        }
                    }?.let { "$it (${bidQueue?.formatComma() ?: "-"})" },
                    modifier = Modifier.weight(1f),
                    onClick = onBidClick
                )
                // Same label rules as the bid block, fed by askVolume and askQueue.
                QuoteBidAskBlock(
                    isBid = false,
                    value = data?.ask?.formatNumbersByMarket(code, true),
                    label = askVolume?.let {
                        formatLargeNumberEN(it, DFORMAT_COMMA) { value ->
                            if (value.isNaN()) {
                                "-"
                            } else if (value < 10000.0) {
                                DFORMAT_COMMA.format(value)
                            } else null
                        }
                    }?.let { "$it (${askQueue?.formatComma() ?: "-"})" },
                    modifier = Modifier.weight(1f),
                    onClick = onAskClick
                )
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            // Change / Percent Change
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .weight(0.4f)
                    .fillMaxHeight()
            ) {
                // Both values stay nullable; a null change or percent shows "--" in its text
                // below.
                val change = data?.change
                val percentChange = data?.percentChange
                // Only the percent change sets the direction. Null or NaN gives null, above zero
                // gives true, below zero gives false, and exactly zero gives null. For example,
                // -1.25 gives false, so the down arrow and down color are used.
                val upDownState =
                    percentChange.takeIf { it?.isNaN() == false }?.let {
                        when {
                            it > 0 -> true
                            it < 0 -> false
                            else -> null
                        }
                    }
                // The same color tints the arrow and both change texts, so they always match.
                val color = getUpDownColor(upDownState, upDownColor)
                if (upDownState == null) {
                    // An empty box of the arrow's size keeps the texts in the same place when
                    // there is no direction to show.
                    Box(Modifier.size(13.dp))
                } else {
                    DefaultIcon(
                        painter = if (upDownState)
                            SR.images.arrow_up_line2_cropped.painter()
                        else
                            SR.images.arrow_down_line2_cropped.painter(),
                        modifier = Modifier
                            .size(13.dp),
                        tint = color
                    )
                }
                // Shrinks from 13 sp as needed to stay on one line inside the 0.4-weight column.
                AutoWidthText(
                    change?.formatNumbersByMarket(code, true) ?: "--",
                    fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp, 1.sp),
                    color = color,
                    fontWeight = FontWeight.Medium,
                    textAlign =  TextAlign.Start,
                    lineHeight = 16.sp,
                    maxLines = 1,
                    modifier = Modifier
                        .alignByBaseline()
                )
                // The percent is signed and formatted to two decimals, then gets a percent sign;
                // null shows "--".
                AutoWidthText(
                    percentChange?.formatSignedComma2Dp()?.addPercent() ?: "--",
                    fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp, 1.sp),
                    color = color,
                    fontWeight = FontWeight.Medium,
                    textAlign =  TextAlign.Start,
                    lineHeight = 16.sp,
                    maxLines = 1,
                    modifier = Modifier
                        .alignByBaseline()
                )
            }

            // Quote Status
            if (code?.stockMarket?.let { !with(it) { isA() } } == true) {
                // Chips are built only when the code has a market and isA() returns false for it;
                // a null code or a null market skips this branch.
                QuoteStatusContainer(
                    modifier = Modifier
                        .weight(0.6f)
                        .fillMaxHeight(),
                    list = QuoteIndicatorUtil.createQuoteAndEventRemindersForQuotePage(
                        context = LocalContext.current,
                        isListedToday = data?.isListedToday == true,
                        isSuspended = data?.isSuspended == true,
                        isVcmStatusOn = data?.vcmData?.isActive == true,
                        isCasStatusOn = (data as? QuoteHKBasicData)?.run { casStatus == "1" } ?: false,
                        isPosStatusOn = (data as? QuoteHKBasicData)?.run { posStatus == "1" } ?: false,
                        isFinStatusOn = (data as? QuoteUSBasicData)?.isFinStatus ?: false,
                        high = data?.high,
                        w52High = data?.wk52High,
                        mthHigh = data?.mthHigh,
                        low = data?.low,
                        w52Low = data?.wk52Low,
                        mthLow = data?.mthLow,
                        eventStatus = data?.eventReminder,
                        countLimit = true,
                        isGreenUp = upDownColor,
                    )
                )
            } else {
                // Keeps the 0.6 weight so the change column stays at the same width when no chips
                // are shown.
                Spacer(Modifier.weight(0.6f).fillMaxHeight())
            }
        }
        // The timestamp row appears only when a chip style is given. It uses the result's success
        // time and zone, which do not depend on whether the payload fields are null.
        style?.let {
            QuotationTimestamp(
                data = QuotationTimestampData(it, quoteDataResult.successLocalDateTime, quoteDataResult.successTimeZone),
                horizontal = Alignment.CenterHorizontally
            )
        }
    }
}

/**
 * Preview entry point for the header, wrapped in the app theme.
 */
@Composable
@Preview
fun _P_QuoteHeader() {
    UtradeTheme {
        UtradeTheme {
        }
    }
}
