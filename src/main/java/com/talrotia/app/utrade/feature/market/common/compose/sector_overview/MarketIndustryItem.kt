/*
 * Draws a tappable tile for one industry: its name and percentage change, then one related stock's
 * name and change, stacked and centered. The caller passes all values and the click handler, and
 * the tile keeps no state of its own. A preview wraps the tile in the app theme at a fixed width,
 * with values taken from a preview parameter provider.
 */
package com.talrotia.app.utrade.feature.market.common.compose.sector_overview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.change_up_down_text.ChangeUpDownText
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * `highlight` goes to both change texts as `isUpDownColor`, so the industry line and the stock
 * line always share the same coloring mode.
 */
@Composable
fun MarketIndustryItem(
    onClick: () -> Unit,
    industryName: String,
    industryChgPer: Double?,
    relatedStockName: String?,
    relatedStockChgPer: Double?,
    modifier: Modifier = Modifier,
    highlight: Boolean = true
) {
    // The caller's modifier comes first, so a width it sets sits beside the fixed 108dp height.
    // Clip comes before background and clickable, so the fill and the touch ripple follow the 16dp
    // corners. Padding comes last, so the whole tile, border included, responds to taps.
    Column(
        modifier = modifier
            .height(108.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(SR.colors.surface_primary())
            .border(1.dp, SR.colors.border_tertiary(), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One line with an ellipsis stops a long name from wrapping. At default font scale the
        // four line heights are 20+20+16+16 = 72sp, which plus 16dp of padding fits in 108dp.
        Text(
            text = industryName,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            lineHeight = 20.sp
        )

        // The font size range tops out at 16sp, the same size as the industry name above.
        ChangeUpDownText(
            value = industryChgPer,
            fontSizeRange = FontSizeRange(
                max = 16.sp,
                min = 2.sp,
                step = 1.sp
            ),
            modifier = Modifier,
            isUpDownColor = highlight,
            isWithPrice = true,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )

        // Without a related stock the row shows "--" and keeps its height, so tiles in a row stay
        // aligned.
        Text(
            text = relatedStockName ?: "--",
            color = SR.colors.text_secondary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            lineHeight = 16.sp
        )

        // The range here tops out at 13sp, the same size as the stock name above.
        ChangeUpDownText(
            value = relatedStockChgPer,
            fontSizeRange = FontSizeRange(
                max = 13.sp,
                min = 1.sp,
                step = 1.sp
            ),
            modifier = Modifier,
            isUpDownColor = highlight,
            isWithPrice = true,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp
        )
    }
}

@Preview
@Composable
fun _P_MarketIndustryItem(@PreviewParameter(_PPP_MarketIndustryItem::class) pp: _PP_MarketIndustryItem) {
    UtradeTheme {
        Box(modifier = Modifier.padding(8.dp), contentAlignment = Alignment.TopStart) {
            // Arguments are positional in declaration order, and `highlight` keeps its default of
            // true. The 120dp width shows how long names are cut off.
            MarketIndustryItem(
                {},
                pp.industryName,
                pp.industryChgPer,
                pp.relatedStockName,
                pp.relatedStockChgPer,
                Modifier
                    .width(120.dp)
            )
        }
    }
}
