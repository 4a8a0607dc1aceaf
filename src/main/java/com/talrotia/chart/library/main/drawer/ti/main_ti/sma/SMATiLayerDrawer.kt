/*
 * Draws up to four simple moving average lines on the main chart. draw reads the colors from the
 * chart style. For each non-null line, it uses its key's color only when that line's show flag in
 * SMAState is set. Visible lines are reduced to their values and drawn through DrawTool with the
 * inherited linePaint, all inside the chart clip.
 */
package com.talrotia.chart.library.main.drawer.ti.main_ti.sma

import android.content.Context
import android.graphics.Canvas

import com.talrotia.chart.library.data.config.ti.model.data.SMATiData
import com.talrotia.chart.library.data.config.ti.model.key.SMAKey
import com.talrotia.chart.library.data.config.ti.options.states.SMAState
import com.talrotia.chart.library.main.drawer.ti.MATiLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool

class SMATiLayerDrawer(context: Context, state: SMAState) :
    MATiLayerDrawer<SMAState, SMAKey, SMATiData>(context, state) {
    override val drawerData: SMATiData get() = dataWrapper.data
    override val dataWrapper = TiDataWrapper(SMATiData())

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        // Without an SMA style, the whole draw is skipped before clipping.
        val sma = chartStyle?.technicalIndicatorStyle?.mainChartTiStyle?.sma ?: return
        clipChart(canvas, layoutModel) {
            drawerData.getLineList().filterNotNull().forEach { line ->
                val lineColor = when (line.lineKey as? SMAKey) {
                    SMAKey.SMA1 -> if (state.isShowLine1) {
                        sma.movingAverageLineColor1
                    } else null

                    SMAKey.SMA2 -> if (state.isShowLine2) {
                        sma.movingAverageLineColor2
                    } else null

                    SMAKey.SMA3 -> if (state.isShowLine3) {
                        sma.movingAverageLineColor3
                    } else null

                    SMAKey.SMA4 -> if (state.isShowLine4) {
                        sma.movingAverageLineColor4
                    } else null

                    // The safe cast gives null for both a null lineKey and a key that is not an
                    // SMAKey.
                    null -> null
                } ?: return@forEach
                val lineData = line.dataList.map { it.value }
                // The shared paint is recolored for each line right before drawing, so each line
                // gets its own color.
                linePaint.color = lineColor
                DrawTool.drawLineShape(canvas, mappers, lineData, linePaint)
            }
        }
    }
}
