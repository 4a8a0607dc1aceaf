/*
 * Draws a mirrored bar chart of bid against ask turnover, with five rows fed from the gData,
 * xData, lData, mData and sData tiers of a CapitalFlowTurnoverSummary. The public composable reads
 * the available width once and passes it, with the shared maxTurnover, to a private row composable
 * for every tier. Each row splits its width 42.5% / 15% / 42.5% into bid side, label and ask side.
 * Bar lengths come from calculateBarWidth, so every bar in the chart uses one common scale. A null
 * summary shows dashes and zero-length bars.
 */
package com.talrotia.app.utrade.feature.capital_flow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTurnoverSummary
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA_2DP
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.invoke

@Composable
fun CapitalFlowDistributionBarChart(
    modifier: Modifier = Modifier,
    summary: CapitalFlowTurnoverSummary? = null,
) {
    // BoxWithConstraints is used only to read maxWidth, which each row receives as its total width
    // and uses to size its bars and text.
    BoxWithConstraints(modifier) {
        Column {
            // NaN stands in for a missing summary; calculateBarWidth turns a NaN maximum into
            // zero-width bars.
            val maxFlow = summary?.maxTurnover ?: Double.NaN
            // Rows run from XXL down to S, and the green/red gradation level drops from 5 to 1 in
            // step.
            CapitalFlowDistributionBarChartRow(
                label = SR.strings.capital_flow_XXL(),
                bidTurnover = summary?.gData?.bidTurnover,
                askTurnover = summary?.gData?.askTurnover,
                bidColor = SR.colors.gradation_green_5(),
                askColor = SR.colors.gradation_red_5(),
                maxFlow = maxFlow,
                barWidth = this@BoxWithConstraints.maxWidth,
                modifier = Modifier,
            )
            CapitalFlowDistributionBarChartRow(
                label = SR.strings.capital_flow_XL(),
                bidTurnover = summary?.xData?.bidTurnover,
                askTurnover = summary?.xData?.askTurnover,
                bidColor = SR.colors.gradation_green_4(),
                askColor = SR.colors.gradation_red_4(),
                maxFlow = maxFlow,
                barWidth = this@BoxWithConstraints.maxWidth,
                modifier = Modifier,
            )
            CapitalFlowDistributionBarChartRow(
                label = SR.strings.capital_flow_L(),
                bidTurnover = summary?.lData?.bidTurnover,
                askTurnover = summary?.lData?.askTurnover,
                bidColor = SR.colors.gradation_green_3(),
                askColor = SR.colors.gradation_red_3(),
                maxFlow = maxFlow,
                barWidth = this@BoxWithConstraints.maxWidth,
                modifier = Modifier,
            )
            CapitalFlowDistributionBarChartRow(
                label = SR.strings.capital_flow_M(),
                bidTurnover = summary?.mData?.bidTurnover,
                askTurnover = summary?.mData?.askTurnover,
                bidColor = SR.colors.gradation_green_2(),
                askColor = SR.colors.gradation_red_2(),
                maxFlow = maxFlow,
                barWidth = this@BoxWithConstraints.maxWidth,
                modifier = Modifier,
            )
            CapitalFlowDistributionBarChartRow(
                label = SR.strings.capital_flow_S(),
                bidTurnover = summary?.sData?.bidTurnover,
                askTurnover = summary?.sData?.askTurnover,
                bidColor = SR.colors.gradation_green_1(),
                askColor = SR.colors.gradation_red_1(),
                maxFlow = maxFlow,
                barWidth = this@BoxWithConstraints.maxWidth,
                modifier = Modifier,
            )
        }
    }
}

