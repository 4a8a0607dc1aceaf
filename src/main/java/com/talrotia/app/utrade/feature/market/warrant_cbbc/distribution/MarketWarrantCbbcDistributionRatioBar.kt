/*
 * Renders a bull-versus-bear distribution panel: a header with a title and two colored legend
 * squares, a horizontal bar split in proportion to bull and bear equivalent shares with percentage
 * and share labels laid over it, and a footer title. The public composable takes the two totals
 * from the ApiResult's success data and passes them to InternalRatioBar, which does all the
 * arithmetic and picks between the split bar and an empty placeholder. A single bullUp flag
 * chooses which of the up and down theme colors marks bull and which marks bear. The legend and
 * the bar apply the same mapping, so they always agree. Previews show a populated panel, a
 * populated bar and an all-zero bar.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.MarketOutstandingDistributionData
import com.talrotia.app.shared.dclb.model.MarketOutstandingDistributionItem
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA_1DP
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.format1Dp
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.invoke

/**
 * Market bull/bear distribution ratio bar.
 *
 * @param apiResult Data source
 * @param modifier Modifier
 * @param bullUp Whether bull is rising color
 */
@Composable
fun MarketWarrantCbbcDistributionRatioBar(
    apiResult: ApiResult<MarketOutstandingDistributionData?>,
    modifier: Modifier = Modifier,
    bullUp: Boolean = true
) {
    // Built once and passed to the title, both legends, the bar and the footer, so every text in
    // the panel shares includeFontPadding = true; changing it here shifts the vertical placement
    // of all of them together.
    val textStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        )
    )

    // The caller's modifier is applied first, then the background, and the padding last, so the
    // 8dp/2dp inset sits inside the colored surface rather than around it.
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header Row
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Title
            AutoWidthText(
                text = SR.strings.warrantcbbc_spread_index(),
                fontSizeRange = FontSizeRange(1.sp, 13.sp),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp,
                style = textStyle,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start
            )

            // Legend Bull
            LegendItem(
                text = SR.strings.warrantcbbc_filter_type_bull(),
                color = if(bullUp) SR.colors.text_up() else SR.colors.text_down(),
                textStyle = textStyle
            )
            // Legend Bear
            LegendItem(
                text = SR.strings.warrantcbbc_filter_type_bear(),
                color = if(bullUp) SR.colors.text_down() else SR.colors.text_up(),
                textStyle = textStyle
            )
        }

        // Ratio Bar
        InternalRatioBar(
            bullShares = apiResult.successData?.totalBullEquivalentShares,
            bearShares = apiResult.successData?.totalBearEquivalentShares,
            style = textStyle,
            bullUp = bullUp
        )

        // Bottom Title
        AutoWidthText(
            text = SR.strings.warrantcbbc_index_title(),
            fontSizeRange = FontSizeRange(1.sp, 11.sp),
            color = SR.colors.text_tertiary(),
            fontWeight = FontWeight.Bold,
            lineHeight = 13.sp,
            style = textStyle,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * The RowScope receiver means this can only be called inside a Row, and it emits its square and
 * its label straight into that Row, so the header's 4dp spacing separates the square from its
 * label as well as one legend from the next.
 */
@Composable
private fun RowScope.LegendItem(
    text: String,
    color: Color,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        )
    )
) {
    // An 11dp square filled with the legend color; it has no text of its own, and the label beside
    // it names the side.
    Box(
        modifier = Modifier
            .background(color)
            .size(11.dp)
    )
    // Legend Text
    Text(
        text = text,
        color = SR.colors.text_primary(),
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 16.sp,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}

/**
 * Internal ratio bar component.
 *
 * @param bullShares Number of bull shares in circulation
 * @param bearShares Number of bear shares in circulation
 * @param modifier Modifier
 * @param bullUp Whether bull is rising color
 */
@Composable
internal fun InternalRatioBar(
    bullShares: Double?,
    bearShares: Double?,
    modifier: Modifier = Modifier,
    bullUp: Boolean = true,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        )
    )
) {
    // Both null and NaN become 0.0, so a missing or unreadable total is treated exactly like zero
    // shares from here on.
    val bullSharesValue = if (bullShares?.isNaN() == true) 0.0 else bullShares ?: 0.0
    val bearSharesValue = if (bearShares?.isNaN() == true) 0.0 else bearShares ?: 0.0

    // Zero when both sides are zero or missing; the check below relies on this so the percentage
    // divisions never divide by zero.
    val totalValue = bullSharesValue + bearSharesValue

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(20.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only a positive total draws the split bar; bull 0.0 and bear 0.0 (as in the empty
        // preview) give a total of 0 and fall through to the plain surface_tertiary_1 box.
        if (totalValue > 0) {
            // Same mapping as the legend: with bullUp true bull uses text_up and bear text_down,
            // and with bullUp false the two swap.
            val bull = if(bullUp) SR.colors.text_up() else SR.colors.text_down()
            val bear = if(bullUp) SR.colors.text_down() else SR.colors.text_up()
            // Each side's share of the total as a percentage; with the preview values 997040 and
            // 721927 the total is 1718967, so bull is about 58.00 and bear about 42.00, and the
            // two always add up to 100.
            val bullPerRaw = (bullSharesValue / totalValue) * 100.0
            val bearPerRaw = (bearSharesValue / totalValue) * 100.0

            // Percent labels come from format1Dp followed by addPercent, so their exact rounding
            // and suffix are set by those helpers.
            val bullString = bullPerRaw.format1Dp().addPercent()
            val bearString = bearPerRaw.format1Dp().addPercent()
            // The lambda maps NaN to "-" and exactly 0.0 to "0", and returns null for any other
            // value, which leaves that value to formatLargeNumberEN with DFORMAT_COMMA_1DP; a side
            // with no shares therefore shows "0".
            val bullValueString =
                formatLargeNumberEN(bullSharesValue, DFORMAT_COMMA_1DP, { formatFun ->
                    if (formatFun.isNaN()) {
                        "-"
                    } else if (formatFun == 0.0) {
                        "0"
                    } else {
                        null
                    }
                })
            // Same rules as the bull label, applied to the bear total.
            val bearValueString =
                formatLargeNumberEN(bearSharesValue, DFORMAT_COMMA_1DP, { formatFun ->
                    if (formatFun.isNaN()) {
                        "-"
                    } else if (formatFun == 0.0) {
                        "0"
                    } else {
                        null
                    }
                })

            // A Box stacks its children, so the colored bar is drawn first and the text row after
            // it sits on top, filling the same 20dp-high area.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // The two segments are weighted by their percentages, so a 58 to 42 split gives
                // the bull block 58% and the bear block 42% of the width.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Bull portion
                    bullPerRaw.takeUnless { it == 0.0 || it.isNaN() }?.let {
                        // takeUnless skips a side whose percentage is 0.0, because Compose's
                        // weight modifier rejects non-positive values; the remaining side then
                        // takes the full width alone.
                        Box(
                            modifier = Modifier
                                .background(bull)
                                .weight(it.toFloat())
                                .fillMaxHeight()
                        )
                    }
                    // Bear portion
                    bearPerRaw.takeUnless { it == 0.0 || it.isNaN() }?.let {
                        Box(
                            modifier = Modifier
                                .background(bear)
                                .weight(it.toFloat())
                                .fillMaxHeight()
                        )
                    }
                }

                // Percentage text overlay
                Row(
                    modifier = Modifier.fillMaxSize()
                        .padding(horizontal = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each label gets weight 1f, so both get half the width whatever the bar split
                    // is; bull text starts at the left edge, shows the percent with the share
                    // figure in parentheses, and uses text_invert to stand out against the color.
                    Text(
                        text = "$bullString ($bullValueString)",
                        modifier = Modifier.weight(1f),
                        color = SR.colors.text_invert(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 16.sp,
                        textAlign = TextAlign.Start,
                        style = style
                    )
                    // Right-aligned in the second half so the bear label sits at the far right
                    // edge, above the bear segment's end.
                    Text(
                        text = "$bearString ($bearValueString)",
                        modifier = Modifier.weight(1f),
                        color = SR.colors.text_invert(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 16.sp,
                        textAlign = TextAlign.End,
                        style = style
                    )
                }
            }
        } else {
            // Empty state if no data
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SR.colors.surface_tertiary_1())
            )
        }
    }
}

