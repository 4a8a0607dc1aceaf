/*
 * Draws a donut chart in which each segment gets a text label, stacked in a column to the left or
 * right of the ring and joined to it by a leader line in the segment's color. LineLabelledPieChart
 * sizes everything from the available height. It lets drawPieChart paint the ring and record each
 * segment's mid-arc angle into a map, then passes the left and right label groups separately to
 * drawLabelAndLines. Within each group, labels are visited in list order and only ever pushed
 * downward to avoid overlap, so list order decides the stacking. Optional center content is laid
 * out in a square covering the donut hole.
 */
package com.talrotia.app.utrade.compose.pie_chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.util.toRadian
import com.talrotia.app.utrade.compose.pie_chart.PieChartSegmentWithLineLabel.Alignment.LEFT
import com.talrotia.app.utrade.compose.pie_chart.PieChartSegmentWithLineLabel.Alignment.RIGHT
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.createDonutPath
import com.talrotia.app.utrade.util.invoke
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Placeholder center content that draws a 1dp gray border around the whole center box, which shows
 * that box's bounds.
 */
val _Canvas: @Composable BoxWithConstraintsScope.() -> Unit = {

    Box(Modifier.fillMaxSize().border(1.dp, SolidColor(Color.Gray), RoundedCornerShape(0.dp)))

}

/**
 * Placeholder center content that shows the text TEST centered in the box.
 */
val _Text: @Composable BoxWithConstraintsScope.() -> Unit = {

    Text("TEST", Modifier.align(Alignment.Center))

}

/**
 * All three size constants are fractions of the height; width only sets the horizontal center.
 * With the previews' 320x200dp box, the margin is 25dp, the outer radius about 66.7dp and the
 * inner radius 50dp. The label math uses cos and sin with y growing downward, so -90 degrees
 * points straight up.
 */
@Composable
fun <T> LineLabelledPieChart(
    data: List<PieChartSegmentWithLineLabel<T>>,
    modifier: Modifier = Modifier,
    heightToLabelMarginConstant: Float = 0.125f,
    heightToOuterRadiusConstant: Float = .33333333f,
    heightToInnerRadiusConstant: Float = .25f,
    chartStartDegrees: Float = -90f,
    centerContent: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
) {
    // Remembered across recompositions and used inside the draw block to measure each label before
    // it is placed.
    val textMeasurer = rememberTextMeasurer()

    BoxWithConstraints(
        modifier = modifier,
    ) {
        // These dp sizes come from maxHeight; the center content box below uses innerRadius and
        // pieChartCenter from them.
        val labelAnnotatedStringMargin = maxHeight * heightToLabelMarginConstant
        val outerRadius = maxHeight * heightToOuterRadiusConstant
        val innerRadius = maxHeight * heightToInnerRadiusConstant
        val pieChartCenter = maxWidth.let { Pair(it / 2, maxHeight / 2) }

        Canvas(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Recomputed in pixels from the Canvas size, which fills the same box, so the drawing
            // matches the dp layout of the center box.
            val labelAnnotatedStringMarginPx = size.height * heightToLabelMarginConstant
            val outerRadiusPx = size.height * heightToOuterRadiusConstant
            val innerRadiusPx = size.height * heightToInnerRadiusConstant
            val pieChartCenterOffset = Offset(x = size.width / 2, y = size.height / 2)

            if (data.isEmpty()) {
                // no data: draw an empty grey donut
                drawPath(
                    path = createDonutPath(pieChartCenterOffset.x, pieChartCenterOffset.y, outerRadiusPx, innerRadiusPx),
                    brush = SolidColor(Color.LightGray),
                )
                return@Canvas
            }

            // Filled by drawPieChart's callback with each segment's mid-arc angle in degrees.
            // Neither segment class overrides equals, so lookups match the same instances, and
            // those instances are reused from data below.
            val dataToAngleMap = mutableMapOf<PieChartSegment<T>, Float>()
            drawPieChart(
                pieChartCenterOffset.x,
                pieChartCenterOffset.y,
                outerRadiusPx,
                innerRadiusPx,
                data,
                chartStartDegrees,
            ) { segment, drawnAngle ->
                dataToAngleMap.put(segment, drawnAngle.toFloat())
            }

            // The left group is visited from the end of the list backward. Going clockwise from
            // the top, later segments on the left side sit higher, and drawLabelAndLines needs
            // top-to-bottom order because it only shifts labels down.
            val leftLabels = data.filter { it.labelAlignment == LEFT }.asReversed()
            // The column edge sits one margin outside the ring; left labels end at this x, and
            // right labels start at the mirrored x. For example, width 320, outer radius 66.7 and
            // margin 25 give about 68.3 on the left and 251.7 on the right.
            val leftLabelXPositionBetweenLabelAndLine =
                size.width / 2 - outerRadiusPx - labelAnnotatedStringMarginPx
            drawLabelAndLines(leftLabels, dataToAngleMap, textMeasurer,
                leftLabelXPositionBetweenLabelAndLine, pieChartCenterOffset, outerRadiusPx)

            // Right labels keep list order, which runs top to bottom for segments placed first,
            // clockwise from the top.
            val rightLabels = data.filter { it.labelAlignment == RIGHT }
            val rightLabelXPositionBetweenLabelAndLine =
                size.width / 2 + outerRadiusPx + labelAnnotatedStringMarginPx
            drawLabelAndLines(rightLabels, dataToAngleMap, textMeasurer,
                rightLabelXPositionBetweenLabelAndLine, pieChartCenterOffset, outerRadiusPx)
        }

        // Offset from the center by the inner radius and sized to twice it, this box is the square
        // bounding the donut hole, and centerContent is measured against its constraints.
        BoxWithConstraints(
            modifier = Modifier
                .offset(
                    x = pieChartCenter.first - innerRadius,
                    y = pieChartCenter.second - innerRadius,
                )
                .size(innerRadius * 2),
        ) {
            centerContent?.invoke(this)
        }
    }
}

