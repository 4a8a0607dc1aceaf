/*
 * Draws one horizontal line at the previous close value, clipped to the chart content area, and
 * returns that value from config as a ValueRange. The line paint starts red. When a style carrying
 * a previous-close color is set, the paint is rebuilt with that color, dash effect and width.
 * While previousClose is NaN, draw paints nothing.
 */
package com.talrotia.chart.library.main.drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color

import com.talrotia.chart.library.main.layer_chart.interfaces.IConfigurable
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.NumberAxisMapper
import com.talrotia.chart.library.main.tools.PaintTool
import com.talrotia.chart.library.main.tools.ValueRange

/**
 * Draw to display the previous close layer that is part of previous close.
 *
 */
open class PreviousCloseLayerDrawer(private val context: Context) :
    LayerDrawer(context), IConfigurable {

    /**
     * postSetChartStyle replaces this paint rather than mutating it; a style without
     * previousCloseColor leaves the red default.
     */
    protected var linePaint = PaintTool.LinePaintBuilder.build(context) { setColor(Color.RED) }

    /**
     * NaN means no value to draw.
     */
    var previousClose: Double = Double.NaN

    override fun postSetChartStyle(chartStyle: ChartStyle) {
        chartStyle.baseStyle?.previousCloseColor?.let { preclose ->
            linePaint = PaintTool.LinePaintBuilder.build(context) {
                setColor(preclose.color)
                setPathEffect(preclose.effect)
                setStrokeWidth(preclose.lineWidth)
            }
        }
    }

    override fun config(xMapper: NumberAxisMapper): ValueRange {
        // The value is wrapped as it is, including NaN when none has been set.
        return ValueRange(previousClose)
    }

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        if (!previousClose.isNaN()) {
            // The value is copied into a local so the pixel inside the lambda comes from the same
            // value that passed the NaN check.
            val value = previousClose
            clipChart(canvas, layoutModel) {
                // Only the y mapper is consulted; everything else about the line's position comes
                // from layoutModel.
                drawHorizontalLine(canvas, mappers.yMapper.toPixel(value), layoutModel, linePaint)
            }
        }
    }


}
