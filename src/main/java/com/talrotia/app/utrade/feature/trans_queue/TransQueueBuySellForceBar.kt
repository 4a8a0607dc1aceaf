/*
 * Draws a single horizontal bar split into up to four coloured, labelled segments, one for each
 * ask/bid AM/PM pair in TransQueueBuySellForceBarData. Each segment's width comes from a Row
 * weight, so segments share the width in proportion to their weights. Each label is the matching
 * display value passed through formatComma and addPercent. AskBidBarItem draws each segment's
 * fixed-height box and centred label.
 */
package com.talrotia.app.utrade.feature.trans_queue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.dclb.model.quote.TransQueueBuySellForceBarData
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.invoke

/**
 * Segments appear left to right as ask AM, ask PM, bid PM, bid AM. With weights 50, 0, 25 and 25,
 * ask PM is skipped and the rest get half, a quarter and a quarter of the width left after the 1dp
 * gaps. A null data draws only the background row.
 */
@Composable
fun TransQueueBuySellForceBar(
    modifier: Modifier = Modifier,
    data: TransQueueBuySellForceBarData?,
) {
    // The 1dp spacing lets surface_primary show between segments as a thin divider.
    Row(
        modifier = modifier
            .background(SR.colors.surface_primary()),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each segment is drawn only when its weight is positive; failures are swallowed per segment
        runCatching {
            // Modifier.weight accepts only values greater than zero, so takeIf drops zero and
            // negative weights before weight is called. A null display value still draws the
            // segment, just with an empty label.
            data
                ?.weightAskAMPer
                ?.toFloat()
                ?.takeIf { it > 0f }
                ?.let { weight ->
                    AskBidBarItem(
                        modifier = Modifier
                            .background(SR.colors.heatmap_up_4())
                            .weight(weight),
                        text = data.displayAskAMPer?.formatComma()?.addPercent()
                            ?: "",
                    )
                }
        }
        runCatching {
            // Same chain as the segment above, with text_up as its colour.
            data
                ?.weightAskPMPer
                ?.toFloat()
                ?.takeIf { it > 0f }
                ?.let { weight ->
                    AskBidBarItem(
                        modifier = Modifier
                            .background(SR.colors.text_up())
                            .weight(weight),
                        text = data.displayAskPMPer?.formatComma()?.addPercent()
                            ?: "",
                    )
                }
        }
        runCatching {
            // Same chain as the segments above, with text_down as its colour.
            data
                ?.weightBidPMPer
                ?.toFloat()
                ?.takeIf { it > 0f }
                ?.let { weight ->
                    AskBidBarItem(
                        modifier = Modifier
                            .background(SR.colors.text_down())
                            .weight(weight),
                        text = data.displayBidPMPer?.formatComma()?.addPercent()
                            ?: "",
                    )
                }
        }
        runCatching {
            // Same chain as the segments above, with heatmap_down_4 as its colour.
            data
                ?.weightBidAMPer
                ?.toFloat()
                ?.takeIf { it > 0f }
                ?.let { weight ->
                    AskBidBarItem(
                        modifier = Modifier
                            .background(SR.colors.heatmap_down_4())
                            .weight(weight),
                        text = data.displayBidAMPer?.formatComma()?.addPercent()
                            ?: "",
                    )
                }
        }
    }
}

/**
 * Height is fixed here, and width comes only from the weight modifier the caller passes in.
 */
@Composable
private fun AskBidBarItem(
    modifier: Modifier = Modifier,
    text: String,
) {
    Box(
        modifier = modifier
            .height(28.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // align(Center) on this child overrides the Box's TopStart contentAlignment.
        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = text,
            color = SR.colors.text_invert(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 16.sp,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun _P_TransQueueBuySellForceBar() {
    UtradeTheme {
    }
}
