/*
 * Defines a fixed set of button colour schemes as colour resource ids and turns them into
 * Material3 button colours and an optional border. The ids are resolved with colorResource only
 * inside the composable methods, so those methods must be called during composition. A composable
 * function draws a single style as a padded row: its name in the text colour, a small circle in
 * the icon colour, and the border when the style has one.
 */
package com.talrotia.app.utrade.compose.style

import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.Circle

/**
 * The colours of a rounded button: background, text, icon and an optional 1dp border, each a
 * colour resource id.
 */
enum class ButtonStyle(
    @ColorRes val backgroundColorId: Int,
    @ColorRes val stringColorId: Int,
    @ColorRes val iconColorId: Int,
    @ColorRes val border: Int? = null,
) {
    /**
     * Only LIGHT, LIGHT_EMPHASIZED and DARK_WITH_BORDER pass a fourth id. The other entries leave
     * border null, so toBorderStroke returns null for them.
     */
    LIGHT(SR.colors.surface_primary.resourceId, SR.colors.text_primary.resourceId, SR.colors.icon_default.resourceId, SR.colors.border_primary.resourceId),
    /**
     * Text, icon and border all use the brand accent here, over the primary surface.
     */
    LIGHT_EMPHASIZED(SR.colors.surface_primary.resourceId, SR.colors.accent_brand_primary.resourceId, SR.colors.accent_brand_primary.resourceId, SR.colors.accent_brand_primary.resourceId),
    LIGHT_DISABLED(SR.colors.gray_300.resourceId, SR.colors.text_tertiary.resourceId, SR.colors.text_tertiary.resourceId),
    DARK(SR.colors.surface_invert.resourceId, SR.colors.text_invert.resourceId, SR.colors.icon_invert.resourceId),
    DARK_WITH_BORDER(SR.colors.surface_invert.resourceId, SR.colors.text_invert.resourceId, SR.colors.icon_invert.resourceId, SR.colors.border_dark.resourceId),
    BRAND_PRIMARY(SR.colors.accent_brand_primary.resourceId, SR.colors.text_invert.resourceId, SR.colors.icon_invert.resourceId),
    RED(SR.colors.core_red.resourceId, SR.colors.text_invert.resourceId, SR.colors.icon_invert.resourceId),
    GREEN(SR.colors.core_green.resourceId, SR.colors.text_invert.resourceId, SR.colors.icon_invert.resourceId);

    /** A disabled button keeps its colours, faded, so it reads as the same button. */
    @Composable
    fun toButtonColors(): ButtonColors {
        val background = colorResource(backgroundColorId)
        val content = colorResource(stringColorId)
        // iconColorId is not part of the returned ButtonColors. Only the background and text
        // colours go into it.
        return ButtonDefaults.buttonColors(
            containerColor = background,
            contentColor = content,
            disabledContainerColor = background.copy(alpha = 0.5f),
            disabledContentColor = content.copy(alpha = 0.5f),
        )
    }

    /** Null when the style has no border. */
    @Composable
    fun toBorderStroke(): BorderStroke? = border?.let { BorderStroke(1.dp, colorResource(it)) }
}

/**
 * Draws the one ButtonStyle carried in the _PP_ButtonStyle value. The values come from
 * _PPP_ButtonStyle.
 */
@Composable
fun _P_ButtonStyle(
    @PreviewParameter(provider = _PPP_ButtonStyle::class) style: _PP_ButtonStyle
) {
    // Padding comes both before and after the background. That leaves a 5dp gap outside the
    // coloured area and another 5dp inside it, within the border.
    Row(
        modifier = Modifier
            .padding(5.dp)
            .background(colorResource(style.style.backgroundColorId))
            .let {
                // Checking border first keeps the !! below from failing. toBorderStroke returns
                // non-null exactly when border is set.
                if (style.style.border != null) {
                    it.border(style.style.toBorderStroke()!!)
                } else {
                    it
                }
            }
            .padding(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The enum constant's name is the label, for example BRAND_PRIMARY.
        Text(
            text = style.style.name,
            color = colorResource(style.style.stringColorId),
        )
        Spacer(modifier = Modifier.width(5.dp))
        // The circle shows the icon colour. It is centred vertically, although the row aligns its
        // children to the top.
        Circle(
            modifier = Modifier.align(Alignment.CenterVertically),
            size = 15.dp,
            color = colorResource(style.style.iconColorId),
        )
    }
}
