/*
 * Draws a painter across the full available width, scaled so its width fills that width and its
 * height follows the image's aspect ratio, anchored at the top center.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.talrotia.app.utrade.compose.style.UtradeTheme

@Composable
fun PlaceholderImage(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String? = null,
) {
    // With FillWidth and TopCenter, a height constraint shorter than the scaled image crops the
    // bottom, keeping the top visible.
    Image(
        modifier = modifier.fillMaxWidth(),
        painter = painter,
        contentDescription = contentDescription,
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.FillWidth,
    )
}

@Preview
@Composable
private fun _P_PlaceholderImage() {
    UtradeTheme {
    }
}
