/*
 * Shrinks one Text's font size until it fits. The two public entry points differ only in what
 * counts as not fitting: AutoWidthText checks horizontal overflow on one unwrapped line by
 * default, while AutoHeightText forces softWrap on, allows unlimited lines and checks vertical
 * overflow. Both hand every styling argument straight to AutoSizeText, which keeps the current
 * size and a settled flag in remembered state. Each layout reports back through onTextLayout. An
 * overflow asks FontSizeRange.smaller for the next size, and that change causes a new layout. The
 * loop ends when the text fits or when smaller returns null.
 */
package com.talrotia.app.utrade.compose.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * A Text that starts at [fontSizeRange]'s max and shrinks by its step until the text fits the
 * width it is given (or the min is reached). It is not drawn until a size is settled, so the
 * larger sizes never flash.
 */
@Composable
fun AutoWidthText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = false,
    maxLines: Int = 1,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
) = AutoSizeText(
    text, fontSizeRange, modifier, color, fontStyle, fontWeight, fontFamily, letterSpacing,
    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style,
) { it.didOverflowWidth }

/**
 * As [AutoWidthText], but shrinks until the text fits the height it is given (its lines wrap).
 */
@Composable
fun AutoHeightText(
    text: String,
    sizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) = AutoSizeText(
    text, sizeRange, modifier, color, null, fontWeight, null, letterSpacing, null, textAlign,
    lineHeight, overflow, true, maxLines, 1, style,
) { it.didOverflowHeight }

/**
 * The number of layout passes is bounded by the range. With min 10.sp, max 14.sp and step 3.sp, an
 * overflowing text is laid out at 14, then at 11, then at 10, because smaller lifts 8 up to min.
 * At 10, smaller returns null, so settled turns true even if the text still overflows, and
 * overflow (Clip by default) decides what is shown. Text that already fits at max settles after
 * one layout.
 */
@Composable
private fun AutoSizeText(
    text: String,
    range: FontSizeRange,
    modifier: Modifier,
    color: Color,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    style: TextStyle,
    overflows: (TextLayoutResult) -> Boolean,
) {
    // Restarts from the largest size whenever the text or the range changes.
    var fontSize by remember(text, range) { mutableStateOf(range.max) }
    // It is keyed like fontSize, so new text or a new range hides the text again until it settles.
    // Nothing else resets it. If the space later shrinks, further steps down are drawn as they
    // happen. If the space grows, the size stays where it is, because a fit only sets settled.
    var settled by remember(text, range) { mutableStateOf(false) }
    // Layout still runs while the text is hidden, so it takes up its space during the shrinking
    // passes. Because settled is read inside the draw lambda, flipping it needs only a redraw.
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (settled) drawContent() },
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = { result ->
            val next = if (overflows(result)) range.smaller(fontSize) else null
            if (next != null) fontSize = next else settled = true
        },
        style = style,
    )
}
