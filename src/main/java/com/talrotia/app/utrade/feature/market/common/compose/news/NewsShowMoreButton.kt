/*
 * Draws the news section's show-more control as a text button whose single label line sits on a
 * surface-coloured background, with taps going straight to the caller's callback. Two light and
 * dark previews show it enabled and disabled.
 */
package com.talrotia.app.utrade.feature.market.common.compose.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun NewsShowMoreButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // The background is chained after the caller's modifier, so any padding passed in lies outside
    // the coloured area.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .background(SR.colors.surface_primary()),
        enabled = enabled,
    ) {
        // One centred line, 16sp SemiBold on a 20sp line.
        Text(
            text = SR.strings.market_hk_market_news_show_more(),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
    }
}

@PreviewLightDarkMode
@Composable
private fun _P_NewsShowMoreButton() = UtradeTheme {
    NewsShowMoreButton(onClick = {})
}

@PreviewLightDarkMode
@Composable
private fun _P_NewsShowMoreButton_2() {
    UtradeTheme {
        // With enabled set to false the button ignores taps.
        NewsShowMoreButton(onClick = {}, enabled = false)
    }
}
