/*
 * Draws a horizontal ratio bar in which each entry with a positive value gets a column whose width
 * weight is its share of the summed values, with an 8dp colour strip above a 15dp formatted label.
 * NaN values count as zero in the sum. When nothing can be drawn, a blank 23dp box is shown
 * instead. The private helpers build sample lists, and the previews render them in a 300dp box on
 * a dark background, including the one-zero and all-zero cases.
 */
package com.talrotia.app.utrade.feature.market.common.compose.market_analysis

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.LocalTextStyle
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

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.feature.market.hk.MarketAnalysisRatio as FeatureMarketAnalysisRatio
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The order of dataList controls label weight and alignment by index. The default style copies the
 * ambient text style with includeFontPadding enabled.
 */
@Composable
fun MarketAnalysisRatio(
    modifier: Modifier = Modifier,
    dataList : List<FeatureMarketAnalysisRatio>,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        )
    )
) {
    // takeIf turns each NaN into 0.0 before adding, so one NaN cannot poison the total; the first
    // sample gives 583 + 301 + 800 + 684 = 2368.
    val sum = dataList.sumOf { it.data.takeIf { sumData -> !sumData.isNaN() } ?: 0.0 }

    Row (
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        // An empty list or a list of only zeros sums to 0.0, and dividing by it would give NaN or
        // infinite weights, so only a fixed-height placeholder is drawn.
        if (sum == 0.0 || sum.isNaN()) {
            Box(
               modifier = Modifier.height(23.dp).fillMaxWidth()
            )
        } else {
            // index is the position in dataList, not among drawn segments, so a skipped zero entry
            // still shifts which segment counts as first or last.
            dataList.forEachIndexed {index, it ->

                val ratio = (it.data / sum).toFloat()

                // NaN entries count as zero in the sum and get no segment
                if (ratio <= 0f || ratio.isNaN()) return@forEachIndexed

                // Compose rejects a non-positive weight, which is why ratios of zero or below were
                // skipped. The Row splits the width left after the 2dp gaps by these weights; 583
                // / 2368 ≈ 0.246 of it goes to the first sample segment.
                Column(
                    modifier = Modifier.weight(ratio),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // The colour strip spans the whole segment width, so its length shows the
                    // entry's share.
                    Box ( modifier = Modifier.height(8.dp).fillMaxWidth().background(it.color) )
                    // The label area has a fixed 15dp height and bottom-aligns the text, so every
                    // segment's text sits on the same line.
                    Box (
                        modifier = Modifier.fillMaxWidth().height(15.dp),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // String.format applies displayFormat to the raw value in the default
                        // locale, so a format ending in " %.0f" with 583.0 gives the label
                        // followed by "583".
                        AutoWidthText(
                            modifier = Modifier.fillMaxWidth(),
                            text = String.format(it.displayFormat, it.data),
                            fontSizeRange = FontSizeRange(
                                min = 1.sp,
                                max = 11.sp,
                                step = 1.sp,
                            ),
                            fontWeight = when (index){
                                // The two ends of the bar are bold. With one entry, index 0
                                // matches and that entry is bold.
                                0, dataList.size - 1 -> { FontWeight.Bold }
                                else -> { FontWeight.Medium }
                            },
                            maxLines = 1,
                            textAlign = when {
                                // A lone entry is centred, the first is start-aligned, and every
                                // other one, middle entries included, is end-aligned.
                                dataList.size == 1 -> { TextAlign.Center }
                                index == 0 -> { TextAlign.Start }
                                else -> { TextAlign.End }
                            },
                            color = it.textColor ?: it.color,
                            style = style
                        )
                    }
                }
            }
        }
    }
}

/**
 * The light grey entries set textColor to black. The others leave it null, so their label takes
 * the strip colour.
 */
@Composable
private fun getTempAnalysisRatioList() = listOf(
    FeatureMarketAnalysisRatio(data = 583.0, color = Color(android.graphics.Color.parseColor("#D32F2F")), displayFormat = SR.strings.market_hk_market_analysis_decliners() + " %.0f"),
    FeatureMarketAnalysisRatio(data = 301.0, color = Color(android.graphics.Color.parseColor("#E1E5E8")), textColor = Color.Black, displayFormat = SR.strings.market_hk_market_analysis_no_change() + " %.0f"),
    FeatureMarketAnalysisRatio(data = 800.0, color = Color(android.graphics.Color.parseColor("#C7CFD5")), textColor = Color.Black, displayFormat = SR.strings.market_hk_market_analysis_inactive() + " %.0f"),
    FeatureMarketAnalysisRatio(data = 684.0, color = Color(android.graphics.Color.parseColor("#388E3C")), displayFormat = SR.strings.market_hk_market_analysis_advancers() + " %.0f")
)

