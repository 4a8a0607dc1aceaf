/*
 * Draws a tappable ETF label chip with a rounded outline, using fill, border and text colors from
 * the shared SR colors. It also previews the chip in light and dark themes with text from
 * _PPP_EtfChip.
 */
package com.talrotia.app.utrade.feature.market.common.compose.etf

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Used here only for the corner radius: half of 36dp is 18dp, so the ends are full semicircles
 * only when the caller's modifier makes the chip 36dp tall.
 */
internal val CHIP_HEIGHT = 36.dp
internal val CHIP_SPACE = 6.dp

@Composable
internal fun EtfChip(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // Order matters: clipping before background and clickable keeps the fill and ripple inside the
    // rounded shape, and padding after clickable keeps the padded area tappable.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(CHIP_HEIGHT / 2))
            .background(SR.colors.surface_primary())
            .border(1.dp, SR.colors.accent_brand_blue(), RoundedCornerShape(CHIP_HEIGHT / 2))
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp)
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            color = SR.colors.accent_brand_blue(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders each provider value in both light and dark themes, with a click that does nothing.
 */
@PreviewLightDark
@Composable
fun _P_EtfChip(
    @PreviewParameter(_PPP_EtfChip::class) pp: _PP_EtfChip,
) = UtradeTheme {
    EtfChip(
        text = pp.text,
        onClick = {},
    )
}
