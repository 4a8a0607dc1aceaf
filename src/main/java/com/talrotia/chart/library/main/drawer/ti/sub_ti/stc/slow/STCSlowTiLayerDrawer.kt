/*
 * Draws the K and D lines of the slow STC indicator in the sub chart. Nothing is drawn unless the
 * style defines an STC config. Inside clipChart, each non-null line gets its key's colour and is
 * passed to DrawTool.drawLineShape together with the mappers. One Paint is shared and recoloured
 * per line.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.stc.slow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import com.talrotia.chart.library.data.config.ti.model.data.STCSlowTiData
import com.talrotia.chart.library.data.config.ti.model.key.STCSlowKey
import com.talrotia.chart.library.data.config.ti.options.states.STCSlowState
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.PaintTool

class STCSlowTiLayerDrawer(
    context: Context,
    state: STCSlowState
) : TiLayerDrawer<STCSlowState, STCSlowKey, STCSlowTiData>(context, state) {

    override val dataWrapper = TiDataWrapper(STCSlowTiData())

    /**
     * The getter reads dataWrapper.data on every access, so draw always uses whatever data the
     * wrapper holds at that moment.
     */
    override val drawerData
        get() = dataWrapper.data

    /**
     * A single Paint serves both lines; its colour is overwritten right before each line is drawn,
     * so line draws must not interleave.
     */
    private val linePaint: Paint = PaintTool.LinePaintBuilder.build(context)

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.stc?.also { config ->
            clipChart(canvas, layoutModel) {
                drawerData.getLineList().filterNotNull().forEach { tiLine ->
                    val color = when (tiLine.lineKey as? STCSlowKey) {
                        STCSlowKey.K -> config.kColor
                        STCSlowKey.D -> config.dColor
                        null -> null
                    } ?: return@forEach
                    linePaint.color = color
                    DrawTool.drawLineShape(
                        canvas,
                        mappers,
                        tiLine.dataList.map { it.value },
                        linePaint
                    )
                }
            }
        }
    }
}