/**
 * Two entries, so they get the start and end alignment with both labels bold.
 */
@Composable
private fun getTempWeekHighLowRatioList() = listOf(
    FeatureMarketAnalysisRatio(data = 70.0, color = Color(android.graphics.Color.parseColor("#D32F2F")), displayFormat = SR.strings.market_hk_market_analysis_52_week_low() + " %.0f"),
    FeatureMarketAnalysisRatio(data = 135.0, color = Color(android.graphics.Color.parseColor("#388E3C")), displayFormat = SR.strings.market_hk_market_analysis_52_week_high() + " %.0f"),
)

/**
 * "%%" prints a literal percent sign, so 35.0 renders as the label followed by "35%". The values
 * are shown as given, not computed from the sum.
 */
@Composable
private fun getTempBullBearRatioList() = listOf(
    FeatureMarketAnalysisRatio(data = 35.0, color = Color(android.graphics.Color.parseColor("#D32F2F")), displayFormat = SR.strings.market_hk_market_analysis_bull() + " %.0f%%"),
    FeatureMarketAnalysisRatio(data = 65.0, color = Color(android.graphics.Color.parseColor("#388E3C")), displayFormat = SR.strings.market_hk_market_analysis_bear() + " %.0f%%"),
)

/**
 * Each preview centres a 300dp-wide bar with 6dp padding on a dark background so the strip and
 * label colours can be checked.
 */
@Preview
@Composable
private fun _P_MarketAnalysisRatio_analysis() = UtradeTheme {
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color(0xFF202020))
    ) {
        Box(
            modifier = Modifier.align(Alignment.TopCenter).padding(6.dp).width(300.dp)
        ) {
            MarketAnalysisRatio(dataList = getTempAnalysisRatioList())
        }
    }
}

/**
 * Previews the two-entry list from getTempWeekHighLowRatioList.
 */
@Preview
@Composable
private fun _P_MarketAnalysisRatio_high_low() = UtradeTheme {
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color(0xFF202020))
    ) {
        Box(
            modifier = Modifier.align(Alignment.TopCenter).padding(6.dp).width(300.dp)
        ) {
            MarketAnalysisRatio(dataList = getTempWeekHighLowRatioList())
        }
    }
}

/**
 * Previews the percent-formatted list from getTempBullBearRatioList.
 */
@Preview
@Composable
private fun _P_MarketAnalysisRatio_bull_bear() = UtradeTheme {
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color(0xFF202020))
    ) {
        Box(
            modifier = Modifier.align(Alignment.TopCenter).padding(6.dp).width(300.dp)
        ) {
            MarketAnalysisRatio(dataList = getTempBullBearRatioList())
        }
    }
}

/**
 * The 0.0 entry gets ratio 0 and is skipped, so the 35.0 entry fills the whole width; as index 1
 * of two it is bold and end-aligned.
 */
@Preview
@Composable
private fun _P_MarketAnalysisRatio_zero_weight() = UtradeTheme {
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color(0xFF202020))
    ) {
        Box(
            modifier = Modifier.align(Alignment.TopCenter).padding(6.dp).width(300.dp)
        ) {
            MarketAnalysisRatio(dataList = listOf(
                FeatureMarketAnalysisRatio(data = 0.0, color = Color.Red, displayFormat = SR.strings.market_hk_market_analysis_bull() + " %.0f"),
                FeatureMarketAnalysisRatio(data = 35.0, color = Color.Red, displayFormat = SR.strings.market_hk_market_analysis_bear() + " %.0f"),
            ))
        }
    }
}

/**
 * Both values are zero, so the sum is 0.0 and only the blank 23dp box is shown.
 */
@Preview
@Composable
private fun _P_MarketAnalysisRatio_empty() = UtradeTheme {
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color(0xFF202020))
    ) {
        Box(
            modifier = Modifier.align(Alignment.TopCenter).padding(6.dp).width(300.dp)
        ) {
            MarketAnalysisRatio(dataList = listOf(
                FeatureMarketAnalysisRatio(data = 0.0, color = Color.Red, displayFormat = SR.strings.market_hk_market_analysis_bull() + " %.0f"),
                FeatureMarketAnalysisRatio(data = 0.0, color = Color.Red, displayFormat = SR.strings.market_hk_market_analysis_bear() + " %.0f"),
            ))
        }
    }
}
