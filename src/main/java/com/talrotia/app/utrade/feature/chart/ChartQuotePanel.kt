/*
 * Builds a scrollable stock quote column from the successData of an ApiResult, and every field
 * falls back to an empty string when that data or the field is null. The header shows the
 * currency, then a direction arrow and the nominal price, both coloured by the sign of
 * percentChange. The remaining label/value pairs go through StockDataItemRow. For the high and low
 * rows, getHighStatus and getLowStatus check whether the day's value passed the 52-week or monthly
 * extreme, and that choice sets both the row's label and its colour.
 */
package com.talrotia.app.utrade.feature.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import com.talrotia.app.shared.dclb.model.FullChartStockData
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA
import com.talrotia.app.utrade.util.DFORMAT_COMMA_2DP
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.formatNumbersByMarket
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma3Dp
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

/**
 * isUpDownColor is passed to getUpDownColor and also decides whether the high and low rows use
 * text_up or text_down. The default textStyle keeps font padding on, and the header rows share
 * that style.
 */
@Composable
internal fun ChartQuotePanel(
    modifier: Modifier = Modifier,
    result: ApiResult<FullChartStockData> = ApiResult.Loading,
    isUpDownColor: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // A null data leaves every row in place with blank values, so the layout keeps its shape
    // before a successful result arrives.
    val data = result.successData
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxHeight()
            .padding(horizontal = 2.dp, vertical = 4.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            style = textStyle,
            text = data?.currency.takeIf { !it.isNullOrEmpty() }?:"",
            color = SR.colors.text_primary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            maxLines = 1,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
            // Three states: a positive change gives true, a negative one gives false, and zero,
            // NaN or a missing value gives null. For example, -0.5 gives false and shows the down
            // arrow.
            val isUp = data?.percentChange?.takeUnless{it.isNaN()}?.let{when {
                                it > 0.0 -> true
                                it < 0.0 -> false
                                else -> null
                            }}
            // The same colour tints the arrow and the price, so the two always match.
            val upDownColor = getUpDownColor(isUp, isUpDownColor)
            Row(
                modifier = Modifier.weight(0.4f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When there is no direction, an empty 13dp box takes the arrow's place so the
                // price does not shift sideways.
                if (isUp == null) {
                    Box(modifier = Modifier.size(13.dp))
                } else {
                    DefaultIcon(
                        painter = if (isUp) SR.images.arrow_up_line2_cropped.painter() else SR.images.arrow_down_line2_cropped.painter(),
                        modifier = Modifier.size(13.dp),
                        tint = upDownColor
                    )
                }
            }
            // The 0.4/0.6 weights match the label/value split in StockDataItemRow, so the price
            // lines up with the value column below. The price is formatted against the stock code.
            AutoWidthText(
                style = textStyle,
                text = data?.let { data -> data.nominal?.formatNumbersByMarket(data.stockCode) }?:"",
                fontSizeRange = FontSizeRange(1.sp, 20.sp),
                color = upDownColor,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                maxLines = 1,
                modifier = Modifier.weight(0.6f)
            )
        }
        StockDataItemRow(
            SR.strings.chart_quote_change(),
            data?.change?.formatSignedComma3Dp()?:""
        )
        StockDataItemRow(
            SR.strings.chart_quote_perchange(),
            data?.percentChange?.formatSignedComma2Dp()?.addPercent()?:""
        )
        Spacer(modifier = Modifier.height(4.dp))
        // true means the high beat the 52-week high, false means it beat only the monthly high,
        // and null means neither, which gives the plain high label in the primary colour.
        val isHighHigher = getHighStatus(data?.high, data?.wk52High, data?.mthHigh)
        StockDataItemRow(
            label = when (isHighHigher) {
                true -> SR.strings.chart_quote_52wkHigh()
                false -> SR.strings.chart_quote_mthHigh()
                null -> SR.strings.chart_quote_high()
            },
            value = data?.high?.formatComma3Dp()?:"",
            color = when {
                // true and false get the same colour, and only the label tells them apart.
                isHighHigher != null -> if (isUpDownColor) SR.colors.text_up() else SR.colors.text_down()
                else -> SR.colors.text_primary()
            }
        )
        val isLowLower = getLowStatus(data?.low, data?.wk52Low, data?.mthLow)
        StockDataItemRow(
            label = when (isLowLower) {
                true -> SR.strings.chart_quote_52wkLow()
                false -> SR.strings.chart_quote_mthLow()
                null -> SR.strings.chart_quote_low()
            },
            value = data?.low?.formatComma3Dp()?:"",
            color = when {
                // This mirrors the high row with the colours swapped, so a new low uses text_down
                // when isUpDownColor is set.
                isLowLower != null -> if (isUpDownColor) SR.colors.text_down() else SR.colors.text_up()
                else -> SR.colors.text_primary()
            }
        )
        StockDataItemRow(
            SR.strings.chart_quote_open(),
            data?.open?.formatComma3Dp()?:""
        )
        StockDataItemRow(
            SR.strings.chart_quote_preclose(),
            data?.close?.formatComma3Dp()?:""
        )
        Spacer(modifier = Modifier.height(4.dp))
        StockDataItemRow(
            SR.strings.chart_quote_turnover(),
            data?.turnover?.let {
                // The lambda returns "-" for NaN, "0" for zero, and a DFORMAT_COMMA string below
                // 10,000, negatives included. It returns null for 10,000 and above, which leaves
                // those values to formatLargeNumberEN with DFORMAT_COMMA_2DP. For example, 9,500
                // is formatted here and 25,000 is not.
                formatLargeNumberEN(it, DFORMAT_COMMA_2DP) {
                    when {
                        it.isNaN() -> "-"
                        it == 0.0 -> "0"
                        it < 10_000 -> DFORMAT_COMMA.format(it)
                        else -> null
                    }
                }
            }?:""
        )
        // Volume uses the same rules as turnover above.
        StockDataItemRow(
            SR.strings.chart_quote_volume(),
            data?.volume?.let {
                formatLargeNumberEN(it, DFORMAT_COMMA_2DP) {
                    when {
                        it.isNaN() -> "-"
                        it == 0.0 -> "0"
                        it < 10_000 -> DFORMAT_COMMA.format(it)
                        else -> null
                    }
                }
            }?:""
        )
        StockDataItemRow(
            SR.strings.chart_quote_transno(),
            data?.tranNo?.formatComma()?:""
        )

    }
}

