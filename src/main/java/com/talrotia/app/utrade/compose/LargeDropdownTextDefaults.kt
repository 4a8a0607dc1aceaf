/*
 * Supplies default styling for a large dropdown text field: a corner shape, a color set and a text
 * style. All three are composable functions whose colors default to the shared SR color resources,
 * and callers can override any single argument while keeping the rest.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object LargeDropdownTextDefaults {
    /**
     * Returns the given shape unchanged, and the default rounds every corner by 12 dp.
     */
    @Composable
    fun shape(
        shape: Shape = RoundedCornerShape(12.dp),
    ): Shape = shape

    /**
     * Both border defaults use border_tertiary, so by default a disabled field differs from an
     * enabled one only in container color.
     */
    @Composable
    fun colors(
        containerColor: Color = SR.colors.surface_primary(),
        disabledContainerColor: Color = SR.colors.border_primary(),
        borderColor: Color = SR.colors.border_tertiary(),
        disabledBorderColor: Color = SR.colors.border_tertiary(),
        iconTint: Color = SR.colors.iconav_icon_default(),
    ): LargeDropdownTextColors = LargeDropdownTextColors(
        containerColor = containerColor,
        disabledContainerColor = disabledContainerColor,
        borderColor = borderColor,
        disabledBorderColor = disabledBorderColor,
        iconTint = iconTint
    )

    /**
     * Starts from TextStyle.Default and overrides only color, size, weight and line height, e.g.
     * 16 sp text on 20 sp lines.
     */
    @Composable
    fun textStyle(
        color: Color = SR.colors.text_primary(),
        weight: FontWeight = FontWeight.SemiBold,
        fontSize: TextUnit = 16.sp,
        lineHeight: TextUnit = 20.sp
    ): TextStyle = TextStyle.Default.copy(
        color = color,
        fontSize = fontSize,
        fontWeight = weight,
        lineHeight = lineHeight
    )
}