// Scales the bar against the largest turnover; any positive value gets at least 5% of the width.
private fun calculateBarWidth(turnover: Double?, maxTurnover: Double, barWidth: Dp): Dp {
    // A null turnover or any NaN makes check/checkNotNull throw, and runCatching maps that to a
    // ratio of 0.0.
    val ratio = runCatching {
        checkNotNull(turnover)
        check(!(turnover.isNaN() || maxTurnover.isNaN()))
        // Double division does not throw: a turnover of 5 over a maximum of 0 gives Infinity,
        // which the cap below turns into the full width, while 0 over 0 gives NaN, which fails the
        // > 0 test and becomes 0.
        val width = turnover / maxTurnover
        // For example, 2 over a maximum of 100 is 0.02, which is raised to 0.05. A negative or
        // zero turnover draws nothing.
        if (width > 0) max(0.05, width) else 0.0
    }.getOrDefault(0.0)
    // The cap stops a turnover above maxTurnover from overflowing its slot. A ratio of 1.3 is held
    // to barWidth.
    return (barWidth * ratio.toFloat()).coerceAtMost(barWidth)
}

@Composable
private fun CapitalFlowDistributionBarChartRow(
    label: String,
    bidTurnover: Double?,
    askTurnover: Double?,
    bidColor: Color,
    askColor: Color,
    maxFlow: Double,
    barWidth: Dp,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // The factor 0.425 matches the weight of each side Row, so itemWidth approximates that
        // side's width. With a 400dp chart, itemWidth is 170dp, barItemWidth is 85dp and
        // maxBarWidth is 81dp.
        val itemWidth = barWidth * 0.425f
        val barItemWidth = itemWidth * 0.5f
        val barItemGap = 4.dp
        // The 4dp spacing between number and bar comes out of the bar's half, so that text plus
        // gap plus bar fits within one side.
        val maxBarWidth = barItemWidth - barItemGap
        // NaN shows "-", zero shows "0", and values below 10000 (negatives included) get
        // two-decimal comma formatting. Values of 10000 or more get null.
        val formatBlock: (Double) -> String? = {
            when {
                it.isNaN() -> "-"
                it == 0.0 -> "0"
                it < 10000 -> DFORMAT_COMMA_2DP.format(it)
                else -> null
            }
        }

        // Alignment.End places the bid bar against the label and puts its number on the far left.
        Row(
            horizontalArrangement = Arrangement.spacedBy(barItemGap, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(0.425f)
        ) {
            // The text is capped at half the side's width. AutoWidthText gets a font-size range of
            // 1sp to 16sp in 1sp steps.
            AutoWidthText(
                text = bidTurnover?.let { formatLargeNumberEN(it, DFORMAT_COMMA_2DP, formatBlock) } ?: "-",
                fontSizeRange = FontSizeRange(
                    min = 1.sp,
                    max = 16.sp,
                    step = 1.sp
                ),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                modifier = Modifier.widthIn(max = barItemWidth)
            )

            Box(
                Modifier
                    .background(bidColor)
                    .height(16.dp)
                    .width(calculateBarWidth(bidTurnover, maxFlow, maxBarWidth))
            )
        }

        // The label Text sets its own Center alignment, which takes precedence over the box's
        // TopStart contentAlignment.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.weight(0.15f)
        ) {
            // The label is kept to one line with tightened letter spacing so it fits the 15%
            // middle column.
            Text(
                text = label,
                color = SR.colors.text_secondary(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                letterSpacing = (-0.4).sp,
                maxLines = 1,
                modifier = Modifier.align(Alignment.Center)
            )
        }

        // This side mirrors the bid side: the bar comes first and the arrangement is
        // Start-aligned, so both bars grow outward from the label.
        Row(
            horizontalArrangement = Arrangement.spacedBy(barItemGap, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(0.425f)
        ) {
            Box(
                Modifier
                    .background(askColor)
                    .height(16.dp)
                    .width(calculateBarWidth(askTurnover, maxFlow, maxBarWidth))
            )

            AutoWidthText(
                text = askTurnover?.let { formatLargeNumberEN(it, DFORMAT_COMMA_2DP, formatBlock) } ?: "-",
                fontSizeRange = FontSizeRange(
                    min = 1.sp,
                    max = 16.sp,
                    step = 1.sp
                ),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                modifier = Modifier.widthIn(max = barItemWidth)
            )
        }
    }
}

@Preview
@Composable
private fun _P_CapitalFlowDistributionBarChart() {
    // With a null summary, the preview shows every number as "-" and every bar at zero width.
    UtradeTheme {
        CapitalFlowDistributionBarChart(
            summary = null
        )
    }
}
