package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.DottedDivider
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.feature.quote.QuoteBidAskBlock
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.formatUsNumber
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

@Composable
private fun PortfolioItemExpandedPart(
    modifier: Modifier = Modifier,
    code: StockCode,
    isUs: Boolean,
    nominal: String,
    currency: String,
    isUp: Boolean?,
    chgPercent: String,
    chg: String,
    bid: Double?,
    bidVolume: Double?,
    bidSize: Double?,
    ask: Double?,
    askVolume: Double?,
    askSize: Double?,
    previousClose: String?,
    previousMarketValue: String?,
    referenceCost: String?,
    unrealizedPl: String?,
    isUnrealizedPlUp: Boolean?,
    connectionTag: ApiResult.ConnectionTag?,
    isPriceUpDownGreenUp: Boolean = true,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            val (refLeftColumn, refBidAsk) = createRefs()

            Box(
                modifier = Modifier.constrainAs(refLeftColumn) {
                    // The left column takes whatever width is left between the parent start and
                    // the bid/ask row, less the 8dp margin.
                    width = Dimension.fillToConstraints
                    start.linkTo(parent.start)
                    end.linkTo(refBidAsk.start, margin = 8.dp)
                    centerTo(parent)
                }
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Renders the expanded part of a portfolio item: a quote block (nominal price,
                    // change and bid/ask) above a two-column grid of holding figures. String
                    // values arrive already formatted, and nullable ones are passed through to the
                    // rows and blocks as they are.
                    val label = if (ApiResult.ConnectionTag.Snapshot.Delayed == connectionTag) {
                        "${SR.strings.trade_portfolio_field_nominal_price()} (${SR.strings.trade_portfolio_delay()})"
                    } else {
                        SR.strings.trade_portfolio_field_nominal_price()
                    }
                    Text(
                        text = label,
                        color = SR.colors.text_tertiary(),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        lineHeight = 13.sp,
                        maxLines = 1
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The size may shrink from 20sp to as low as 1sp in 1sp steps so a long
                        // price stays on one line in the width left beside the bid/ask blocks.
                        AutoWidthText(
                            text = nominal,
                            fontSizeRange = FontSizeRange(min = 1.sp, max = 20.sp, step = 1.sp),
                            modifier = Modifier.alignByBaseline(),
                            color = SR.colors.text_primary(),
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Start,
                            lineHeight = 24.sp,
                            maxLines = 1,
                        )
                        // Baseline alignment keeps the 11sp currency sitting on the same baseline
                        // as the larger, variable-size price.
                        Text(
                            text = currency,
                            modifier = Modifier
                                .padding(start = 2.dp)
                                .alignByBaseline(),
                            color = SR.colors.text_tertiary(),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start,
                            lineHeight = 13.sp,
                            maxLines = 1
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // One colour is shared by the arrow, the change and the percentage so all
                        // three always agree; the green-up flag decides which direction maps to
                        // which colour.
                        val color = getUpDownColor(isUp, isPriceUpDownGreenUp)
                        // With no direction, an empty box the size of the arrow holds the place so
                        // the change texts start at the same offset either way.
                        if (isUp == null) {
                            Box(Modifier.size(13.dp))
                        } else {
                            val p =
                                if (isUp) SR.images.arrow_up_line2_cropped.painter()
                                else SR.images.arrow_down_line2_cropped.painter()

                            DefaultIcon(
                                painter = p,
                                modifier = Modifier.size(13.dp),
                                tint = color
                            )
                        }

                        AutoWidthText(
                            text = chg,
                            fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp, step = 1.sp),
                            modifier = Modifier.alignByBaseline(),
                            color = color,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start,
                            lineHeight = 16.sp,
                            maxLines = 1,
                        )

                        AutoWidthText(
                            text = chgPercent,
                            fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp, step = 1.sp),
                            modifier = Modifier.alignByBaseline(),
                            color = color,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start,
                            lineHeight = 16.sp,
                            maxLines = 1,
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.constrainAs(refBidAsk) {
                    start.linkTo(refLeftColumn.end, margin = 8.dp)
                    end.linkTo(parent.end)
                    centerTo(parent)
                },
                verticalAlignment = Alignment.Top
            ) {
                // US quotes use the US number format and other markets use three-decimal comma
                // formatting. A null bid stays null rather than becoming text.
                val formattedBid = bid?.let { if (isUs) it.formatUsNumber() else it.formatComma3Dp() }
                // Delayed data shows the delay label instead of the volume and size
                val bidVolDelay = if (ApiResult.ConnectionTag.Snapshot.Delayed == connectionTag) {
                    SR.strings.trade_portfolio_delay()
                } else {
                    // With no bid volume the whole text is null, even if a size is present. A
                    // volume without a size still shows, with "-" in the brackets.
                    bidVolume?.formatLargeNumberEN(DFORMAT_COMMA) { it }
                        ?.let { "$it (${bidSize?.formatComma() ?: "-"})" }
                }
                // The block gets a null tag; the delayed state reaches it only through volDelay,
                // which replaces the volume text.
                QuoteBidAskBlock(
                    isBidSide = true,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .weight(1f),
                    price = formattedBid,
                    connectionTag = null,
                    volDelay = bidVolDelay
                )

                // Same rules as the bid side, so both blocks switch to the delay label together.
                val formattedAsk = ask?.let { if (isUs) it.formatUsNumber() else it.formatComma3Dp() }
                val askVolDelay = if (ApiResult.ConnectionTag.Snapshot.Delayed == connectionTag) {
                    SR.strings.trade_portfolio_delay()
                } else {
                    askVolume?.formatLargeNumberEN(DFORMAT_COMMA) { it }
                        ?.let { "$it (${askSize?.formatComma() ?: "-"})" }
                }
                QuoteBidAskBlock(
                    isBidSide = false,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .weight(1f),
                    price = formattedAsk,
                    connectionTag = null,
                    volDelay = askVolDelay
                )
            }
        }

        DottedDivider(Modifier.padding(vertical = 8.dp).fillMaxWidth())

        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // Each row splits its width equally between two cells, with 4dp padding on the
                // inner sides forming an 8dp gutter.
                PortfolioItemExpandedRow(
                    modifier = Modifier.padding(end = 4.dp).weight(1f),
                    label = SR.strings.trade_portfolio_field_previous_close(),
                    value = previousClose
                )
                PortfolioItemExpandedRow(
                    modifier = Modifier.padding(start = 4.dp).weight(1f),
                    label = SR.strings.trade_portfolio_field_previous_market_value(),
                    value = previousMarketValue
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                PortfolioItemExpandedRow(
                    modifier = Modifier.padding(end = 4.dp).weight(1f),
                    label = SR.strings.trade_portfolio_field_reference_cost(),
                    value = referenceCost
                )

                // Unrealized P/L is coloured by its own up/down flag, independent of the price
                // direction above.
                val color = getUpDownColor(isUnrealizedPlUp, isPriceUpDownGreenUp)
                PortfolioItemExpandedRow(
                    modifier = Modifier.padding(start = 4.dp).weight(1f),
                    label = SR.strings.trade_portfolio_field_unrealized_pl(),
                    value = unrealizedPl,
                    color = color
                )
            }
        }
    }
}
