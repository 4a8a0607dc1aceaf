package com.talrotia.app.utrade.util

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.util.toRadian

import kotlin.math.absoluteValue
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Creates a pie segment shape with specific angular bounds
 *
 * @param centerX The x-coordinate of the center of the circle
 * @param centerY The y-coordinate of the center of the circle
 * @param outerRadius The outer radius of the pie segment
 * @param innerRadius The inner radius of the pie segment
 * @param startDegrees The starting angle of the pie segment in degrees
 * @param endDegrees The ending angle of the pie segment in degrees
 * @return The path representing the pie segment
 */
fun createPieSegmentPath(
    centerX: Float,
    centerY: Float,
    outerRadius: Float,
    innerRadius: Float,
    startDegrees: Float,
    endDegrees: Float
): Path {
    // Positive delta means the segment runs counter-clockwise (end < start). Either way a sweep of
    // 360° or more is drawn as a full ring.
    val deltaDegrees = startDegrees - endDegrees
    if (deltaDegrees.absoluteValue >= 360f) return createDonutPath(
        centerX = centerX,
        centerY = centerY,
        outerRadius = outerRadius,
        innerRadius = innerRadius
    )

    // Angles follow Compose arcs: 0° points to +x and positive angles turn clockwise on screen.
    // For start -45, end 90 the outer arc sweeps +135 and the inner arc sweeps -135 back.
    return Path().apply {
        // Start on the inner circle so the first arcTo draws the start radial edge as a line out
        // to the outer arc.
        moveTo(
            x = centerX + innerRadius * cos(startDegrees.toRadian),
            y = centerY + innerRadius * sin(startDegrees.toRadian)
        )
        // forceMoveTo = false joins each arc to the current point with a straight line. That line
        // is what forms the radial edges.
        arcTo(
            rect = Rect(
                center = Offset(x = centerX, y = centerY),
                radius = outerRadius
            ),
            startAngleDegrees = startDegrees,
            sweepAngleDegrees = endDegrees - startDegrees,
            forceMoveTo = false
        )
        // Sweeping the inner arc backwards from the end angle returns near the starting point.
        // Filling closes the remaining gap. With innerRadius 0 this arc collapses to the center,
        // giving a wedge.
        arcTo(
            rect = Rect(
                center = Offset(x = centerX, y = centerY),
                radius = innerRadius
            ),
            startAngleDegrees = endDegrees,
            sweepAngleDegrees = deltaDegrees,
            forceMoveTo = false
        )
    }
}

/**
 * Creates a donut shape with a hole in the middle
 *
 * @param centerX The x-coordinate of the center of the circle
 * @param centerY The y-coordinate of the center of the circle
 * @param outerRadius The outer radius of the donut
 * @param innerRadius The inner radius of the donut (the hole)
 * @return The path representing the donut shape
 */
fun createDonutPath(
    centerX: Float,
    centerY: Float,
    outerRadius: Float,
    innerRadius: Float
): Path = Path.combine(
    operation = PathOperation.Xor,
    path1 = Path().apply {
        // Xor removes the area both ovals share, leaving the ring. The result is the same
        // whichever radius is larger.
        addOval(
            oval = Rect(
                left = centerX - outerRadius,
                top = centerY - outerRadius,
                right = centerX + outerRadius,
                bottom = centerY + outerRadius
            )
        )
    },
    path2 = Path().apply {
        addOval(
            oval = Rect(
                left = centerX - innerRadius,
                top = centerY - innerRadius,
                right = centerX + innerRadius,
                bottom = centerY + innerRadius
            )
        )
    },
)

/**
 * Preview drawing three segments of different radii and angles. Radii are raw pixels, not scaled
 * to the 100.dp canvas.
 */
@Composable
fun _P_createPieSegmentPath() {
    Canvas(
        modifier = Modifier.size(size = 100.dp)
    ) {
        // pie segment
        drawPath(
            path = createPieSegmentPath(
                centerX = size.width / 2,
                centerY = size.height / 2,
                innerRadius = 80f,
                outerRadius = 100f,
                startDegrees = -45f,
                endDegrees = 90f
            ),
            brush = SolidColor(value = Color.Cyan)
        )

        drawPath(
            path = createPieSegmentPath(
                centerX = size.width / 2,
                centerY = size.height / 2,
                innerRadius = 60f,
                outerRadius = 120f,
                startDegrees = 100f,
                endDegrees = 200f
            ),
            brush = SolidColor(value = Color.Magenta)
        )

        // innerRadius 0 shows the degenerate case where the segment becomes a solid wedge.
        drawPath(
            path = createPieSegmentPath(
                centerX = size.width / 2,
                centerY = size.height / 2,
                innerRadius = 0f,
                outerRadius = 80f,
                startDegrees = 230f,
                endDegrees = 300f
            ),
            brush = SolidColor(value = Color.Yellow)
        )
    }
}

@Composable
fun _P_createDonutPath() {
    Canvas(
        modifier = Modifier.size(size = 100.dp)
    ) {
        // Based on the shorter side, so radius / 2 - 20 stays inside the canvas. For a 300px
        // canvas: outer 130, inner 80.
        val radius = min(size.width, size.height)
        // ring
        drawPath(
            path = createDonutPath(
                centerX = size.width / 2,
                centerY = size.height / 2,
                innerRadius = radius / 3 - 20f,
                outerRadius = radius / 2 - 20f
            ),
            brush = SolidColor(value = Color.Gray)
        )
    }
}
