/*
 * Draws the fast STC sub-chart by painting each of its lines, K and D, in the colors set in the
 * chart style's STC section. All drawing happens inside the clipped chart area. One paint is
 * reused and recolored for each line.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.stc.fast

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import com.talrotia.chart.library.data.config.ti.model.data.STCFastTiData
import com.talrotia.chart.library.data.config.ti.model.key.STCFastKey
import com.talrotia.chart.library.data.config.ti.options.states.STCFastState
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.PaintTool

class STCFastTiLayerDrawer(context: Context, state: STCFastState) :
    TiLayerDrawer<STCFastState, STCFastKey, STCFastTiData>(context, state) {

    override val dataWrapper: TiDataWrapper<STCFastKey, STCFastTiData> = TiDataWrapper(STCFastTiData())

    override val drawerData: STCFastTiData
        get() = dataWrapper.data


    private val linePaint: Paint = PaintTool.LinePaintBuilder.build(context)

    /**
     * Nothing is drawn without an STC style. Lines whose key is not an STCFastKey get no color and
     * are skipped. Every line shares linePaint, so its color is set just before that line is
     * drawn.
     */
    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        val stcStyle = chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.stc ?: return
        clipChart(canvas = canvas, layoutModel = layoutModel) {
            drawerData.getLineList().filterNotNull().forEach { line ->
                val color = when (line.lineKey as? STCFastKey) {
                    STCFastKey.K -> stcStyle.kColor
                    STCFastKey.D -> stcStyle.dColor
                    null -> null
                }
                if (color != null) {
                    linePaint.color = color
                    DrawTool.drawLineShape(canvas, mappers, line.dataList.map { it.value }, linePaint)
                }
            }
        }
    }
}
