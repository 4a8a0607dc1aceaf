/*
 * Draws the OBV sub-chart as one line in the OBV style color, clipped to the chart area. When that
 * style is missing, nothing is drawn.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.obv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import com.talrotia.chart.library.data.config.ti.model.data.OBVTiData
import com.talrotia.chart.library.data.config.ti.model.key.OBVKey
import com.talrotia.chart.library.data.config.ti.options.states.OBVState
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.PaintTool

class OBVTiLayerDrawer(
    context: Context,
    state: OBVState
) : TiLayerDrawer<OBVState, OBVKey, OBVTiData>(context, state) {

    /**
     * Created once for each drawer, starting with an empty OBVTiData.
     */
    override val dataWrapper: TiDataWrapper<OBVKey, OBVTiData> =
        TiDataWrapper(OBVTiData())

    /**
     * Returns whatever data the wrapper holds at the time of the call.
     */
    override val drawerData: OBVTiData
        get() = dataWrapper.data


    /**
     * The same paint is used on every draw, and its color is set again each time before the line
     * is drawn.
     */
    private val linePaint: Paint = PaintTool.LinePaintBuilder.build(context)

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.obv?.let { obv ->
            clipChart(canvas, layoutModel) {
                // Only the first line is drawn
                drawerData.getLineList().filterNotNull().firstOrNull()?.let { line ->
                    val data = line.dataList.map { it.value }
                    linePaint.color = obv.color
                    DrawTool.drawLineShape(canvas, mappers, data, linePaint)
                }
            }
        }
    }
}
