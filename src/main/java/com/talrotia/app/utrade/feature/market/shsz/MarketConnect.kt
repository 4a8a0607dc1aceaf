/*
 * Adds one block to a lazy list with two side-by-side panels, SH and SZ, and a summary row beneath
 * them. Each panel shows a net buy turnover and a net capital flow. The summary value is the sum
 * of the two turnovers. marketConnect lays out the block and derives that sum, while
 * MarketConnectItem renders one panel from the values it is given. Every value goes through
 * formatLargeNumber with the same override lambda, and a null value shows as "-". Each value's
 * colour comes from getUpDownColor, called with that same value and the isPriceUpDownGreenUp flag
 * passed down from marketConnect.
 */
package com.talrotia.app.utrade.feature.market.shsz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_SIGNED_COMMA_2DP
import com.talrotia.app.utrade.util.formatLargeNumber
import com.talrotia.app.utrade.util.invoke

/**
 * Can only be called inside a LazyListScope builder such as LazyColumn's content. Every value
 * defaults to null, so a caller can pass only what it has, and each missing value renders as "-".
 */
fun LazyListScope.marketConnect(
    modifier: Modifier = Modifier,

    shTurnover: Double? = null,
    shCapitalFlow: Double? = null,

    szTurnover: Double? = null,
    szCapitalFlow: Double? = null,

    isPriceUpDownGreenUp: Boolean = true
) {
    // Everything goes into a single item, so the whole block scrolls and recomposes as one list
    // entry, and the modifier styles that item's Column rather than each panel.
    item {
        Column(
            modifier = modifier.background(SR.colors.surface_primary()).padding(16.dp)
        ) {
            // formatLargeNumber takes a Context, so it is read here from the composition once for
            // the summary value.
            val context = LocalContext.current
            // IntrinsicSize.Min makes this row as tall as its tallest child, which lets the 1.dp
            // divider's fillMaxHeight span both panels. The two 0.5 weights split the remaining
            // width evenly around the divider.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                /* SH */
                MarketConnectItem(
                    modifier = Modifier.fillMaxWidth().weight(0.5f).padding(end = 8.dp),
                    title = SR.strings.market_shsz_connect_sh(),
                    turnover = shTurnover,
                    capitalFlow = shCapitalFlow,
                    isPriceUpDownGreenUp = isPriceUpDownGreenUp
                )

                /* Divider */
                Box(
                    modifier = Modifier.background(SR.colors.border_dark()).width(1.dp).fillMaxHeight()
                )

                /* SZ */
                MarketConnectItem(
                    modifier = Modifier.fillMaxWidth().weight(0.5f).padding(start = 8.dp),
                    title = SR.strings.market_shsz_connect_sz(),
                    turnover = szTurnover,
                    capitalFlow = szCapitalFlow,
                    isPriceUpDownGreenUp = isPriceUpDownGreenUp
                )
            }

            // The summary row is not split in two, so its label and value span the full block
            // width below both panels.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                /* Title */
                Text(
                    modifier = Modifier,
                    text = SR.strings.market_shsz_connect_southbound_net_turnover(),
                    color = SR.colors.text_primary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 16.sp
                )

                // This is null when either turnover is null or NaN, because the explicit throws
                // jump to the catch, which turns any failure into null so the text falls back to
                // "-". Only the turnovers are summed, and the capital flows take no part. With the
                // preview values, 1.47e9 + 1.47e9 = 2.94e9, which is not below 10000, so the
                // override returns null for it and formatLargeNumber's own formatting applies.
                val mergeValue = try {
                    if (shTurnover == null || shTurnover.isNaN()) throw Exception()
                    if (szTurnover == null || szTurnover.isNaN()) throw Exception()
                    shTurnover + szTurnover
                } catch (e: Throwable) {
                    null
                }

                /* Value */
                AutoWidthText(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    text = mergeValue?.let { formatLargeNumber(it, context, DFORMAT_SIGNED_COMMA_2DP, overrideFormatting = { value: Double ->
                        when {
                            // A NaN total shows "-" and zero shows an unsigned "0". Below 10000
                            // the signed total (value is its size) uses the signed two-decimal
                            // format. Returning null hands the value back to formatLargeNumber.
                            value.isNaN() -> "-"
                            value == 0.0 -> "0"
                            value < 10000.0 -> DFORMAT_SIGNED_COMMA_2DP.format(it)
                            else -> null
                        }
                    }) } ?: "-",
                    color = getUpDownColor(mergeValue, isPriceUpDownGreenUp),
                    fontSizeRange = FontSizeRange(
                        min = 8.sp,
                        max = 13.sp,
                        step = 1.sp,
                    ),
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 16.sp,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

/**
 * Renders one panel: a bold title over two label/value rows, net buy turnover first and then net
 * capital flow. Each value is right-aligned, takes the width left after its label through
 * weight(1f), and is given a font size range of 8.sp to 13.sp in 1.sp steps.
 */
@Composable
private fun MarketConnectItem(
    title: String,
    turnover: Double?,
    capitalFlow: Double?,

    modifier: Modifier = Modifier,

    isPriceUpDownGreenUp: Boolean = true
) {
    Column(
        modifier = modifier
    ) {
        val context = LocalContext.current

        /* Title */
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp
        )

        // Only this first value row has top padding, which separates the values from the title.
        // The capital flow row follows directly beneath it.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            /* Title */
            Text(
                modifier = Modifier,
                text = SR.strings.market_shsz_connect_net_buy_turnover(),
                color = SR.colors.text_primary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 16.sp
            )

            /* Value */
            AutoWidthText(
                modifier = Modifier.fillMaxWidth().weight(1f),
                text = turnover?.let { formatLargeNumber(it, context, DFORMAT_SIGNED_COMMA_2DP, overrideFormatting = { value: Double ->
                    when {
                        // This is the same override as in marketConnect. NaN gives "-", zero gives
                        // an unsigned "0", values under 10000 are formatted from the outer it with
                        // DFORMAT_SIGNED_COMMA_2DP, and larger values return null.
                        value.isNaN() -> "-"
                        value == 0.0 -> "0"
                        value < 10000.0 -> DFORMAT_SIGNED_COMMA_2DP.format(it)
                        else -> null
                    }
                }) } ?: "-",
                color = getUpDownColor(turnover, isPriceUpDownGreenUp),
                fontSizeRange = FontSizeRange(min = 8.sp, max = 13.sp, step = 1.sp),
                fontWeight = FontWeight.SemiBold,
                lineHeight = 16.sp,
                textAlign = TextAlign.End
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            /* Title */
            Text(
                modifier = Modifier,
                text = SR.strings.market_shsz_connect_net_capital_flow(),
                color = SR.colors.text_primary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 16.sp
            )

            /* Value */
            AutoWidthText(
                modifier = Modifier.fillMaxWidth().weight(1f),
                text = capitalFlow?.let { formatLargeNumber(it, context, DFORMAT_SIGNED_COMMA_2DP, overrideFormatting = { value: Double ->
                    when {
                        // Capital flow follows the identical rule, so a flow of 0.0 reads "0"
                        // while a null flow reads "-". Its colour comes from the same value that
                        // sets its text.
                        value.isNaN() -> "-"
                        value == 0.0 -> "0"
                        value < 10000.0 -> DFORMAT_SIGNED_COMMA_2DP.format(it)
                        else -> null
                    }
                }) } ?: "-",
                color = getUpDownColor(capitalFlow, isPriceUpDownGreenUp),
                fontSizeRange = FontSizeRange(min = 8.sp, max = 13.sp, step = 1.sp),
                fontWeight = FontWeight.SemiBold,
                lineHeight = 16.sp,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Renders the block in light and dark themes inside a LazyColumn, the scope marketConnect
 * requires. SH and SZ get equal values, so the summary shows the doubled turnover of 2.94e9, and
 * isPriceUpDownGreenUp keeps its default of true.
 */
@PreviewLightDark
@Composable
fun _P_MarketConnect() {
    LazyColumn {
        marketConnect(
            shTurnover = 1.47e9,
            shCapitalFlow = 2.83e9,

            szTurnover = 1.47e9,
            szCapitalFlow = 2.83e9
        )
    }
}
