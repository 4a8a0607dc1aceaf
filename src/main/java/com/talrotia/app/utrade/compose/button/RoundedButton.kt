/*
 * Wraps the Material3 Button in three variants that share one pattern: a text button, a text
 * button whose label goes through AutoWidthText with a font size range, and an icon button. Each
 * one turns off minimum touch target enforcement for its subtree, then takes the container colors,
 * border and content color from the supplied ButtonStyle, so one style value drives fill, outline
 * and label or icon tint together. The last two functions render the text and icon variants with a
 * style supplied through @PreviewParameter.
 */
package com.talrotia.app.utrade.compose.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector

/**
 * Text button with a 16.dp corner shape by default and a fixed 16.sp font size; maxLines defaults
 * to Int.MAX_VALUE, so the label wraps onto as many lines as it needs unless the caller limits it.
 */
@Composable
fun RoundedTextButton(
    onClick: () -> Unit,
    text: String,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    cornerShape: RoundedCornerShape = RoundedCornerShape(16.dp),
    enabled: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Buttons may be smaller than the minimum touch target size
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Colors and border are both derived from style on each recomposition, so enabled and
        // disabled appearance comes entirely from ButtonStyle.toButtonColors rather than from the
        // defaults passed to Button.
        Button(
            onClick = onClick, modifier = modifier, enabled = enabled,
            shape = cornerShape, colors = style.toButtonColors(), elevation = elevation,
            border = style.toBorderStroke(), contentPadding = contentPadding,
            interactionSource = interactionSource
        ) {
            // The label color comes from style.stringColorId through colorResource, so the Text's
            // own color overrides any color in textStyle.
            Text(
                text = text,
                color = colorResource(style.stringColorId),
                fontSize = fontSize,
                fontWeight = fontWeight,
                textAlign = textAlign,
                lineHeight = lineHeight,
                maxLines = maxLines,
                style = textStyle
            )
        }
    }
}

/**
 * Same as RoundedTextButton except the label goes to AutoWidthText with a FontSizeRange instead of
 * a fixed size; the defaults are 1.sp to 16.sp with maxLines = 1, whereas the plain text button
 * allows unlimited lines.
 */
@Composable
fun RoundedAutoWidthTextButton(
    onClick: () -> Unit,
    text: String,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    cornerShape: RoundedCornerShape = RoundedCornerShape(16.dp),
    enabled: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    fontSizeRange: FontSizeRange = FontSizeRange(1.sp, 16.sp),
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = 1,
) {
    // The enforcement override applies only inside this block, so the caller's own components keep
    // the default behaviour.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        Button(
            onClick = onClick, modifier = modifier, enabled = enabled,
            shape = cornerShape, colors = style.toButtonColors(), elevation = elevation,
            border = style.toBorderStroke(), contentPadding = contentPadding,
            interactionSource = interactionSource
        ) {
            // fontSizeRange and maxLines are passed through unchanged; how the final size is
            // picked within the range is left to AutoWidthText.
            AutoWidthText(
                text = text,
                fontSizeRange = fontSizeRange,
                color = colorResource(style.stringColorId),
                fontWeight = fontWeight,
                textAlign = textAlign,
                lineHeight = lineHeight,
                maxLines = maxLines,
                style = textStyle
            )
        }
    }
}

/**
 * Icon button whose corner radius is fixed at 16.dp with no parameter to change it, and whose
 * contentPadding defaults to zero so the 24.dp icon is bounded only by the modifier the caller
 * gives.
 */
@Composable
fun RoundedIconButton(
    onClick: () -> Unit,
    imageVector: ImageVector,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        val shape = RoundedCornerShape(16.dp)
        val colors = style.toButtonColors()
        val stroke = style.toBorderStroke()
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = elevation,
            border = stroke,
            contentPadding = contentPadding,
            interactionSource = interactionSource
        ) {
            // The tint uses style.iconColorId, not stringColorId, so a style can color icons and
            // text labels differently.
            DefaultIcon(
                imageVector = imageVector,
                modifier = Modifier.size(24.dp),
                tint = colorResource(style.iconColorId)
            )
        }
    }
}

/**
 * Renders one text button per style value from _PPP_RoundedTextButton, using the style's name as
 * the label, which makes each rendering show which style it is.
 */
@Composable
fun _P_RoundedTextButton(@PreviewParameter(_PPP_RoundedTextButton::class) pp: _PP_RoundedTextButton) = RoundedTextButton(
    onClick = {},
    text = pp.style.name,
    style = pp.style,
)

/**
 * Uses a single fixed image from SR.images for every style, so only the colors change between
 * renderings.
 */
@Composable
fun _P_RoundedIconButton(@PreviewParameter(_PPP_RoundedIconButton::class) pp: _PP_RoundedIconButton) = RoundedIconButton(
    onClick = {},
    imageVector = SR.images.face_id.imageVector(),
    style = pp.style,
)
