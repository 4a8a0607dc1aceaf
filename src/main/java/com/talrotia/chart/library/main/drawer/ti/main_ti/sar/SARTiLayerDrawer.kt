/*
 * Draws the parabolic SAR as dots on the main chart. draw reads the dot color from the chart style
 * and takes the first non-null line from the SAR data. It maps that line's points to their values
 * and passes them to DrawTool with the shared dotPaint, all inside the chart clip.
 */
package com.talrotia.chart.library.main.drawer.ti.main_ti.sar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color

import com.talrotia.chart.library.data.config.ti.model.data.SARTiData
import com.talrotia.chart.library.data.config.ti.model.key.SARKey
import com.talrotia.chart.library.data.config.ti.options.states.SARState
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.PaintTool

class SARTiLayerDrawer(context: Context, state: SARState) :
    TiLayerDrawer<SARState, SARKey, SARTiData>(context, state) {

    override val drawerData: SARTiData get() = dataWrapper.data
    override val dataWrapper = TiDataWrapper(SARTiData())
    /**
     * The paint is created once as black. draw overwrites its color before every drawing call, so
     * black is never used there.
     */
    private val dotPaint = PaintTool.createFillPaint(Color.BLACK)

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        // With no SAR style, draw returns before clipping and nothing is drawn.
        val sar = chartStyle?.technicalIndicatorStyle?.mainChartTiStyle?.sar ?: return
        clipChart(canvas, layoutModel) {
            // Only the first non-null line is used. If there is none, or it has no data list, the
            // clip block exits without drawing.
            val sarData = drawerData.getLineList().filterNotNull()
                .firstOrNull()?.dataList
                ?.map { it.value } ?: return@clipChart
            dotPaint.color = sar.parabolicSarDotColor
            DrawTool.drawDottedLineShape(
                canvas = canvas,
                mapper = mappers,
                data = sarData,
                radius = 3f,
                dotPaint = dotPaint
            )
        }
    }

}
