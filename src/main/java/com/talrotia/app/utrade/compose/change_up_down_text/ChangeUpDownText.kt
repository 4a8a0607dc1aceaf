/*
 * Picks a text color from the sign of a Double, Long or Boolean change and draws change values
 * with AutoWidthText. Each color helper goes through getUpColor or getDownColor, where
 * isUpDownColor false swaps the up and down resources. Each ChangeUpDownText overload uses
 * getUpDownColor for its default color. The first overload builds the text from a number, and the
 * second shows caller-given text while still coloring by value.
 */
package com.talrotia.app.utrade.compose.change_up_down_text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_SIGNED_COMMA_2DP
import com.talrotia.app.utrade.util.invoke

import java.text.DecimalFormat

@Composable
fun getUpDownColor(value: Double?, isUpDownColor: Boolean = true): Color {
    // A null value gives Color.Unspecified, and zero gives the no-change color. NaN fails both
    // comparisons, so it also falls to the no-change color, as does -0.0.
    return when {
        value == null -> Color.Unspecified
        value > 0 -> getUpColor(isUpDownColor)
        value < 0 -> getDownColor(isUpDownColor)
        else -> SR.colors.text_no_change()
    }
}

@Composable
fun getUpDownColor(value: Long?, isUpDownColor: Boolean = true): Color {
    // Same rules as the Double version: null gives Color.Unspecified, positive gives up, negative
    // gives down, and 0 gives no change.
    return when {
        value == null -> Color.Unspecified
        value > 0 -> getUpColor(isUpDownColor)
        value < 0 -> getDownColor(isUpDownColor)
        else -> SR.colors.text_no_change()
    }
}

@Composable
fun getUpDownColor(value: Boolean?, isUpDownColor: Boolean = true): Color {
    // Unlike the numeric versions, a null Boolean gives the no-change color, not
    // Color.Unspecified.
    return when (value) {
        true -> getUpColor(isUpDownColor)
        false -> getDownColor(isUpDownColor)
        else -> SR.colors.text_no_change()
    }
}

/**
 * When isUpDownColor is false, the text_down resource is returned here, which inverts the color
 * meaning for the caller.
 */
@Composable
fun getUpColor(isUpDownColor: Boolean): Color =
    (if (isUpDownColor) SR.colors.text_up else SR.colors.text_down)()

@Composable
fun getDownColor(isUpDownColor: Boolean): Color =
    (if (isUpDownColor) SR.colors.text_down else SR.colors.text_up)()

@Composable
fun ChangeUpDownText(
    value: Double?,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    isUpDownColor: Boolean = true,
    color: Color = getUpDownColor(value, isUpDownColor),
    isWithPrice: Boolean = false,
    format: DecimalFormat = DFORMAT_SIGNED_COMMA_2DP,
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
) {
    // The "%" is added only after a non-null value is formatted, so a null value always shows "--"
    // with no suffix. For example, 1.5 with isWithPrice true gives the format's output for 1.5
    // followed by "%".
    val text = if (value != null) format.format(value) + if (isWithPrice) "%" else "" else "--"
    AutoWidthText(
        text, fontSizeRange, modifier, color, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style
    )
}

@Composable
fun ChangeUpDownText(
    text: String?,
    value: Double?,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    isUpDownColor: Boolean = true,
    color: Color = getUpDownColor(value, isUpDownColor),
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
) {
    // A null text is drawn as an empty string, while the color still follows value, so a null
    // value with non-null text gets Color.Unspecified by default.
    AutoWidthText(
        text = text ?: "",
        fontSizeRange = fontSizeRange,
        modifier = modifier,
        color = color,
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
        style = style
    )
}
