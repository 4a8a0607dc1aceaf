/*
 * Draws one line through the values of drawerData, one value per x index, clipped to the chart
 * area, for either a futures or an index series. The isIndexChart flag, fixed at construction,
 * picks which color postSetChartStyle takes from the future chart style; without that style the
 * line stays white. config reports the value range computed from drawerData and the x mapper,
 * which the y axis can use before draw runs.
 */
package com.talrotia.chart.library.main.drawer.future

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import com.talrotia.chart.library.main.drawer.DataLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.NumberAxisMapper
import com.talrotia.chart.library.main.tools.PaintTool
import com.talrotia.chart.library.main.tools.RangeTool
import com.talrotia.chart.library.main.tools.ValueRange

abstract class FutureLineLayerDrawerBase(context: Context, private val isIndexChart: Boolean) :
    DataLayerDrawer<List<Double>>(context) {

    /**
     * Empty until assigned, in which case config and draw work on no values.
     */
    override var drawerData: List<Double> = ArrayList()
    private val lineWidth = 1f
    private val linePaint = PaintTool.LinePaintBuilder.build(context) {
        setColor(Color.WHITE)
        setStrokeWidth(lineWidth)
    }

    /**
     * A style without futureChartStyle leaves the current color unchanged.
     */
    override fun postSetChartStyle(chartStyle: ChartStyle) {
        chartStyle.futureChartStyle?.let { style ->
            linePaint.color =
                if (isIndexChart) {
                    style.indexColor
                } else {
                    style.futureColor
                }
        }
    }

    override fun config(xMapper: NumberAxisMapper): ValueRange {
        return RangeTool.calculateNumberRange(xMapper, drawerData)
    }

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        clipChart(canvas, layoutModel) {
            DrawTool.drawLineShape(canvas, mappers, drawerData, linePaint)
        }
    }
}
