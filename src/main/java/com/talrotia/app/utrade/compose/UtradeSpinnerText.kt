/*
 * Draws a tappable, spinner-style field: a rounded, bordered row holding caller-supplied text next
 * to a fixed down-arrow icon. The enabled flag picks the background colour and turns the click
 * handler on or off. Two previews render the enabled and disabled looks inside UtradeTheme.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

/**
 * The default textStyle copies the ambient LocalTextStyle but sets includeFontPadding to true, so
 * callers who pass their own style lose that setting unless they set it too.
 */
@Composable
fun UtradeSpinnerText(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    maxFontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    textColor: Color = SR.colors.text_primary(),
    borderColor: Color = SR.colors.border_primary(),
    borderWidth: Dp = 1.dp,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // Being disabled changes only this fill and clickability; text, border and icon keep their
    // colours, so a dimmed look needs textColor or borderColor passed in.
    val bg = if (enabled) SR.colors.surface_primary() else SR.colors.surface_secondary()

    // Modifier order matters: clip comes before background so the fill stays inside the 8.dp
    // corners, and clickable comes before padding so the padded area also takes touches.
    Row(
        modifier = modifier
            .heightIn(min = 20.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(bg)
            .border(borderWidth, borderColor, RoundedCornerShape(8.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all row width left after the 18.dp icon and the 4.dp gap.
        AutoWidthText(
            text = text,
            fontSizeRange = FontSizeRange(1.sp, maxFontSize, 1.sp),
            modifier = Modifier.weight(1f),
            textAlign = textAlign,
            maxLines = maxLines,
            color = textColor,
            fontWeight = fontWeight,
            style = textStyle,
        )
        // The arrow's tint is fixed to icon_default and does not follow enabled.
        DefaultIcon(
            SR.images.arrow_down_s_line.painter(),
            modifier = Modifier.size(18.dp),
            tint = SR.colors.icon_default(),
        )
    }
}

@Preview
@Composable
private fun _P_UtradeSpinnerText() {
    UtradeTheme {
        UtradeSpinnerText(onClick = {}, text = "Option")
    }
}

/**
 * Shows the surface_secondary background used when enabled is false.
 */
@Preview
@Composable
private fun _P_UtradeSpinnerText_disabled() {
    UtradeTheme {
        UtradeSpinnerText(onClick = {}, text = "Option", enabled = false)
    }
}
