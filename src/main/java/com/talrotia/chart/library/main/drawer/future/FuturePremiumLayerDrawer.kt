/*
 * Draws premium values as bars from a zero line at the vertical middle of the chart, with positive
 * values in the index fill and negative ones in the futures fill. config makes the value range
 * symmetric about zero, and draw relies on that when it places zeroLine at the midpoint of the y
 * pixel range. postSetChartStyle sets all three paint colors from the future chart style; the
 * initializers read chartStyle during construction and fall back to black.
 */
package com.talrotia.chart.library.main.drawer.future

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.talrotia.chart.library.main.drawer.DataLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.NumberAxisMapper
import com.talrotia.chart.library.main.tools.PaintTool
import com.talrotia.chart.library.main.tools.RangeTool
import com.talrotia.chart.library.main.tools.ValueRange
import kotlin.math.absoluteValue

class FuturePremiumLayerDrawer(context: Context) : DataLayerDrawer<List<Double>>(context) {

    override var drawerData: List<Double> = ArrayList()
    private val futureFillPaint: Paint =
        PaintTool.createFillPaint(this.chartStyle?.futureChartStyle?.futureColor ?: Color.BLACK)
    private val indexFillPaint: Paint =
        PaintTool.createFillPaint(this.chartStyle?.futureChartStyle?.indexColor ?: Color.BLACK)
    private val zeroLinePaint = PaintTool.LinePaintBuilder.build(context) {
        setColor(this@FuturePremiumLayerDrawer.chartStyle?.futureChartStyle?.zeroLineColor ?: Color.BLACK)
    }

    override fun postSetChartStyle(chartStyle: ChartStyle) {
        chartStyle.futureChartStyle?.let { style ->
            futureFillPaint.color = style.futureColor
            indexFillPaint.color = style.indexColor
            zeroLinePaint.color = style.zeroLineColor
        }
    }

    override fun config(xMapper: NumberAxisMapper): ValueRange {
        val range = RangeTool.calculateNumberRange(xMapper, this@FuturePremiumLayerDrawer.drawerData)
        val minValue = range.minValue.toDouble()
        val maxValue = range.maxValue.toDouble()
        // Takes the larger magnitude of the two ends, so min -3 and max 5 give the range -5 to 5;
        // if both ends are NaN the range is NaN.
        val max: Double =
            if (!minValue.isNaN() && !maxValue.isNaN()) {
                minValue.absoluteValue.coerceAtLeast(maxValue.absoluteValue)
            } else if (!minValue.isNaN() && maxValue.isNaN()) {
                minValue.absoluteValue
            } else {
                maxValue.absoluteValue
            }
        return ValueRange(-max, max)
    }

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        clipChart(canvas, layoutModel) {
            // The midpoint of the y pixel range, which is the pixel of zero only because config
            // returns a range symmetric about zero.
            val zeroLine = (mappers.yMapper.pixelRange.maxValue.toFloat() + mappers.yMapper.pixelRange.minValue.toFloat()) / 2
            // Half of the width getBarWidth gives for a 0.85 factor, used to center each bar on
            // its index's pixel.
            val barWidth = DrawTool.getBarWidth(mappers.xMapper, 0.85f) / 2
            this@FuturePremiumLayerDrawer.drawerData.forEachIndexed { index, value ->
                if (value.isNaN()) return@forEachIndexed
                // Zero values, like NaN, draw no bar, since their rect would have no height.
                if (value == 0.0) return@forEachIndexed
                val x = mappers.xMapper.toPixel(index)
                canvas.drawRect(
                    x - barWidth,
                    mappers.yMapper.toPixel(value),
                    x + barWidth,
                    zeroLine,
                    if (value > 0) indexFillPaint else futureFillPaint
                )
            }
            // Drawn after the bars so it lies on top of them, spanning the full x pixel range.
            canvas.drawLine(
                mappers.xMapper.pixelRange.minValue.toFloat(),
                zeroLine,
                mappers.xMapper.pixelRange.maxValue.toFloat(),
                zeroLine,
                zeroLinePaint
            )
        }
    }
}
