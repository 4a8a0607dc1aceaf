/*
 * Renders a warrant/CBBC distribution as a scrolling list: bear rows, then a previous-close
 * divider, then bull rows, then a scale footer, or a single no-data message when the container is
 * empty. MarketWarrantCbbcDistributionContent reads the lists and maxima from the container once
 * and gives every row the same maxShare, so all bars are scaled against one value, plus a flag
 * telling the row whether it equals maxBull or maxBear. DistributionRow splits its width 0.25/0.75
 * into a price-band cell and a bar area, and Footer reuses that split for its 0, mid and max
 * labels. formatDistribution shortens the totals printed beside each bar.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatInt
import com.talrotia.app.utrade.util.invoke

import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

/**
 * previousClose goes to every row and to the divider, while isPriceUpDownGreenUp only swaps which
 * of the up and down colours bull and bear bars use and is forwarded unchanged.
 */
@Composable
fun MarketWarrantCbbcDistributionContent(
    previousClose: Double?,
    distributionBarContainer: MarketWarrantCbbcDistributionBarDataContainer,
    modifier: Modifier = Modifier,
    isPriceUpDownGreenUp: Boolean = true,
) {
    // Built once here and passed down, so every row, the divider and the empty message share one
    // style with font padding included, rather than each row creating its own default.
    val textStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    LazyColumn(
        modifier = modifier,
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // On the empty path only the 128dp message item is emitted, so neither the divider nor the
        // footer appears.
        if (distributionBarContainer.isEmpty) {
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(128.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = SR.strings.general_nodatafound.invoke(),
                        color = SR.colors.text_tertiary.invoke(),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = textStyle,
                    )
                }
            }
        } else {
            val bullList = distributionBarContainer.bullList
            val bearList = distributionBarContainer.bearList
            // maxShare is the single denominator for all bar widths, so a row whose total equals
            // it draws the full bar width available to it.
            val maxShare = distributionBarContainer.maxShare
            val maxBull = distributionBarContainer.maxBull
            val maxBear = distributionBarContainer.maxBear
            // Bear rows are emitted above the divider; isMax compares with == against maxBear, so
            // every bear row equal to it gets the mark.
            items(bearList) { data ->
                DistributionRow(
                    data = data,
                    previousClose = previousClose,
                    maxShare = maxShare,
                    isMax = data == maxBear,
                    isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                    style = textStyle,
                )
            }
            // Sits between the two sections, so rows above it are bear data and rows below it are
            // bull data.
            item {
                PreviousCloseRow(
                    previousClose = previousClose,
                    style = textStyle,
                )
            }
            // Bull rows follow the divider and are compared with maxBull rather than maxBear.
            items(bullList) { data ->
                DistributionRow(
                    data = data,
                    previousClose = previousClose,
                    maxShare = maxShare,
                    isMax = data == maxBull,
                    isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                    style = textStyle,
                )
            }
            // Always the last item, giving the scale for the bars from the container's mid and
            // max.
            item {
                Footer(
                    mid = distributionBarContainer.mid,
                    max = distributionBarContainer.max,
                )
            }
        }
    }
}

/**
 * Draws the divider row: a fixed label and the previous close in two equal halves on a tertiary
 * surface.
 */