/**
 * A padded colored box holding a single AutoWidthText label; alignStart chooses both the side the
 * text is pinned to and which color the box uses.
 */
@Composable
private fun BarItem(
    text: String,
    alignStart: Boolean,
    modifier: Modifier = Modifier,
    isUp: Boolean = true,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        )
    ),
) {
    // With alignStart and isUp true the box uses the up color; with isUp false it uses down. When
    // alignStart is false the mapping is reversed, so the two sides always get opposite colors.
    val upColor = SR.colors.text_up()
    val downColor = SR.colors.text_down()
    // Label
    Box(
        modifier = modifier
            .background(if(alignStart) upColor.takeIf { isUp } ?: downColor
            else downColor.takeIf { isUp } ?: upColor)
            .padding(horizontal = 4.dp),
        contentAlignment = if(alignStart) Alignment.CenterStart
            else Alignment.CenterEnd
    ) {
        AutoWidthText(
            text = text,
            fontSizeRange = FontSizeRange(1.sp, 13.sp),
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp,
            style = style
        )
    }
}

/**
 * The bar reads totalBullEquivalentShares and totalBearEquivalentShares from this data rather than
 * walking the bull and bear item lists itself.
 */
@Composable
@Preview
private fun _P_MarketWarrantCbbcDistributionRatioBar() {
    UtradeTheme {
        MarketWarrantCbbcDistributionRatioBar(
            apiResult = ApiResult.Success(
                MarketOutstandingDistributionData(
                    bullItems = listOf(MarketOutstandingDistributionItem(isBull = true, equivalentShare = 997040.0)),
                    bearItems = listOf(MarketOutstandingDistributionItem(isBull = false, equivalentShare = 721927.0)),
                )
            ),
            modifier = Modifier.background(SR.colors.surface_secondary())
        )
    }
}

/**
 * Passes the same totals straight to the bar, which gives the roughly 58 to 42 split with default
 * bullUp colors.
 */
@Composable
@Preview
private fun _P_InternalRatioBar() {
    UtradeTheme {
        InternalRatioBar(
            bullShares = 997040.0,
            bearShares = 721927.0,
            modifier = Modifier.background(SR.colors.surface_secondary())
        )
    }
}

/**
 * Both totals are zero, so the total is not positive and only the empty placeholder box is drawn.
 */
@Composable
@Preview
private fun _P_InternalRatioBar_empty() {
    UtradeTheme {
        InternalRatioBar(
            bullShares = 0.0,
            bearShares = 0.0,
            modifier = Modifier.background(SR.colors.surface_secondary())
        )
    }
}
