/*
 * Draws a bid/ask force bar: a header row with the bid label at the start and the ask label at the
 * end, then a row of up to two coloured segments whose widths follow the bid and ask values.
 * SummaryQueueBidAskForceBar reads the nullable data, works out each side's share of the total and
 * passes each positive share as a weight to AskBidBarItem, which draws one fixed-height segment
 * with centred text. Null data counts both sides as 0.0.
 */
package com.talrotia.app.utrade.feature.summary_queue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.dclb.model.quote.SummaryBidAskForceBarData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.invoke

@Suppress("DEPRECATION")
@Composable
fun SummaryQueueBidAskForceBar(
    modifier: Modifier = Modifier,
    data: SummaryBidAskForceBarData?,
) {
    // The header labels use the ambient text style with font padding turned on.
    val style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Both labels have weight 1f, so each takes half the row; bid sits at the start and
            // ask at the end.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = SR.strings.quote_bid(),
                color = SR.colors.text_secondary(),
                style = style,
                fontSize = 13.sp,
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
            Text(
                modifier = Modifier
                    .weight(1f),
                text = SR.strings.quote_ask(),
                color = SR.colors.text_secondary(),
                style = style,
                fontSize = 13.sp,
                textAlign = TextAlign.End,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
        }
        // Padding comes before background, so the 8dp gap stays uncoloured. The 1dp spacing lets
        // surface_primary show between the two segments.
        Row(
            modifier = Modifier.padding(top = 8.dp).background(SR.colors.surface_primary()),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            val bid = data?.bid ?: 0.0
            val ask = data?.ask ?: 0.0
            // Example: bid 60 and ask 40 give weights 0.6 and 0.4. If ask is 0, its share 0.0 is
            // skipped and bid alone gets weight 1.0. If both are 0, 0.0/0.0 is NaN, which fails
            // the > 0 test, so neither segment is drawn.
            val total = bid + ask
            // Each bar is weighted by its share of the total; empty or zero shares are not drawn
            runCatching {
                (bid / total).toFloat().takeIf { it > 0 }?.let {
                    // The label shows the raw bid value with commas and a percent sign, not the
                    // computed share.
                    AskBidBarItem(
                        modifier = Modifier.background(SR.colors.text_up()).weight(it),
                        text = data?.bid?.formatComma()?.addPercent() ?: ""
                    )
                }
            }
            runCatching {
                (ask / total).toFloat().takeIf { it > 0 }?.let {
                    AskBidBarItem(
                        modifier = Modifier.background(SR.colors.text_down()).weight(it),
                        text = data?.ask?.formatComma()?.addPercent() ?: ""
                    )
                }
            }
        }
    }
}

@Composable
private fun AskBidBarItem(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Height is fixed at 28dp; width comes only from the weight the caller puts in the modifier.
    Box(
        modifier = modifier.height(28.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // align(Center) overrides the box's TopStart alignment. Inverted text colour contrasts
        // with the up/down segment backgrounds.
        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = text,
            color = SR.colors.text_invert(),
            fontSize = 13.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
