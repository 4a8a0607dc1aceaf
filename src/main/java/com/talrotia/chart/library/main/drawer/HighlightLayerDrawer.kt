/*
 * Paints shaded vertical bands across the full height of the chart content area, with optional
 * dashed lines at each band's left and right edges. The draw data is a list of groups of
 * containers, and draw walks every group in order. For each container it maps start and end
 * through the x mapper to pixels, fills the band, then draws the edge lines on top. All of this
 * runs inside clipChart, so bands past the content rectangle are cut off, and an exception stops
 * the rest of the pass and is logged.
 */
package com.talrotia.chart.library.main.drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint

import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.model.LineColorPair
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.PaintTool

import java.util.LinkedList

/**
 * Chart draw to display the highlight of special range.
 *
 */
class HighlightLayerDrawer(context: Context) :
    PlotLayerDrawer<LinkedList<List<HighlightLayerDrawer.InternalHighlightDataContainer>>>(context) {

    /**
     * Groups are drawn in list order, so where bands overlap, a later group paints over an earlier
     * one.
     */
    override var drawerData: LinkedList<List<InternalHighlightDataContainer>> = LinkedList()

    /**
     * Both edge lines of every band share this paint, and its color is overwritten just before
     * each line is drawn.
     */
    internal val dottedPaint: Paint = PaintTool.LinePaintBuilder.build(context) {
        // Dashes are 10 on and 10 off, with a phase of 5, so the pattern starts halfway into the
        // first dash.
        setPathEffect(DashPathEffect(floatArrayOf(10f, 10f), 5f))
    }

    /**
     * The color is reset from each container before filling, so black is only the initial value.
     */
    internal val fillPaint: Paint = PaintTool.createFillPaint(Color.BLACK)

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        clipChart(canvas, layoutModel) {
            // Bands always span the whole content height; only their x extent comes from the data.
            val top = layoutModel.chartContentModel.top
            val bottom = layoutModel.chartContentModel.bottom
            drawerData.forEach {
                it.forEach { dataContainer ->
                    val startPixel = mappers.xMapper.toPixel(dataContainer.start)
                    val endPixel = mappers.xMapper.toPixel(dataContainer.end)
                    // This mutates the shared paint, so the fill color must be set for every
                    // container and not once per group.
                    fillPaint.color = dataContainer.highlightColor
                    canvas.drawRect(startPixel, top, endPixel, bottom, fillPaint)
                    // With no pair there are no edge lines. Within a pair either side may be null,
                    // so a band can have a start line, an end line, both or neither.
                    dataContainer.lineColorPair?.let { colorPair ->
                        colorPair.startLineColor?.let {
                            dottedPaint.color = it
                            drawVerticalLine(canvas, startPixel, layoutModel, dottedPaint)
                        }
                        colorPair.endLineColor?.let {
                            dottedPaint.color = it
                            drawVerticalLine(canvas, endPixel, layoutModel, dottedPaint)
                        }
                    }
                }
            }
        }
    }

    data class InternalHighlightDataContainer(
        val start: Float, val end: Float, val highlightColor: Int,
        val lineColorPair: LineColorPair? = null,
    ) {
        /**
         * For example, start 2.0, end 5.0, Color.BLACK and no pair give [2.0-5.0](-16777216|null).
         */
        override fun toString(): String = "[$start-$end]($highlightColor|$lineColorPair)"
    }

}
