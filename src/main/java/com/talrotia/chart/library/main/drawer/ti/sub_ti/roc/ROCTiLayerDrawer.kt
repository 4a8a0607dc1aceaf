/*
 * Paints the ROC subchart inside the chart clip: first the ROC values as a line shape, then a
 * horizontal reference line at value zero. Both use one shared Paint, and its colour is set again
 * just before each use. Nothing is drawn when the style has no ROC entry.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.roc

import android.content.Context
import android.graphics.Canvas

import com.talrotia.chart.library.data.config.ti.model.data.ROCTiData
import com.talrotia.chart.library.data.config.ti.model.key.ROCKey
import com.talrotia.chart.library.data.config.ti.options.states.ROCState
import com.talrotia.chart.library.main.drawer.drawHorizontalLine
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.PaintTool

class ROCTiLayerDrawer(context: Context, state: ROCState) :
    TiLayerDrawer<ROCState, ROCKey, ROCTiData>(context, state) {

    override val dataWrapper = TiDataWrapper(ROCTiData())
    /**
     * Reads dataWrapper.data on every access, so draw always sees the data the wrapper currently
     * holds.
     */
    override val drawerData: ROCTiData
        get() = dataWrapper.data
    private val linePaint = PaintTool.LinePaintBuilder.build(context)

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.roc?.let { rocStyle ->
            clipChart(canvas, layoutModel) {
                // If rocLine or its dataList is null, the series is skipped, but the zero line
                // below is still drawn.
                drawerData.rocLine?.dataList?.map { it.value }?.let {
                    DrawTool.drawLineShape(
                        canvas,
                        mappers,
                        it,
                        linePaint.apply {
                            // apply changes the shared paint in place, so the colour has to be set
                            // here and not once at construction.
                            color = rocStyle.color
                        }
                    )
                }

                (mappers.yMapper.toPixel(0)).let {
                    // Drawn after the series, so it lies on top where the two cross; the y
                    // position comes from mapping 0 through yMapper.
                    drawHorizontalLine(canvas,
                        it,
                        layoutModel,
                        linePaint.apply {
                            color = rocStyle.zeroColor
                        }
                    )
                }
            }
        }
    }
}