/**
 * Draws one side's labels and leader lines in list order. previousLabelYPosition holds the y just
 * below the last label drawn; it starts at negative infinity, so the first label is never shifted.
 * The defaults are pixels: elbows sit 30px outside the ring, lines are 3px wide and stop 5px from
 * the text.
 */
private fun <T> DrawScope.drawLabelAndLines(
    data: List<PieChartSegmentWithLineLabel<T>>,
    dataToAngle: Map<PieChartSegment<T>, Float>,
    textMeasurer: TextMeasurer,
    xPositionBetweenLabelAndLine: Float,
    pieChartCenter: Offset,
    pieChartOuterRadius: Float,
    pieChartOuterRadiusExtension: Float = 30f,
    lineStrokeWidth: Float = 3f,
    labelToLineSpacing: Float = 5f,
) {
    // labels line up vertically
    // shift label vertically (y) to pad label spacings to avoid crossing lines

    var previousLabelYPosition = Float.NEGATIVE_INFINITY

    data.forEach { segment ->
        val startAngle = dataToAngle[segment]
        // The stored value is the segment's mid-arc angle; segments missing from the map draw
        // nothing and take no vertical space.
        if (startAngle != null) {
            // With y pointing down, 90 degrees is straight below the center and -90 is straight
            // above.
            val cosVal = cos(startAngle.toRadian).toFloat()
            val sinVal = sin(startAngle.toRadian).toFloat()
            // The line ends one stroke width inside the outer edge so that its tip lies on the
            // colored ring.
            val donutRidgeStartingPoint = Offset(
                x = pieChartCenter.x + pieChartOuterRadius.minus(lineStrokeWidth) * cosVal,
                y = pieChartCenter.y + pieChartOuterRadius.minus(lineStrokeWidth) * sinVal,
            )
            // The elbow lies on a circle pieChartOuterRadiusExtension beyond the ring, at the
            // segment's angle.
            val outerLineCircleEndingPoint = Offset(
                x = pieChartCenter.x + (pieChartOuterRadius + pieChartOuterRadiusExtension) * cosVal,
                y = pieChartCenter.y + (pieChartOuterRadius + pieChartOuterRadiusExtension) * sinVal,
            )
            val labelLayout = textMeasurer.measure(segment.labelAnnotatedString)
            val labelSize = Size(width = labelLayout.size.width.toFloat(), height = labelLayout.size.height.toFloat())
            // Top of the label if it is centered vertically on the elbow.
            val labelYPosition = outerLineCircleEndingPoint.y - labelSize.height / 2

            // Case 1: the label fits below the previous one, so it stays centered on the elbow,
            // with a horizontal line to the elbow and a radial line into the ring. For example,
            // height 20, elbow y 130 and previous bottom 110 give top 120 > 110, so there is no
            // shift.
            if (labelYPosition > previousLabelYPosition) {
                // case 1
                val lineStart = when (segment.labelAlignment) {
                    // Lines start labelToLineSpacing away from the text: right of a left label's
                    // end, or left of a right label's start.
                    LEFT -> Offset(xPositionBetweenLabelAndLine + labelToLineSpacing,
                        labelYPosition + labelSize.height / 2)
                    RIGHT -> Offset(xPositionBetweenLabelAndLine - labelToLineSpacing,
                        labelYPosition + labelSize.height / 2)
                }
                drawLine(SolidColor(segment.color), lineStart, outerLineCircleEndingPoint, lineStrokeWidth)
                drawLine(SolidColor(segment.color), outerLineCircleEndingPoint, donutRidgeStartingPoint, lineStrokeWidth)
                // Stored as the label's top; adding the height after drawText turns it into the
                // label's bottom.
                previousLabelYPosition = labelYPosition
            } else {
                // Otherwise the label is pushed down to previousLabelYPosition and its line runs
                // at y = previous + height/2. The elbow x is solved from (x - cx)^2 + (y - cy)^2 =
                // R^2, with a2 = R^2 and b2 = (y - cy)^2. For example, R = 130 and y 100 from the
                // center give sqrt(16900 - 10000) ≈ 83.1px left or right of center.
                val a2 = (pieChartOuterRadius + pieChartOuterRadiusExtension).toDouble().pow(2)
                val b2 = (labelSize.height / 2 + previousLabelYPosition - pieChartCenter.y).toDouble().pow(2)
                // Case 2: a non-negative difference means the shifted line still meets the elbow
                // circle, and the alignment picks the left or right crossing.
                if (0.0 <= a2 - b2) {
                    // case 2
                    // start deriving horizontal line stop position
                    val horizontalLineEndingX = when (segment.labelAlignment) {
                        LEFT -> {
                            val horizontalLineStartingX = pieChartCenter.x - sqrt(a2 - b2).toFloat()
                            Offset(
                                x = horizontalLineStartingX,
                                y = labelSize.height / 2 + previousLabelYPosition,
                            )
                        }

                        RIGHT -> {
                            val horizontalLineEndingX = pieChartCenter.x + sqrt(a2 - b2).toFloat()
                            Offset(
                                x = horizontalLineEndingX,
                                y = labelSize.height / 2 + previousLabelYPosition,
                            )
                        }
                    }

                    // The first line runs from the label to the crossing on the elbow circle; the
                    // second runs from there into the ring.
                    drawLine(
                        brush = SolidColor(segment.color),
                        start = when (segment.labelAlignment) {
                            LEFT -> Offset(xPositionBetweenLabelAndLine + labelToLineSpacing,
                                labelSize.height / 2 + previousLabelYPosition)
                            RIGHT -> Offset(xPositionBetweenLabelAndLine - labelToLineSpacing,
                                labelSize.height / 2 + previousLabelYPosition)
                        },
                        end = horizontalLineEndingX,
                        strokeWidth = lineStrokeWidth,
                    )
                    drawLine(
                        brush = SolidColor(segment.color),
                        start = horizontalLineEndingX,
                        end = donutRidgeStartingPoint,
                        strokeWidth = lineStrokeWidth,
                    )
                } else {
                    // case 3
                    val stopOffset = Offset(donutRidgeStartingPoint.x, labelSize.height / 2 + previousLabelYPosition)
                    // Case 3: the shifted line lies further than R from the center vertically. For
                    // example, R = 130 and y 150 give 16900 - 22500 < 0, so the line runs
                    // horizontally to the ring point's x and then turns straight into the ring.
                    val lineStart = when (segment.labelAlignment) {
                        LEFT -> Offset(xPositionBetweenLabelAndLine + labelToLineSpacing,
                            labelSize.height / 2 + previousLabelYPosition)
                        RIGHT -> Offset(xPositionBetweenLabelAndLine - labelToLineSpacing,
                            labelSize.height / 2 + previousLabelYPosition)
                    }
                    drawLine(SolidColor(segment.color), lineStart, stopOffset, lineStrokeWidth)
                    drawLine(SolidColor(segment.color), stopOffset, donutRidgeStartingPoint, lineStrokeWidth)
                }
            }

            // The text is drawn at previousLabelYPosition, which by now is the case 1 top or the
            // shifted top from case 2 or 3. Left labels are moved back by their width so that they
            // end at the column edge.
            val stringOffset = when (segment.labelAlignment) {
                LEFT -> Offset(xPositionBetweenLabelAndLine - labelSize.width, previousLabelYPosition)
                RIGHT -> Offset(xPositionBetweenLabelAndLine, previousLabelYPosition)
            }
            drawText(
                textLayoutResult = labelLayout,
                topLeft = stringOffset,
            )

            // Moves to the label's bottom, the first y the next label may take.
            previousLabelYPosition += labelSize.height
        }
    }
}

