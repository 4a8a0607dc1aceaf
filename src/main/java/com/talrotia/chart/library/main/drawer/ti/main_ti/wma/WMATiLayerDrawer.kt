/*
 * Draws the weighted moving average lines on the main chart. Each non-null line in the wrapped
 * WMATiData is drawn inside the chart clip with its style color. A line is drawn only when its
 * WMAState flag shows it, and nothing is drawn when the style has no WMA entry.
 */
package com.talrotia.chart.library.main.drawer.ti.main_ti.wma

import android.content.Context
import android.graphics.Canvas
import com.talrotia.chart.library.data.config.ti.model.data.WMATiData
import com.talrotia.chart.library.data.config.ti.model.key.WMAKey
import com.talrotia.chart.library.data.config.ti.options.states.WMAState
import com.talrotia.chart.library.main.drawer.ti.MATiLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool

class WMATiLayerDrawer(
    context: Context,
    state: WMAState
) : MATiLayerDrawer<WMAState, WMAKey, WMATiData>(context, state) {

    override val dataWrapper = TiDataWrapper(WMATiData())

    /**
     * This is a getter, so each read goes through dataWrapper rather than storing its own
     * reference.
     */
    override val drawerData: WMATiData
        get() = dataWrapper.data


    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        // Returning here skips the clip and every line when the chart style has no WMA entry.
        val wma = chartStyle?.technicalIndicatorStyle?.mainChartTiStyle?.wma ?: return
        clipChart(canvas, layoutModel) {
            // Null entries in the line list are skipped before any color is chosen.
            drawerData.getLineList().filterNotNull().forEach { line ->
                // Hidden lines get no color and are skipped
                val color = when (line.lineKey as? WMAKey) {
                    WMAKey.WMA1 -> if (state.isShowLine1) wma.movingAverageLineColor1 else null
                    WMAKey.WMA2 -> if (state.isShowLine2) wma.movingAverageLineColor2 else null
                    WMAKey.WMA3 -> if (state.isShowLine3) wma.movingAverageLineColor3 else null
                    WMAKey.WMA4 -> if (state.isShowLine4) wma.movingAverageLineColor4 else null
                    // A line whose key is not a WMAKey gets no color and is not drawn.
                    null -> null
                }
                if (color != null) {
                    // linePaint is shared by all lines and is recolored just before each call, so
                    // every line is drawn in its own color.
                    DrawTool.drawLineShape(
                        canvas,
                        mappers,
                        line.dataList.map { it.value },
                        linePaint.apply { this.color = color }
                    )
                }
            }
        }
    }
}
