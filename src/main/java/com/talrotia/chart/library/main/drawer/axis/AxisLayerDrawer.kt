/*
 * Draws the chart's axis labels by delegating to one x-axis and one y-axis label drawer.
 * postSetChartStyle pushes the style's text settings into each child's paint. setData and
 * setDisplayTime store what the x-axis drawer needs until the next draw. draw then renders x
 * labels first and y labels second, each passed as a callback to a clip helper from the base
 * class. Data left null means the x-axis drawer draws nothing.
 */
package com.talrotia.chart.library.main.drawer.axis

import android.content.Context
import android.graphics.Canvas

import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.config.DisplayTime
import com.talrotia.chart.library.main.drawer.LayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.ChartMapper

class AxisLayerDrawer(context: Context) : LayerDrawer(context) {
    private val xAxisLayerDrawer = XAxisLayerDrawer(context)
    private val yAxisLayerDrawer = YAxisLayerDrawer(context)
    /**
     * Kept exactly as given, null included; it is handed to the x-axis drawer on every draw.
     */
    private var chartData: ChartDataContainer? = null
    /**
     * Owned copy of the caller's list. When it is empty, the x axis falls back to evenly stepped
     * labels.
     */
    private val displayTimeList = ArrayList<DisplayTime>()

    override fun postSetChartStyle(chartStyle: ChartStyle) {
        super.postSetChartStyle(chartStyle)
        // A null baseStyle passes null straight into setTextStyle for both paints.
        xAxisLayerDrawer.textPaint.setTextStyle(chartStyle.baseStyle?.xAxisTextStyle)
        yAxisLayerDrawer.textPaint.setTextStyle(chartStyle.baseStyle?.yAxisTextStyle)
    }

    fun setData(data: ChartDataContainer?) {
        this.chartData = data
    }

    fun setDisplayTime(displayTime: List<DisplayTime>) {
        // Clear then append replaces the contents, so later changes to the caller's list do not
        // reach this drawer.
        displayTimeList.clear()
        displayTimeList += displayTime
    }

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        this.drawXAxis(canvas, layoutModel, mappers)
        this.drawYAxis(canvas, layoutModel, mappers)
    }

    private fun drawXAxis(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        this.clipOutChart(canvas, layoutModel) {
            xAxisLayerDrawer.drawAxisLabels(
                canvas,
                layoutModel,
                mappers,
                chartData,
                displayTimeList
            )
        }
    }

    private fun drawYAxis(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        // Built once so that both clip branches below run the identical label drawing.
        val drawYAxisCallback: () -> Unit = {
            yAxisLayerDrawer.drawAxisLabels(
                canvas,
                layoutModel,
                mappers,
                layoutModel.yAxisValueContainer.formattedYAxisValues
            )
        }
        // Y labels are drawn only when isShowYAxis is set. isUseTransparentAxis picks clipChart
        // instead of clipOutChart around the same callback.
        if (layoutModel.chartLayoutConfig.isShowYAxis) {
            if (layoutModel.chartLayoutConfig.isUseTransparentAxis) {
                this.clipChart(canvas, layoutModel, drawYAxisCallback)
            } else {
                this.clipOutChart(canvas, layoutModel, drawYAxisCallback)
            }
        }
    }
}
