/*
 * Draws a full-size placeholder: an image at the top start with a dark rounded text button centred
 * over it, which calls onClick when pressed. A preview renders it in the light theme, using a
 * plain light grey painter in place of an image.
 */
package com.talrotia.app.utrade.feature.quote

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview

import com.talrotia.app.utrade.compose.PlaceholderImage
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun QuotePlaceholderScreen(
    onClick: () -> Unit,
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    buttonText: String? = null,
) {
    // Box stacks its children in order, so the button, declared after the image, is drawn on top
    // of it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        PlaceholderImage(
            painter = painter,
            contentDescription = contentDescription,
        )

        // An empty string is treated like null, so both "" and null show the reminder string from
        // SR, and only non-empty text replaces it.
        RoundedTextButton(
            onClick = onClick,
            text = buttonText.takeIf { !it.isNullOrEmpty() }
                ?: SR.strings.home_before_login_remind(),
            style = ButtonStyle.DARK,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
@Preview
private fun QuotePlaceholderScreenPreview() {
    UtradeTheme(darkTheme = false) {
        // Neither buttonText nor contentDescription is passed here, so the preview shows the
        // fallback reminder text, and system bar insets keep the content clear of the status and
        // navigation bars.
        QuotePlaceholderScreen(
            onClick = {},
            painter = ColorPainter(Color.LightGray),
            modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars)
        )
    }
}
