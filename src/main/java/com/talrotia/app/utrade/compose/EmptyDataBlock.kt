/*
 * Shows a placeholder message centred in a padded box, full width and 75.dp tall by default.
 * Callers can override the text, colour, size, weight, line limit and style, and the defaults come
 * from shared resources and the current text style. A preview renders the defaults inside the app
 * theme.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Default arguments are evaluated at each call during composition, so SR values and
 * LocalTextStyle.current are read fresh every time. Passing any modifier replaces the default
 * width and height entirely.
 */
@Composable
fun EmptyDataBlock(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(75.dp),
    text: String = SR.strings.no_related_information.invoke(),
    color: Color = SR.colors.text_primary.invoke(),
    fontSize: TextUnit = 16.sp,
    weight: FontWeight = FontWeight.SemiBold,
    maxLines: Int = 1,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
) {
    // The 8.dp padding is chained after the caller's modifier, so it insets the text within
    // whatever size the caller set. TopStart does not place the Text, because the Text aligns
    // itself to Center.
    Box(
        modifier = modifier.padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The explicit color, fontSize and fontWeight override the same fields in style. Text
        // longer than maxLines ends in an ellipsis.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = style,
            color = color,
            fontSize = fontSize,
            fontWeight = weight,
        )
    }
}

@Preview
@Composable
private fun _P_EmptyDataBlock() {
    // The preview passes false as the theme flag.
    UtradeTheme(false) {
        EmptyDataBlock()
    }
}
