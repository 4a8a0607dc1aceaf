/*
 * Draws a donut chart by splitting the circle into arcs whose sweep is proportional to each
 * segment's integer weight. PieChart sizes the ring from its canvas and hands the work to
 * drawPieChart, which LineLabelledPieChart also calls with its own radii; an empty list is drawn
 * as a plain light gray donut instead. drawPieChart paints all segments first and only then
 * reports each segment's mid-arc angle through its optional callback.
 */
package com.talrotia.app.utrade.compose.pie_chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.createDonutPath
import com.talrotia.app.utrade.util.createPieSegmentPath
import com.talrotia.app.utrade.util.invoke

//以起始角度
@Composable
fun <T> PieChart(
    data: List<PieChartSegment<T>>,
    modifier: Modifier = Modifier,
    startDegrees: Float = -90f,
) {

    Canvas(modifier) {

        // These radii are halved when passed, so the ring's outer radius is half the shorter side
        // and its inner radius a quarter of it; a 100px square gives 50px and 25px.
        val outerRadius = minOf(this.size.width, this.size.height)
        val innerRadius = outerRadius / 2

        if (data.isEmpty()) {

            drawPath(
                path = createDonutPath(
                    this.size.width / 2,
                    this.size.height / 2,
                    outerRadius / 2,
                    innerRadius / 2
                ),
                brush = SolidColor(Color.LightGray)
            )

        } else {
            drawPieChart(
                this.size.width / 2,
                this.size.height / 2,
                outerRadius / 2,
                innerRadius / 2,
                data,
                startDegrees
            )

        }

    }

}

/**
 * Each segment sweeps weight * 360 / total weight degrees, and the segments follow one another
 * from chartStartDegrees.
 */
fun <T> DrawScope.drawPieChart(
    centerX: Float,
    centerY: Float,
    outerRadius: Float,
    innerRadius: Float,
    segments: List<PieChartSegment<T>>,
    chartStartDegrees: Float = -90f,
    onEachSegment: ((PieChartSegment<T>, centerDegrees: Float) -> Unit)? = null
) {

    val totalWeights = segments.sumOf { it.weight }
    val sweepDegreesMultiplier = (360f / totalWeights)
    // Holds the cumulative boundary angles, one more than there are segments. For example, weights
    // 2, 3 and 4 from 0 degrees give a multiplier of 40 and boundaries 0, 80, 200 and 360.
    val dTs = mutableListOf<Float>().apply {
        add(chartStartDegrees)
        segments.forEachIndexed { index, pie ->
            add(last() + pie.weight * sweepDegreesMultiplier)
        }
    }
    // Adjacent boundaries become the ranges 0..80, 80..200 and 200..360, and zip pairs each range
    // with the segment in the same position.
    val dTranges = dTs.windowed(2).mapIndexed { index, floats -> floats[0]..floats[1] }
    val dTPieRanges = segments.zip(dTranges)

    dTPieRanges.forEach { data ->

        val cP = createPieSegmentPath(
            centerX,
            centerY,
            outerRadius,
            innerRadius,
            data.second.start,
            data.second.endInclusive
        )

        drawPath(cP, SolidColor(data.first.color))

    }

    // Report each segment with the angle at the middle of its arc
    if (onEachSegment != null) {
        // The reported angle is the range midpoint, for example 140 for 80..200.
        dTPieRanges.forEach { data ->
            onEachSegment(data.first, (data.second.start + data.second.endInclusive) / 2)
        }
    }

}

@Preview
@Composable
fun _P_drawPieChart() {

    Canvas(Modifier.size(100.dp)) {
        // Unlike PieChart, the inner radius here is a fifth of the shorter side and is not halved,
        // so it is 40% of the outer radius; the start angle is 0.
        val outerRadius = minOf(this.size.width, this.size.height)
        val innerRadius = outerRadius / 5

        drawPieChart(
            this.size.width / 2,
            this.size.height / 2,
            outerRadius / 2,
            innerRadius,
            listOf(
                PieChartSegment("C", 2, Color.Cyan),
                PieChartSegment("M", 3, Color.Magenta),
                PieChartSegment("Y", 4, Color.Yellow)
            ),
            0f
        )

    }

}

@Preview
@Composable
fun _P_PieChart() {

    val redColors = listOf(
        SR.colors.gradation_red_5(),
        SR.colors.gradation_red_4(),
        SR.colors.gradation_red_3(),
        SR.colors.gradation_red_2(),
        SR.colors.gradation_red_1()
    )
    // Red weights run 2 to 6 and green weights 1 to 5, 35 in total, so each weight unit spans
    // about 10.3 degrees.
    val redPies = redColors.mapIndexed { i, color ->
        PieChartSegment("R${i}", i + 2, color)
    }

    val greenColors = listOf(
        SR.colors.gradation_green_5(),
        SR.colors.gradation_green_4(),
        SR.colors.gradation_green_3(),
        SR.colors.gradation_green_2(),
        SR.colors.gradation_green_1()
    )
    val greenPies = greenColors.mapIndexed { i, color ->
        PieChartSegment("G${i}", i + 1, color)
    }

    PieChart(
        data = redPies + greenPies.reversed(),
        modifier = Modifier.size(100.dp),
    )

}

@Preview
@Composable
fun _P_PieChart_empty() {

    // An empty list takes the branch that draws only the gray donut.
    PieChart(
        data = emptyList<PieChartSegment<String>>(),
        modifier = Modifier.size(100.dp),
    )

}
