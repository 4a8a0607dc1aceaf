/*
 * Holds the inputs for the chart's grid lines and draws them in two passes: vertical lines first,
 * then horizontal lines. setDisplayTime, setData and postSetChartStyle only store state, and each
 * later draw reads that state. On every draw the work runs inside clipChart, and both helper
 * drawers get the same paint. If draw runs before any setter, the vertical pass falls back to
 * chartData, which may still be null.
 */
package com.talrotia.chart.library.main.drawer.grid_line

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.config.DisplayTime
import com.talrotia.chart.library.main.drawer.LayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.PaintTool

internal class GridLineLayerDrawer(private val context: Context) : LayerDrawer(context) {

    /**
     * This list is refilled by setDisplayTime. When it is not empty, the vertical pass places one
     * line per flagged entry at that entry's list index. When it is empty, the vertical pass uses
     * chartData instead.
     */
    private val displayTimeList = ArrayList<DisplayTime>()
    private var chartData: ChartDataContainer? = null

    /**
     * This default paint stays in use until a style with a gridLineColor arrives. The style then
     * replaces the paint with a new one instead of changing it.
     */
    private var gridLinePaint = PaintTool.LinePaintBuilder.build(context)

    private val verticalGridLineLayerDrawer = VerticalGridLineLayerDrawer()
    private val horizontalGridLineLayerDrawer = HorizontalGridLineLayerDrawer()

    /**
     * The horizontal drawer reads this flag only when the formatted y-axis value list is empty.
     */
    var isDrawDefaultHorizontalGridLine = false
    /**
     * This is the number of equal intervals in the fallback rows, which gives rowSize + 1 lines.
     * For example, 4 draws 5 lines.
     */
    var rowSize = 4

    override fun postSetChartStyle(chartStyle: ChartStyle) {
        super.postSetChartStyle(chartStyle)
        // If baseStyle or gridLineColor is null, the current paint is kept unchanged.
        chartStyle.baseStyle?.gridLineColor?.let {
            gridLinePaint = PaintTool.LinePaintBuilder.build(context) {
                setColor(it.color)
                setPathEffect(it.effect)
                setStrokeWidth(it.lineWidth)
            }
        }
    }

    fun setDisplayTime(displayTime: List<DisplayTime>) {
        displayTimeList.clear()
        displayTimeList.addAll(displayTime)
    }

    fun setData(data: ChartDataContainer?) {
        chartData = data
    }

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        clipChart(canvas, layoutModel) {
            drawGridLine(canvas, layoutModel, mappers)
        }
    }

    private fun drawGridLine(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper
    ) {
        // Vertical lines are drawn before horizontal ones, so horizontal lines are painted over
        // them where they cross.
        verticalGridLineLayerDrawer.drawGridLine(
            canvas,
            layoutModel,
            mappers,
            chartData,
            displayTimeList,
            gridLinePaint
        )

        horizontalGridLineLayerDrawer.drawGridLine(
            canvas,
            layoutModel,
            mappers,
            layoutModel.yAxisValueContainer.formattedYAxisValues,
            rowSize,
            isDrawDefaultHorizontalGridLine,
            gridLinePaint
        )
    }
}
