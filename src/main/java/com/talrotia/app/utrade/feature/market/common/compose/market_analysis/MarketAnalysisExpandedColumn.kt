package com.talrotia.app.utrade.feature.market.common.compose.market_analysis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.market.hk.MarketAnalysisData
import com.talrotia.app.utrade.feature.market.hk.MarketAnalysisRatio
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_SIGNED_COMMA_2DP
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatLargeNumber
import com.talrotia.app.utrade.util.invoke
import kotlin.math.withSign

/**
 * Shows every market-analysis section even when data is null; each section then shows no ratio
 * entries or "--" in place of the values.
 */
@Composable
fun MarketAnalysisExpandedColumn(
    modifier: Modifier = Modifier,
    data: MarketAnalysisData?,
    isRiseUpGreen: Boolean = true,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // All sections share the same style, so the includeFontPadding setting applies to every text
    // in the column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Market analysis - Decliners, No chg, Inactive, Advancers
        MarketAnalysisRatio(dataList = createAnalysisRatioList(data?.down, data?.noChange, data?.noTurnover, data?.up, isRiseUpGreen), style = style)

        // 52 Week High/Low
        MarketAnalysisTitleRatioView(title = SR.strings.market_hk_market_analysis_52_week_high_low(), list = createWeekHighLowRatioList(data?.dNoOfStockBreak52wHigh, data?.dNoOfStockBreak52wLow, isRiseUpGreen), style = style)

        // Bull/Bear Ratio
        MarketAnalysisTitleRatioView(
            title = SR.strings.market_hk_market_analysis_bull_bear_ratio(),
            list = createBullBearRatioList(data?.bullPercent, data?.bearPercent, isRiseUpGreen),
            style = style)

        // Short Sell Value
        MarketAnalysisShortSellValueView(shortSellValue = data?.sShortSell, marketTurnOver = data?.sShortSellPercent, style = style)

        // Market Cap Flow
        MarketAnalysisMarketCapFlowView(marketCapFlow = data?.marketCapFlow, style = style)
    }
}

/**
 * Builds a new list on each call. A value that is null or NaN gets no entry, so the list can be
 * empty.
 */
@Composable
private fun createAnalysisRatioList(decliners: Double?, noChg: Double?, inactive: Double?, advancers: Double?, isRiseUpGreen: Boolean = true): List<MarketAnalysisRatio> {
    val ratioList = mutableListOf<MarketAnalysisRatio>()
    // isRiseUpGreen only swaps the two colors: true gives green for rise and red for fall, and
    // false gives the reverse.
    val riseColor = if(isRiseUpGreen)SR.colors.core_green() else SR.colors.core_red()
    val fallColor = if(isRiseUpGreen)SR.colors.core_red() else SR.colors.core_green()
    // Entries are added in a fixed order: decliners, no change, inactive, then advancers. The %.0f
    // is not filled in here; it stays in the text as written.
    decliners?.takeUnless { it.isNaN() }?.let { ratioList.add(MarketAnalysisRatio(it,
        fallColor, displayFormat = "${SR.strings.market_hk_market_analysis_decliners()} %.0f")) }
    // The no-change and inactive entries pass Color.Black explicitly. The rise and fall entries
    // leave that argument at its default.
    noChg?.takeUnless { it.isNaN() }?.let { ratioList.add(MarketAnalysisRatio(it,
        SR.colors.gray_250(), Color.Black, "${SR.strings.market_hk_market_analysis_no_change()} %.0f")) }
    inactive?.takeUnless { it.isNaN() }?.let { ratioList.add(MarketAnalysisRatio(it,
        SR.colors.gray_300(), Color.Black, "${SR.strings.market_hk_market_analysis_inactive()} %.0f")) }
    advancers?.takeUnless { it.isNaN() }?.let { ratioList.add(MarketAnalysisRatio(it,
        riseColor, displayFormat = "${SR.strings.market_hk_market_analysis_advancers()} %.0f")) }
    return ratioList
}

@Composable
private fun createWeekHighLowRatioList(w52h: Double?, w52l: Double?, isRiseUpGreen: Boolean = true): List<MarketAnalysisRatio> {
    val ratioList = mutableListOf<MarketAnalysisRatio>()
    val riseColor = if(isRiseUpGreen)SR.colors.core_green() else SR.colors.core_red()
    val fallColor = if(isRiseUpGreen)SR.colors.core_red() else SR.colors.core_green()
    // Low is added before high, so the fall color comes first, as in the advancers/decliners list.
    w52l?.takeUnless { it.isNaN() }?.let { ratioList.add(MarketAnalysisRatio(it,
        fallColor, displayFormat = "${SR.strings.market_hk_market_analysis_52_week_low()} %.0f")) }
    w52h?.takeUnless { it.isNaN() }?.let { ratioList.add(MarketAnalysisRatio(it,
        riseColor, displayFormat = "${SR.strings.market_hk_market_analysis_52_week_high()} %.0f")) }
    return ratioList
}

