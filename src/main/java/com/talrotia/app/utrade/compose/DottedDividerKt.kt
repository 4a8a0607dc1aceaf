/*
 * Draws one horizontal line across the full width of a canvas whose height is set from thickness,
 * using a caller-supplied path effect, by default a dash pattern.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Horizontal line drawn across the full width, dashed by default.
 */
@Composable
fun DottedDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = SR.colors.border_tertiary(),
    effect: PathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
) {

    Canvas(modifier = modifier.height(thickness)) {
        // The line runs along y = 0 from the left edge to size.width. The default intervals are
        // 10px on and 10px off with phase 0, so a 100px wide canvas shows five dashes starting at
        // x = 0.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            pathEffect = effect
        )
    }
}