/**
 * NaN is dropped from all three inputs, and a missing or NaN high gives null. The 52-week check
 * comes first and uses a strict greater-than. For example, high 105 with w52h 100 gives true. High
 * 105 with w52h 110 and mthHigh 104 gives false. A high equal to w52h is not above it, so the code
 * falls through to the monthly check.
 */
private fun getHighStatus(
    high: Double?,
    w52h: Double?,
    mthHigh: Double?,
): Boolean? {
    return high
        ?.takeIf { !it.isNaN() }
        ?.let { stockDataHigh ->
            val w52h = w52h?.takeIf { !it.isNaN() }
            val mthH = mthHigh?.takeIf { !it.isNaN() }

            when {
                // 优先判断 52 weeks
                w52h != null && stockDataHigh > w52h -> true
                // 退而判断 当月最高
                mthH != null && stockDataHigh > mthH -> false
                else -> null
            }
        }
}

/**
 * This mirrors getHighStatus with a strict less-than. For example, low 8 with w52l 9 gives true.
 * Low 8 with w52l 7 and mthLow 8.5 gives false. A low equal to both limits gives null.
 */
private fun getLowStatus(
    low: Double?,
    w52l: Double?,
    mthLow: Double?,
): Boolean? {
    return low
        ?.takeIf { !it.isNaN() }
        ?.let { stockDataLow ->
            val w52l = w52l?.takeIf{!it.isNaN()}
            val mthL = mthLow?.takeIf{!it.isNaN()}

            when {
                // 优先判断 52周最低
                w52l != null && stockDataLow < w52l -> true
                // 退而判断 当月最低
                mthL != null && stockDataLow < mthL -> false
                else -> null
            }
        }
}

/**
 * The label and the value share one colour, so a highlighted high or low tints the whole row.
 * Weights of 0.4 and 0.6 split the width, and both texts are capped at 13sp on a single line.
 */
@Composable
private fun StockDataItemRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    color: Color = SR.colors.text_primary(),
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AutoWidthText(
            modifier = Modifier.weight(0.4f),
            text = label,
            fontSizeRange = FontSizeRange(1.sp, 13.sp),
            color = color,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = style,
        )
        AutoWidthText(
            modifier = Modifier.weight(0.6f),
            text = value,
            fontSizeRange = FontSizeRange(1.sp, 13.sp),
            color = color,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = style,
        )
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
private fun _P_ChartQuotePanel(){
    // The theme wrapper has no content, so this preview draws an empty surface.
    UtradeTheme {
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
private fun _P_StockDataItemRow(){
    UtradeTheme {
        // Previews one row with plain text in the default primary colour.
        StockDataItemRow(
            "Label",
            "Value"
        )
    }
}
