/*
 * Draws the KDJ indicator lines on the sub-chart: draw reads the KDJ style, then, inside
 * clipChart, strokes each non-null line from drawerData with the shared linePaint in that line's
 * colour. drawerData reads through dataWrapper on each access, so whatever data the wrapper holds
 * is what gets drawn.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.kdj

import android.content.Context
import android.graphics.Canvas
import com.talrotia.chart.library.data.config.ti.model.data.KDJTiData
import com.talrotia.chart.library.data.config.ti.model.key.KDJKey
import com.talrotia.chart.library.data.config.ti.options.states.KDJState
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.PaintTool

class KDJTiLayerDrawer(context: Context, state: KDJState) :
    TiLayerDrawer<KDJState, KDJKey, KDJTiData>(
        context,
        state
    ) {
    /**
     * One paint is reused for all three lines; its colour is overwritten before each stroke.
     */
    private val linePaint = PaintTool.LinePaintBuilder.build(context)

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        // Without a KDJ style nothing is drawn at all.
        val kdj = chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.kdj ?: return
        clipChart(canvas, layoutModel) {
            drawerData.getLineList()
                .filterNotNull()
                .forEach { line ->
                    val color = when (line.lineKey) {
                        // A line whose show flag is off gets no colour and is skipped by the check
                        // below, as is any unknown key.
                        KDJKey.K -> kdj.kColor.takeIf { state.isShowK }
                        KDJKey.D -> kdj.dColor.takeIf { state.isShowD }
                        KDJKey.J -> kdj.jColor.takeIf { state.isShowJ }
                        else -> null
                    }
                    if (color != null) {
                        val lineData = line.dataList.map { it.value }
                        linePaint.color = color
                        DrawTool.drawLineShape(canvas, mappers, lineData, linePaint)
                    }
                }
        }
    }

    /**
     * A getter, not a stored value, so it follows the wrapper's current data and is not evaluated
     * during construction, before dataWrapper below is set.
     */
    override val drawerData
        get() = dataWrapper.data
    override val dataWrapper = TiDataWrapper(KDJTiData())
}
