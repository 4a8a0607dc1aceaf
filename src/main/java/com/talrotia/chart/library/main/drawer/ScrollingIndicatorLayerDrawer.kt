package com.talrotia.chart.library.main.drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF

import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.PaintTool

/**
 * Draws two translucent triangular arrows inside the plot to show that more data lies to the left
 * or right of the visible x range, and tests touches against those same triangles.
 */
class ScrollingIndicatorLayerDrawer(context: Context) : LayerDrawer(context) {


    /**
     * Supplies the entry count that decides whether the right arrow shows; while null, nothing is
     * drawn and both hit tests return false.
     */
    var chartData: ChartDataContainer? = null
    /**
     * Defaults to false, so arrows are neither drawn nor hit-tested until a caller enables this.
     */
    var isDrawScrollingIndicator = false

    /**
     * Initial arrow colour, used until a style with a baseStyle supplies scrollingIndicatorColor.
     */
    private val arrowPaint = PaintTool.createFillPaint(Color.parseColor("#AA787878"))


    override fun postSetChartStyle(chartStyle: ChartStyle) {
        super.postSetChartStyle(chartStyle)
        // With a null baseStyle the arrow keeps whatever colour it already had.
        chartStyle.baseStyle?.run {
            arrowPaint.color = scrollingIndicatorColor
        }
    }


    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        clipChart(canvas, layoutModel) {
            drawArrows(canvas, layoutModel, mappers)
        }
    }


    private fun drawArrows(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        if (isDrawScrollingIndicator.not()) return
        // Number of filtered entries; the right arrow compares the visible maximum x against it.
        val defaultSize = chartData?.defaultChartData?.filteredChartData?.size ?: return
        val range = mappers.xMapper.valueRange
        // Right arrow shows while the visible maximum is below the entry count, e.g. 100 entries
        // with max 80 shows it, max 100 hides it.
        if (range.maxValue.toDouble() < defaultSize) internalDrawArrow(canvas, getRightArrow(layoutModel))
        // Left arrow shows while the visible minimum is above -0.5, e.g. min 10 shows it, min -0.5
        // hides it.
        if (range.minValue.toDouble() > -0.5) internalDrawArrow(canvas, getLeftArrow(layoutModel))
    }

    private fun internalDrawArrow(canvas: Canvas, indicator: Indicator?) {
        // A null indicator, from failed geometry, draws nothing.
        indicator?.run { canvas.drawPath(createPath(), arrowPaint) }
    }


    private fun getLeftArrow(layoutModel: ChartLayoutModel): Indicator? {
        return internalGetArrow(layoutModel, true)
    }

    private fun getRightArrow(layoutModel: ChartLayoutModel): Indicator? {
        return internalGetArrow(layoutModel, false)
    }

    private fun internalGetArrow(layoutModel: ChartLayoutModel, isLeftArrow: Boolean): Indicator? {
        // Any exception while reading the layout yields null, so the arrow is neither drawn nor
        // hit.
        return runCatching {
            val top = layoutModel.chartContentModel.top
            val bottom = layoutModel.chartContentModel.bottom
            val chartHeight = layoutModel.chartContentModel.height
            val centerY = (top + bottom) / 2

            val offsetX = 0.1f * chartHeight

            // Arrow width is 10% of chart height clamped to 40..55, e.g. height 300 gives 40, 500
            // gives 50, 800 gives 55.
            val realOffsetX = offsetX.coerceIn(40f, 55f)
            // Half-height is 0.8 of the width, so a width of 50 gives a triangle 50 wide and 80
            // tall.
            val realOffsetY = (0.8f * realOffsetX)

            // The tip sits one width inside the plot edge; which edge is used depends on whether
            // the Y axis is on the left.
            val xCoord = when (isLeftArrow) {
                true -> when (layoutModel.chartLayoutConfig.isUseLeftYAxis) {
                    true -> layoutModel.yAxisEnd
                    else -> layoutModel.chartContentModel.left
                } + realOffsetX
                else -> when (layoutModel.chartLayoutConfig.isUseLeftYAxis) {
                    true -> layoutModel.chartContentModel.right
                    else -> layoutModel.yAxisStart
                } - realOffsetX
            }
            // The base lies one more width inward, so each tip points outward toward its own edge
            // of the chart.
            val x2 = when (isLeftArrow) {
                true -> xCoord + realOffsetX
                else -> xCoord - realOffsetX
            }
            Indicator(
                PointF(xCoord, centerY),
                PointF(x2, centerY - realOffsetY),
                PointF(x2, centerY + realOffsetY)
            )
        }.getOrNull()
    }


    /**
     * Returns whether [touch] lies inside the left scrolling arrow, if that arrow is shown.
     */
    fun isInsideLeftArrow(
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        touch: PointF
    ): Boolean {
        return internalIsInsideArrow(layoutModel, mappers, true, touch)
    }

    fun isInsideRightArrow(
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        touch: PointF
    ): Boolean {
        // Same test as the left arrow, but for the right arrow's visibility and triangle.
        return internalIsInsideArrow(layoutModel, mappers, false, touch)
    }

    private fun internalIsInsideArrow(
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        isLeft: Boolean,
        touch: PointF
    ): Boolean {
        if (isDrawScrollingIndicator.not()) return false
        val defaultSize = chartData?.defaultChartData?.filteredChartData?.size ?: return false
        val range = mappers.xMapper.valueRange
        // Uses the same visibility conditions as drawArrows, so a touch can only hit an arrow that
        // is drawn.
        val arrow = when {
            isLeft && range.minValue.toDouble() > -0.5 -> getLeftArrow(layoutModel)
            isLeft.not() && range.maxValue.toDouble() < defaultSize -> getRightArrow(layoutModel)
            else -> null
        }
        // Returns false when the arrow is hidden or its geometry could not be built.
        return arrow?.isInsideIndicator(touch) ?: false
    }


    private data class Indicator(val p0: PointF, val p1: PointF, val p2: PointF) {
        // [touch] is inside the triangle when it lies on the same side of all three edges
        fun isInsideIndicator(touch: PointF): Boolean {

            /* Calculate the cross product of the touch point against each edge */
            val d1 = sign(touch, p0, p1)
            val d2 = sign(touch, p1, p2)
            val d3 = sign(touch, p2, p0)


            val hasNeg = d1 < 0 || d2 < 0 || d3 < 0
            val hasPos = d1 > 0 || d2 > 0 || d3 > 0

            // Zero results count as neither sign, so points on an edge are inside, and either
            // vertex winding order works.
            return hasNeg.not() || hasPos.not()
        }

        private fun sign(point: PointF, lineStart: PointF, lineEnd: PointF): Float {
            // The sign of this 2D cross product tells which side of the line from lineStart to
            // lineEnd the point lies on.
            return (point.x - lineEnd.x) * (lineStart.y - lineEnd.y) - (lineStart.x - lineEnd.x) * (point.y - lineEnd.y)
        }

        fun createPath(): Path {
            return Path().apply {
                // Starts at the tip, draws to both base points, and close() adds the edge back to
                // the tip.
                listOf(p0, p1, p2).forEachIndexed { index, value ->
                    if (index == 0) {
                        moveTo(value.x, value.y)
                    } else {
                        lineTo(value.x, value.y)
                    }
                }
                close()
            }
        }
    }
}