@Composable
internal fun PreviousCloseRow(
    previousClose: Double?,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    ),
) {
    Row(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1.invoke())
            .fillMaxWidth()
            .height(24.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // End-aligned in its half so the label and the value meet at the row's centre.
        Text(
            modifier = Modifier.weight(1f),
            text = SR.strings.warrantcbbc_previous_close.invoke(),
            color = SR.colors.text_primary.invoke(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End,
            style = style,
        )
        // A null previous close shows "-" instead of a number.
        Text(
            modifier = Modifier.weight(1f),
            text = previousClose?.formatComma2Dp() ?: "-",
            color = SR.colors.text_primary.invoke(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            style = style,
        )
    }
}

/**
 * Draws one price band: the band's min and max prices in the left quarter and a bar whose width is
 * total divided by maxShare in the right three quarters, with the mark text added when isMax is
 * set.
 */
@Composable
internal fun DistributionRow(
    data: MarketWarrantCbbcDistributionBarData,
    previousClose: Double?,
    maxShare: Double,
    isMax: Boolean,
    modifier: Modifier = Modifier,
    isPriceUpDownGreenUp: Boolean = true,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    ),
) {
    Row(
        modifier = modifier
            .background(SR.colors.surface_primary.invoke())
            .fillMaxWidth()
            .height(20.dp)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // True only when previousClose is non-null and lies in the inclusive band
        // minPrice..maxPrice.
        val inputPriceRange = previousClose != null && previousClose in data.minPrice..data.maxPrice
        val rangeSurfaceColor = if (inputPriceRange) SR.colors.surface_primary.invoke() else SR.colors.surface_primary.invoke()
        Row(
            modifier = Modifier
                .background(rangeSurfaceColor)
                .weight(0.25f)
                .fillMaxHeight(),
            verticalAlignment = Alignment.Top,
        ) {
            // The two bounds take equal weight around the fixed dash and align by baseline, so all
            // three pieces sit on one text line even if their font sizes differ.
            AutoWidthText(
                modifier = Modifier
                    .weight(1f)
                    .alignByBaseline(),
                text = data.minPrice.formatInt(),
                fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp),
                color = SR.colors.text_primary.invoke(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                style = style,
            )
            Text(
                modifier = Modifier.alignByBaseline(),
                text = "-",
                color = SR.colors.text_primary.invoke(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                style = style,
            )
            AutoWidthText(
                modifier = Modifier
                    .weight(1f)
                    .alignByBaseline(),
                text = data.maxPrice.formatInt(),
                fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp),
                color = SR.colors.text_primary.invoke(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                style = style,
            )
        }
        // BoxWithConstraints is needed because the bar width is computed from the actual maxWidth
        // of this three-quarter area.
        BoxWithConstraints(
            modifier = Modifier
                .weight(0.75f)
                .fillMaxHeight(),
            content = {
                // Space kept free beside the bar for the total label
                val barWidthOffsetDp = 75.dp
                val barWidthBackgroundDp = maxWidth - barWidthOffsetDp
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Bull bars use text_up and bear bars text_down when isPriceUpDownGreenUp is
                    // true; setting it to false swaps the two.
                    val barColor = if (data.isBull) {
                        if (isPriceUpDownGreenUp) SR.colors.text_up.invoke() else SR.colors.text_down.invoke()
                    } else {
                        if (isPriceUpDownGreenUp) SR.colors.text_down.invoke() else SR.colors.text_up.invoke()
                    }
                    // Example: a 275dp area leaves 200dp for bars; total 10000 with maxShare 40000
                    // gives 0.25, so the bar is 50dp wide.
                    val barWidthFraction = (data.total / maxShare).toFloat()
                    // Clamping keeps the width at zero or more when total is negative or when
                    // maxWidth is under 75dp and the background width goes negative.
                    val barWidthDp = (barWidthFraction * barWidthBackgroundDp).coerceAtLeast(0.dp)
                    // The mark is drawn inside the bar only when the bar is wide enough for it
                    val barWidthDpHasTextSpace = barWidthDp >= 40.dp

                    Box(
                        modifier = Modifier
                            .background(barColor)
                            .width(barWidthDp)
                            .fillMaxHeight()
                            .padding(start = 2.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // With room, the mark is drawn inside the bar in the inverted text colour;
                        // the 50dp example qualifies, a 30dp bar does not.
                        if (barWidthDpHasTextSpace) {
                            if (isMax) {
                                AutoWidthText(
                                    text = SR.strings.warrantcbbc_mark.invoke(),
                                    color = SR.colors.text_invert.invoke(),
                                    fontSizeRange = FontSizeRange(min = 1.sp, max = 12.sp),
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Center,
                                    style = style,
                                )
                            }
                        }
                    }
                    // weight(1f) gives this label area whatever width the bar leaves over, which
                    // is at least the 75dp held back above.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .padding(start = 2.dp),
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The total is printed abbreviated by formatDistribution, for example
                        // 30759.0 as "30.7K".
                        AutoWidthText(
                            text = data.total.formatDistribution(),
                            color = SR.colors.text_primary.invoke(),
                            fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = style,
                        )
                        // When the bar is under 40dp the mark moves here, after the total and in
                        // the bar's own colour, so a max row shows the mark in exactly one place.
                        if (!barWidthDpHasTextSpace) {
                            if (isMax) {
                                AutoWidthText(
                                    text = SR.strings.warrantcbbc_mark.invoke(),
                                    color = barColor,
                                    fontSizeRange = FontSizeRange(min = 1.sp, max = 12.sp),
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    style = style,
                                )
                            }
                        }
                    }
                }
            },
        )
    }
}

/**
 * Draws the axis under the bars: three labels for 0, mid and max laid out across the bar area.
 */
@Composable
internal fun Footer(
    mid: Double,
    max: Double,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    ),
) {
    Row(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1.invoke())
            .fillMaxWidth()
            .height(20.dp)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Takes the same 0.25 weight as the price cell in DistributionRow, so the labels start
        // over the bar column.
        Spacer(
            modifier = modifier.weight(0.25f),
        )
        // The 50dp end padding keeps the max label away from the right edge, where the rows print
        // their totals.
        Row(
            modifier = Modifier
                .weight(0.75f)
                .fillMaxHeight()
                .padding(end = 50.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The scale reads 0, mid and max from left to right across three equal
                // boxes.
                Text(
                    text = (0).toString(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    style = style,
                )
            }
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // roundToInt rounds halves up, so 15839.5 shows as 15840, and it throws if mid is
                // NaN; the same holds for max below.
                Text(
                    text = mid.roundToInt().toString(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    style = style,
                )
            }
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Text(
                    text = max.roundToInt().toString(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    style = style,
                )
            }
        }
    }
}

