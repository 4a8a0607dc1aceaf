/*
 * Draws a one-line portfolio summary strip: a divider above a 25dp row holding a total-value pair
 * on the left and a profit/loss pair on the right. Every text comes from the nullable
 * IQPortfolioSummaryData and falls back to "-" when the data or a field is missing. The caller
 * passes rowWidth, and all column widths are fixed fractions of it rather than measured from the
 * layout.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.change_up_down_text.ChangeUpDownText
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA_2DP
import com.talrotia.app.utrade.util.DFORMAT_SIGNED_COMMA_2DP
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.invoke

/**
 * rowWidth drives every width below. At 362dp the amount block gets 144.8dp, split 57.92dp for its
 * label and 86.88dp for its value, and the P/L block gets 217.2dp.
 */
@Composable
fun HomeIQPortfolioSummaryRow(
    modifier: Modifier = Modifier,
    data: IQPortfolioSummaryData?,
    rowWidth: Dp
) {
    val amountWidth = rowWidth * 0.4f
    val pandlWidth = rowWidth * 0.6f
    // Every text shares this style, so all of them lay out with the same Android font-padding
    // setting on top of the current theme style.
    val maxLineStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    //  MIDDLE BOLD Row (Market Value + Profit/Loss)
    val aum = data?.totalMarketValue?.let { value -> formatLargeNumberEN(value, DFORMAT_COMMA_2DP) {
        // NaN shows "-" and exact zero shows a bare "0" with no decimals. Anything under 10,000
        // goes straight to DFORMAT_COMMA_2DP. Returning null lets formatLargeNumberEN apply its
        // own large-number format, so 9,999.5 is formatted here while 10,000 is not.
        when {
            it.isNaN() -> "-"
            it == 0.0 -> "0"
            it < 10_000 -> DFORMAT_COMMA_2DP.format(it)
            else -> null // fallback to the default large-number format
        }
    } } ?: "-"

    // Same rules as the market value, with the signed format so the sign is always printed. The
    // override gets the magnitude, so the signed value itself is formatted.
    val profitAndLoss = (data?.totalProfitLoss)?.let { value -> formatLargeNumberEN(value, DFORMAT_SIGNED_COMMA_2DP) {
        when {
            it.isNaN() -> "-"
            it == 0.0 -> "0"
            it < 10_000 -> DFORMAT_SIGNED_COMMA_2DP.format(value)
            else -> null // fallback to the default large-number format
        }
    } } ?: "-"

    // A null percent becomes "-" before addPercent runs, and the result is always wrapped in
    // parentheses so it reads as a suffix to the P/L amount.
    val profitAndLossPercentage = "(${(data?.totalProfitLossPercent?.formatSignedComma2Dp() ?: "-").addPercent()})"
    Column(modifier = modifier.fillMaxWidth()) {
        // The 1dp divider sits above the coloured row, separating the strip from whatever is laid
        // out before it.
        HorizontalDivider(color = SR.colors.border_primary(), thickness = 1.dp)
        Row(
            modifier = Modifier
                .background(SR.colors.surface_primary())
                .fillMaxWidth()
                .height(25.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {

            // Left block: the label is AutoWidthText, which can shrink from 12sp down to 1sp in
            // 1sp steps to fit its 40% share, while the amount keeps a fixed 14sp.
            Row(modifier = Modifier.width(amountWidth), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                AutoWidthText(
                    text = "Total Value",
                    fontSizeRange = FontSizeRange(min = 1.sp, max =12.sp, step = 1.sp),
                    modifier = Modifier.width(amountWidth * 0.4f),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = maxLineStyle
                )
                Text(
                    text = aum,
                    modifier = Modifier.width(amountWidth * 0.6f),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = maxLineStyle
                )
            }
            Row(modifier = Modifier.width(pandlWidth), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // The label is capped at 30% of the P/L width (65.16dp at 362dp) rather than given
                // a fixed width, so it can end up narrower than that cap.
                Text(
                    text = "Total P/L",
                    modifier = Modifier.widthIn(max = pandlWidth * 0.3f),
                    color = SR.colors.text_primary(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = maxLineStyle
                )
                // weight(1f) gives this inner row whatever the label leaves. Its children are
                // packed to the end with 4dp gaps, so the amount and percentage stay
                // right-aligned.
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End)) {
                    // Besides the formatted text, ChangeUpDownText receives the raw number, which
                    // is null when data or the field is missing. Each of the two texts is capped
                    // at 35% of the P/L width and can shrink from 14sp down to 1sp.
                    ChangeUpDownText(
                        text = profitAndLoss,
                        value = data?.totalProfitLoss,
                        modifier = Modifier.widthIn(max = pandlWidth * 0.35f),
                        fontSizeRange = FontSizeRange(min = 1.sp, max = 14.sp, step = 1.sp),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        style = maxLineStyle
                    )

                    ChangeUpDownText(
                        text = profitAndLossPercentage,
                        value = data?.totalProfitLossPercent,
                        fontSizeRange = FontSizeRange(min = 1.sp, max = 14.sp, step = 1.sp),
                        modifier = Modifier.widthIn(max = pandlWidth * 0.35f),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        style = maxLineStyle
                    )
                }
            }
        }
    }

}

@Preview
@Composable
private fun HomeIQPortfolioSummaryRowPreview() {
    UtradeTheme {
        // Null is passed for both constructor arguments, and the width is fixed at 362dp because
        // the preview has no caller to supply one.
        HomeIQPortfolioSummaryRow(modifier = Modifier, data = IQPortfolioSummaryData(null,null), rowWidth = 362.dp)
    }
}
