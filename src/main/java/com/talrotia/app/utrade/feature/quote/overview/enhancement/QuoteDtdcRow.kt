/*
 * Draws one quote summary row: the stock code with its currency and a delay marker, then the
 * nominal price, an up/down arrow, the change and the percent change. The row appears only when
 * the ApiResult carries success data. The sign of the change sets one up/down colour, together
 * with invertColors, and that colour is shared by the arrow and both change figures.
 */
package com.talrotia.app.utrade.feature.quote.overview.enhancement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.quote.QuoteDtdcData
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.appendCurrencyAtBack
import com.talrotia.app.utrade.util.formatNumbersByMarket
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma3Dp
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * Nothing is emitted while result has no success data, so the default Loading value leaves an
 * empty slot. Clicking the code label passes the raw code string to onItemClick.
 */
@Composable
fun QuoteDtdcRow(
    onItemClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    result: ApiResult<QuoteDtdcData> = ApiResult.Loading,
    invertColors: Boolean = true,
) {
    result.successData?.let { successData ->
        val textStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(true))

        // Any connection tag other than Streaming, including a missing one, counts as a delayed
        // price.
        val isDelayPrice = result.successConnectionTag != ApiResult.ConnectionTag.Streaming
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label builds the display code, then the currency, then the delay marker. Its
            // weight of 0.3 against 0.7 for the inner Row gives the code label 30% of the width.
            Text(
                successData.stockCode.stringInDisplayFormat().appendCurrencyAtBack(successData.currency, false)
                    .let { codeWithCurrency ->
                        // A trailing "#" marks a quote that is not streamed
                        codeWithCurrency.appendCurrencyAtBack(if (isDelayPrice) "#" else null, false)
                    },
                color = SR.colors.text_secondary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier
                    .alignByBaseline()
                    .weight(0.3f)
                    .clickable { onItemClick(successData.stockCode.string) },
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = textStyle,
            )
            // Inside this Row the nominal and the arrow have no weight, so they are measured at
            // their own width first. The two change texts then split the remaining space equally
            // through weight(1f).
            Row(
                modifier = Modifier.weight(0.7f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A NaN nominal shows "-", just like a missing one.
                AutoWidthText(
                    (successData.nominal?.takeIf { !it.isNaN() }
                        ?.formatNumbersByMarket(successData.stockCode) ?: "-"),
                    FontSizeRange(1.sp, 16.sp, 1.sp),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
                // The direction comes only from the sign of change. For example, 0.5 gives true,
                // -0.2 gives false, and 0, NaN or null give null, which means no arrow.
                val isUp: Boolean? = successData.change?.takeIf { !it.isNaN() }?.let {
                    if (it > 0) true else if (it < 0) false else null
                }
                // The percent text also takes this colour, so its colour follows the sign of
                // change rather than percentChange.
                val color = getUpDownColor(isUp, invertColors)
                // The icon's own align(CenterEnd) takes precedence over the Box's TopStart
                // default.
                isUp?.let {
                    Box(contentAlignment = Alignment.TopStart) {
                        DefaultIcon(
                            if (it) SR.images.arrow_up_line.imageVector() else SR.images.arrow_down_line.imageVector(),
                            modifier = Modifier
                                .size(14.dp)
                                .align(Alignment.CenterEnd),
                            tint = color,
                        )
                    }
                }
                // The change is formatted signed to three decimals, and a null change shows "-".
                AutoWidthText(
                    successData.change?.formatSignedComma3Dp() ?: "-",
                    FontSizeRange(1.sp, 16.sp),
                    color = color,
                    textAlign = TextAlign.End,
                    modifier = Modifier.weight(1f),
                    lineHeight = 20.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
                // The percent change is formatted signed to two decimals and then gets its percent
                // suffix. A null value shows "-".
                AutoWidthText(
                    successData.percentChange?.formatSignedComma2Dp()?.addPercent() ?: "-",
                    FontSizeRange(1.sp, 16.sp),
                    color = color,
                    textAlign = TextAlign.End,
                    modifier = Modifier.weight(1f),
                    lineHeight = 20.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * The theme content here is empty, so this preview renders nothing.
 */
@Preview
@Composable
fun _P_QuoteDtdcInfo() {
    UtradeTheme {
    }
}

/**
 * This preview's theme content is empty too, so it draws nothing.
 */
@Preview
@Composable
fun _P_QuoteDcmInfo2() {
    UtradeTheme {
    }
}