/**
 * Shortens a share count to one truncated decimal with a K, M or B suffix, or to its whole part
 * below 1000; null gives an empty string and zero or NaN give "0", since NaN fails both
 * comparisons.
 */
fun Double?.formatDistribution(): String {
    if (this == null) return ""
    // Only positive values are formatted directly; negatives recurse on their absolute value.
    return when {
        this > 0 -> {
            // For plain values under 1000, 0.0001 is added before truncation, so a value such as
            // 41.99999999 prints as "42" rather than "41".
            val (share, suffix, precision) = when {
                this >= 1_000_000_000.0 -> Triple(this / 1_000_000_000.0, "B", 1)
                this >= 1_000_000.0 -> Triple(this / 1_000_000.0, "M", 1)
                this >= 1_000.0 -> Triple(this / 1_000.0, "K", 1)
                else -> Triple(this + 0.0001, "", -1)
            }
            // Truncates the decimal text rather than rounding: 30.759 keeps indexOf(".") + 2 = 4
            // characters, giving "30.7", while precision -1 keeps only the digits before the
            // point, so 42.0001 gives "42".
            val decimal = share.toString().substring(0, share.toString().indexOf(".") + precision + 1)
            "$decimal$suffix"
        }
        // Example: -1500.0 becomes "-" plus the result for 1500.0, which is "-1.5K".
        this < 0 -> "-${(-this).formatDistribution()}"
        else -> 0.toString()
    }
}

/**
 * Shows the divider with a sample close value in the light theme.
 */
@Preview
@Composable
private fun _P_PreviousCloseRow() {
    UtradeTheme(
        darkTheme = false,
        content = {
            PreviousCloseRow(
                previousClose = 6.888,
            )
        },
    )
}

/**
 * A bear row whose total equals maxShare, so the bar fills the whole bar width and, being the max,
 * carries the mark.
 */
@Preview
@Composable
private fun _P_DistributionRow() {
    UtradeTheme(
        darkTheme = false,
        content = {
            DistributionRow(
                data = MarketWarrantCbbcDistributionBarData(
                    minPrice = 6.0,
                    maxPrice = 6.050,
                    total = 30759.0,
                    isBull = false,
                ),
                previousClose = 6.068,
                maxShare = 30759.0,
                isMax = true,
            )
        },
    )
}

/**
 * The same data as a bull row, to compare the colours of the two sides.
 */
@Preview
@Composable
private fun _P_DistributionRow_2() {
    UtradeTheme(
        darkTheme = false,
        content = {
            DistributionRow(
                data = MarketWarrantCbbcDistributionBarData(
                    minPrice = 6.0,
                    maxPrice = 6.050,
                    total = 30759.0,
                    isBull = true,
                ),
                previousClose = 6.068,
                maxShare = 30759.0,
                isMax = true,
            )
        },
    )
}

/**
 * Shows the axis with sample mid and max values, which print as 15839 and 31681.
 */
@Preview
@Composable
private fun _P_Footer() {
    UtradeTheme(
        darkTheme = false,
        content = {
            Footer(
                mid = 15839.0,
                max = 31681.0,
            )
        },
    )
}
