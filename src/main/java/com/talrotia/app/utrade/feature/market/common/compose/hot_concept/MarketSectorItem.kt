/*
 * Draws one tappable sector tile: a fixed-height rounded card that stacks the sector name, a
 * related stock name and that stock's change value, each centered on one line. The tile takes
 * plain values rather than a data object, and the preview feeds it each entry from
 * _PPP_MarketSectorItem at a fixed width.
 */
package com.talrotia.app.utrade.feature.market.common.compose.hot_concept

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.change_up_down_text.ChangeUpDownText
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Renders one preview per value of _PPP_MarketSectorItem; at 120dp wide, long names such as
 * "Telecommunication Services" can run out of room and end in an ellipsis.
 */
@ComponentPreviews
@Composable
fun _P_MarketSectorItem(@PreviewParameter(_PPP_MarketSectorItem::class) pp: _PP_MarketSectorItem) {
    UtradeTheme {
        Box(Modifier.padding(8.dp)) {
            MarketSectorItem(
                onClick = {}, sectorName = pp.sectorName,
                relatedStockName = pp.relatedStockName,
                relatedStockChgPer = pp.relatedStockChgPer,
                modifier = Modifier.width(120.dp),
            )
        }
    }
}

/**
 * The stock fields may be null: a null name shows "--", while a null change is passed unchanged to
 * ChangeUpDownText. highlight reaches only isUpDownColor and leaves both name texts alone.
 */
@Composable
fun MarketSectorItem(
    onClick: () -> Unit,
    sectorName: String,
    relatedStockName: String?,
    relatedStockChgPer: Double?,
    modifier: Modifier = Modifier,
    highlight: Boolean = true,
) {
    // Modifier order matters: clip precedes background so the fill takes the rounded shape,
    // clickable follows clip so press feedback stays inside the corners, and padding comes last so
    // the 8dp inset sits inside the border and touch area. With rows of about 20, 16 and 16dp plus
    // two 8dp gaps, the group takes about 68dp and is centered in the 92dp left after padding,
    // leaving roughly 12dp above and below.
    Column(
        modifier = modifier
            .height(108.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(SR.colors.surface_primary())
            .border(1.dp, SR.colors.border_tertiary(), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            sectorName,
            Modifier.fillMaxWidth(),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            relatedStockName ?: "--",
            Modifier.fillMaxWidth(),
            color = SR.colors.text_secondary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        ChangeUpDownText(
            value = relatedStockChgPer,
            fontSizeRange = FontSizeRange(1.sp, 13.sp, 1.sp),
            isWithPrice = true,
            modifier = Modifier.fillMaxWidth(),
            isUpDownColor = highlight,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}