/**
 * Weights 30, 1 and 2 sum to 33, so Cyan sweeps about 327 degrees from the top, and the two small
 * left-labelled segments sit next to each other near the top.
 */
@Preview
@Composable
fun _P_LineLabelledPieChart1() {
    LineLabelledPieChart(
        listOf(
            PieChartSegmentWithLineLabel(
                data = "",
                weight = 30,
                color = Color.Cyan,
                labelAnnotatedString = AnnotatedString("Cyan"),
                labelAlignment = RIGHT,
            ),
            PieChartSegmentWithLineLabel(
                data = "",
                weight = 1,
                color = Color.Magenta,
                labelAnnotatedString = AnnotatedString("Magenta"),
                labelAlignment = LEFT,
            ),
            PieChartSegmentWithLineLabel(
                data = "",
                weight = 2,
                color = Color.Yellow,
                labelAnnotatedString = AnnotatedString("Yellow"),
                labelAlignment = LEFT,
            ),
        ),
        Modifier.size(320.dp, 200.dp),
        centerContent = {},
    )
}

/**
 * Five red segments labelled on the right come first from the top, followed by five green ones
 * labelled on the left in reversed order. The gradations therefore meet at their _1 colors, and
 * their _5 colors meet at the start angle.
 */
@Preview
@Composable
fun _P_LineLabelledPieChart_capitalFlow(
    @PreviewParameter(provider = _PPP_LineLabelledPieChart_capitalFlow::class) pp: _PP_LineLabelledPieChart_capitalFlow,
) {
    // Local payload type, giving each segment a content string such as R0 or G3.
    class Data(val content: String)

    val redSegments = listOf(
        SR.colors.gradation_red_5(),
        SR.colors.gradation_red_4(),
        SR.colors.gradation_red_3(),
        SR.colors.gradation_red_2(),
        SR.colors.gradation_red_1(),
    ).mapIndexed { index, color ->
        PieChartSegmentWithLineLabel(
            data = Data("R$index"),
            weight = pp.weightProvider1(index).toInt(),
            color = color,
            labelAnnotatedString = buildAnnotatedString { append("<R-$index>") },
            labelAlignment = RIGHT,
        )
    }
    val greenSegments = listOf(
        SR.colors.gradation_green_5(),
        SR.colors.gradation_green_4(),
        SR.colors.gradation_green_3(),
        SR.colors.gradation_green_2(),
        SR.colors.gradation_green_1(),
    ).mapIndexed { index, color ->
        PieChartSegmentWithLineLabel(
            data = Data("G$index"),
            weight = pp.weightProvider2(index).toInt(),
            color = color,
            labelAnnotatedString = buildAnnotatedString { append("<G-$index>") },
            labelAlignment = LEFT,
        )
    }

    LineLabelledPieChart(
        redSegments + greenSegments.reversed(),
        Modifier.size(320.dp, 200.dp),
        centerContent = {},
    )
}
