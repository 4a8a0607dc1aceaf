/*
 * Draws the three Bollinger Bands lines on the main chart. The data wrapper holds the indicator
 * lines. Draw reads the bb style and, inside the clipChart block, picks the middle, upper and
 * lower lines by key. It then passes their values with the mappers to DrawTool.drawLineShape,
 * using a single shared paint.
 */
package com.talrotia.chart.library.main.drawer.ti.main_ti.bb

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import com.talrotia.chart.library.data.config.ti.model.data.BBTiData
import com.talrotia.chart.library.data.config.ti.model.key.BBKey
import com.talrotia.chart.library.data.config.ti.options.states.BBState
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.PaintTool

class BBTiLayerDrawer(context: Context, state: BBState) : TiLayerDrawer<BBState, BBKey, BBTiData>(context, state) {
    override val dataWrapper: TiDataWrapper<BBKey, BBTiData> = TiDataWrapper(BBTiData())

    /**
     * One paint serves all three lines, so its color is set right before each drawLineShape call.
     */
    private val linePaint: Paint = PaintTool.LinePaintBuilder.build(context)

    override val drawerData: BBTiData
        get() = dataWrapper.data


    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        // If the chart style or its bb section is missing, nothing is drawn.
        chartStyle
            ?.technicalIndicatorStyle
            ?.mainChartTiStyle
            ?.bb
            ?.apply {

                clipChart(canvas, layoutModel) {
                    // Null entries are dropped before the lines are searched by key.
                    val lines = drawerData.getLineList().filterNotNull()

                    // Only the first line with each key is used. A missing line gives an empty
                    // value list, which is still passed to drawLineShape.
                    val middleLine = lines.firstOrNull { it.lineKey == BBKey.MIDDLE }
                    val upperBandLine = lines.firstOrNull { it.lineKey == BBKey.UPPER }
                    val lowerBandLine = lines.firstOrNull { it.lineKey == BBKey.LOWER }

                    val topMiddleValues = middleLine?.dataList?.map { it.value } ?: emptyList()
                    // The middle line is drawn first, so both bands are painted after it and lie
                    // on top where they overlap.
                    linePaint.color = bollingerBandsMiddleLineColor
                    DrawTool.drawLineShape(canvas, mappers, topMiddleValues, linePaint)

                    val topUpperValues = upperBandLine?.dataList?.map { it.value } ?: emptyList()
                    linePaint.color = bollingerBandsUpperLowerBandsColor
                    DrawTool.drawLineShape(canvas, mappers, topUpperValues, linePaint)

                    val topLowerValues = lowerBandLine?.dataList?.map { it.value } ?: emptyList()
                    // The band color is set again here, so the lower band's color does not depend
                    // on the previous step leaving the paint unchanged.
                    linePaint.color = bollingerBandsUpperLowerBandsColor
                    DrawTool.drawLineShape(canvas, mappers, topLowerValues, linePaint)
                }
            }
    }
}
