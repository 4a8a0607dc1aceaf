/*
 * Draws a small rounded chip for a news item's related code, with a label text next to a value
 * text. The Row sets the chip's fixed height, background, border and spacing. Both texts share one
 * size, weight, letter spacing and style. Only the value's color depends on changePercent, through
 * getUpDownColor. A preview renders one sample inside UtradeTheme.
 */
package com.talrotia.app.utrade.compose.news

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The default style is read from LocalTextStyle at the call site with font padding turned on; a
 * caller's own style replaces it, while the fontSize, weight and color passed to each Text still
 * take precedence over it.
 */
@Composable
fun NewsRelatedCodeChip(
    text: String,
    value: String,
    changePercent: Double?,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    ),
    invertColor: Boolean = true,
) {
    // Clip comes before background so the fill gets the 4.dp rounded corners; the border uses the
    // same shape so its edge matches; padding comes last, so it insets only the texts.
    Row(
        modifier = modifier
            .height(18.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(SR.colors.surface_tertiary_1())
            .border(1.dp, SR.colors.border_tertiary(), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // The label uses the brand color and is cut with an ellipsis to one line when the row is
        // too narrow.
        Text(
            text = text,
            color = SR.colors.accent_brand_secondary(),
            fontSize = 10.sp,
            fontWeight = FontWeight.W500,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
        // The value's color comes from getUpDownColor given changePercent and invertColor, which
        // defaults to true.
        Text(
            text = value,
            color = getUpDownColor(changePercent, invertColor),
            fontSize = 10.sp,
            fontWeight = FontWeight.W500,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
    }
}

@Preview
@Composable
private fun _P_NewsRelatedCodeChip() {
    // Sample chip with label "00700", value "+6.12%" and change 6.12.
    UtradeTheme { NewsRelatedCodeChip("00700", "+6.12%", 6.12) }
}