@Composable
private fun createBullBearRatioList(bullPercent: Double?, bearPercent: Double?, isRiseUpGreen: Boolean = true): List<MarketAnalysisRatio> {
    val ratioList = mutableListOf<MarketAnalysisRatio>()
    val riseColor = if(isRiseUpGreen)SR.colors.core_green() else SR.colors.core_red()
    val fallColor = if(isRiseUpGreen)SR.colors.core_red() else SR.colors.core_green()
    // Bull comes first here, so this list starts with the rise color. The %% stays in the text and
    // becomes a single % when the pattern is formatted.
    bullPercent?.takeUnless { it.isNaN() }?.let { ratioList.add(MarketAnalysisRatio(it,
        riseColor, displayFormat = "${SR.strings.market_hk_market_analysis_bull()} %.0f%%")) }
    bearPercent?.takeUnless { it.isNaN() }?.let { ratioList.add(MarketAnalysisRatio(it,
        fallColor,displayFormat = "${SR.strings.market_hk_market_analysis_bear()} %.0f%%")) }
    return ratioList
}

@Composable
private fun MarketAnalysisTitleRatioView(
    modifier: Modifier = Modifier,
    title: String,
    list: List<MarketAnalysisRatio>,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = modifier.fillMaxWidth(),
            text = title,
            fontSize = 16.sp,
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = style
        )
        MarketAnalysisRatio(dataList = list, style = style)
    }
}

@Composable
private fun MarketAnalysisShortSellValueView(
    modifier: Modifier = Modifier,
    shortSellValue: Double?,
    marketTurnOver: Double?,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {

    // LocalContext can only be read during composition, so it is captured here for
    // formatLargeNumber.
    val context = LocalContext.current

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Short selling value & Market turn over
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Short selling value
            Text(
                text = SR.strings.market_hk_market_analysis_short_sell_value(),
                modifier = Modifier,
                fontSize = 16.sp,
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = style
            )

            val formatShortSell: (Double) -> String? =  {
                when {
                    // NaN must be checked first. Every comparison with NaN is false, so NaN would
                    // otherwise fall through to null.
                    it.isNaN() -> "--"
                    // -0.0 also equals 0.0 here, so both show "0".
                    it == 0.0 -> "0"
                    // Every negative value takes this branch because it is below 10000. Those
                    // values keep full comma formatting and are never passed to formatLargeNumber.
                    it < 10000 -> DFORMAT_SIGNED_COMMA_2DP.format(it)
                    else -> null // null lets formatLargeNumber format the value
                }
            }

            // A null value shows "--" and never reaches the formatter. The weight lets the value
            // fill the rest of the row so it can align right after the label.
            Text(
                modifier = Modifier.weight(1f),
                text = shortSellValue?.let { formatLargeNumber(
                    value = it,
                    context = context,
                    decimalFormat = DFORMAT_SIGNED_COMMA_2DP,
                    overrideFormatting = formatShortSell
                ) } ?: "--",
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = style
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Market turn over
            Text(
                text = SR.strings.market_hk_market_analysis_market_turn_over(),
                modifier = Modifier,
                fontSize = 13.sp,
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = style
            )

            // A null turnover shows "--". Otherwise the comma-formatted number gets a percent sign
            // appended.
            Text(
                text = marketTurnOver?.formatComma2Dp()?.addPercent() ?: "--",
                modifier = Modifier.weight(1f),
                color = SR.colors.text_primary(),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = style
            )
        }
    }
}

@Composable
private fun MarketAnalysisMarketCapFlowView(
    modifier: Modifier = Modifier,
    marketCapFlow: Double?,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = SR.strings.market_hk_market_analysis_market_cap_flow(),
            fontSize = 16.sp,
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = style
        )

        // Read during composition and captured for the formatter call below.
        val context = LocalContext.current

        val formatting: (Double) -> String? =  {
            when {
                it.isNaN() -> "--"
                it == 0.0 -> "0"
                // it is the flow's size; the flow's own sign is put back.
                it < 10000 -> DFORMAT_SIGNED_COMMA_2DP.format(it.withSign(marketCapFlow ?: 0.0))
                else -> null // null lets formatLargeNumber format the value
            }
        }

        // A null flow shows "--". The weight pushes the value to the end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = marketCapFlow?.let { formatLargeNumber(value = it,
                context = context,
                decimalFormat = DFORMAT_SIGNED_COMMA_2DP,
                overrideFormatting = formatting
            ) } ?: "--",
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.End,
            maxLines = 1,
            style = style
        )
    }
}

@Preview
@Composable
private fun _P_MarketAnalysisExpandedColumn() = UtradeTheme {

}
