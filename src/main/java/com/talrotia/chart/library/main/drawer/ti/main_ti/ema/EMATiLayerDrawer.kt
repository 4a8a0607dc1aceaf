/*
 * Draws the visible EMA lines inside the chart clip. For each non-null line in drawerData it picks
 * a colour from the ema style, but only if the state shows that line. It then passes the line's
 * values, the mappers and the shared linePaint to DrawTool.drawLineShape. drawerData reads through
 * dataWrapper, so both use one EMATiData.
 */
package com.talrotia.chart.library.main.drawer.ti.main_ti.ema

import android.content.Context
import android.graphics.Canvas

import com.talrotia.chart.library.data.config.ti.model.data.EMATiData
import com.talrotia.chart.library.data.config.ti.model.key.EMAKey
import com.talrotia.chart.library.data.config.ti.options.states.EMAState
import com.talrotia.chart.library.main.drawer.ti.MATiLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool

class EMATiLayerDrawer(context: Context, state: EMAState) :
    MATiLayerDrawer<EMAState, EMAKey, EMATiData>(context, state) {

    /**
     * This is a getter, so each read returns dataWrapper's current data and not a copy taken at
     * construction.
     */
    override val drawerData: EMATiData get() = dataWrapper.data

    override val dataWrapper = TiDataWrapper(EMATiData())

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        // Without an ema style the method returns before clipping, so nothing is drawn.
        val emaStyle = chartStyle?.technicalIndicatorStyle?.mainChartTiStyle?.ema ?: return
        clipChart(canvas, layoutModel) {
            drawerData.getLineList().filterNotNull()
                .forEach {
                    // A hidden line or a key that is not an EMAKey gives null, and return@forEach
                    // then skips only that line.
                    val colorInt = when (it.lineKey as? EMAKey) {
                        EMAKey.EMA1 -> if (state.isShowLine1) emaStyle.movingAverageLineColor1 else null
                        EMAKey.EMA2 -> if (state.isShowLine2) emaStyle.movingAverageLineColor2 else null
                        EMAKey.EMA3 -> if (state.isShowLine3) emaStyle.movingAverageLineColor3 else null
                        EMAKey.EMA4 -> if (state.isShowLine4) emaStyle.movingAverageLineColor4 else null
                        null -> null
                    } ?: return@forEach
                    DrawTool.drawLineShape(
                        canvas,
                        mappers,
                        it.dataList.map { d -> d.value },
                        linePaint.apply {
                            color = colorInt
                        }
                    )
                }
        }
    }
}
