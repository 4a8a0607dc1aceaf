/*
 * Wraps the Material 3 Icon in two overloads, one for ImageVector and one for Painter, that pass
 * every argument through unchanged and only add the default tint SR.colors.icon_default(). A
 * preview composable draws the vector overload inside UtradeTheme, loading its image from the
 * drawable id in the preview parameter.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The default tint is evaluated inside composition on each call that omits it; pass
 * Color.Unspecified to keep the image's own colours.
 */
@Composable
fun DefaultIcon(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color = SR.colors.icon_default()
) {
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

@Composable
fun DefaultIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color = SR.colors.icon_default()
) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

@Composable
fun _P_DefaultIcon(
    @PreviewParameter(_PPP_DefaultIcon::class) pp: _PP_DefaultIcon
) {
    UtradeTheme {
        // Only the vector overload is previewed, so pp.drawableRes must name a vector drawable for
        // vectorResource to load it.
        DefaultIcon(ImageVector.vectorResource(pp.drawableRes))
    }
}
