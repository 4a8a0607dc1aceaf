/*
 * Draws the WILL indicator and its SMA as polylines in the sub-chart. For each non-null line, draw
 * picks a color from the willPR style by the line's key. It then draws only the lines that got a
 * color, through DrawTool, using one shared paint. Hiding the SMA in the state simply yields no
 * color, so that line is skipped.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.will_p_r

import android.content.Context
import android.graphics.Canvas
import com.talrotia.chart.library.data.config.ti.model.data.WILLPRTiData
import com.talrotia.chart.library.data.config.ti.model.key.WILLPRKey
import com.talrotia.chart.library.data.config.ti.options.states.WillPRState
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.PaintTool

class WillPRTiLayerDrawer(context: Context, state: WillPRState) : TiLayerDrawer<WillPRState, WILLPRKey, WILLPRTiData>(context, state) {
    override val drawerData: WILLPRTiData
        get() = dataWrapper.data

    override val dataWrapper: TiDataWrapper<WILLPRKey, WILLPRTiData> = TiDataWrapper(WILLPRTiData())

    /**
     * One paint is shared by every line, so its color must be set before each draw call.
     */
    private val linePaint = PaintTool.LinePaintBuilder.build(context)

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        // With no willPR style configured, nothing is drawn.
        val willPRStyle = chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.willPR ?: return

        // All drawing is confined to the chart area by clipChart.
        clipChart(canvas, layoutModel) {
            // 画循环叠加
            drawerData.getLineList().filterNotNull().forEach { line ->
                val color = when (line.lineKey) {
                    WILLPRKey.WILL -> {
                        willPRStyle.color
                    }

                    WILLPRKey.SMA -> {
                        if (state.isShowSMA) {
                            willPRStyle.smaColor
                        } else {
                            null
                        }
                    }

                    else -> null
                }

                // A null color means the line is not drawn at all.
                color?.let {
                    // Null points are passed on unchanged to DrawTool.drawLineShape.
                    val data = line.dataList.map { it.value }
                    linePaint.color = it
                    DrawTool.drawLineShape(canvas, mappers, data, linePaint)
                }
            }
        }
    }
}
