/*
 * Draws the MACD sub-chart inside the clipped chart area. Each non-null line is handled by its
 * key: MACD1 and MACD2 are drawn as lines through one shared paint, and DIFF is drawn as vertical
 * bars that reach to the zero level. Nothing is drawn when the MACD style is missing.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.macd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import com.talrotia.chart.library.data.config.ti.model.data.MACDTiData
import com.talrotia.chart.library.data.config.ti.model.key.MACDKey
import com.talrotia.chart.library.data.config.ti.options.states.MACDState
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.component.MACD
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.PaintTool

class MACDTiLayerDrawer(
    context: Context,
    state: MACDState
) : TiLayerDrawer<MACDState, MACDKey, MACDTiData>(context, state) {
    override val drawerData: MACDTiData
        get() = dataWrapper.data

    override val dataWrapper: TiDataWrapper<MACDKey, MACDTiData> =
        TiDataWrapper(MACDTiData())


    /**
     * Both line keys share this paint, and its color is set again just before each line is drawn.
     */
    private val linePaint: Paint = PaintTool.LinePaintBuilder.build(context)

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.macd?.let { macd->
            clipChart(canvas, layoutModel) {
                drawerData.getLineList().filterNotNull().forEach { line ->
                    val data = line.dataList.map { it.value }
                    // Keys other than the three handled below are skipped.
                    when (line.lineKey as? MACDKey) {
                        MACDKey.MACD1 -> {
                            linePaint.color = macd.line1Color
                            DrawTool.drawLineShape(canvas, mappers, data, linePaint)
                        }

                        MACDKey.MACD2 -> {
                            linePaint.color = macd.line2Color
                            DrawTool.drawLineShape(canvas, mappers, data, linePaint)
                        }

                        MACDKey.DIFF -> {
                            // DIFF -> Bar
                            internalDrawDiffBars(canvas, mappers, data, macd)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun internalDrawDiffBars(
        canvas: Canvas,
        mappers: ChartMapper,
        data: List<Double>,
        macd: MACD
    ) {
        val xMapper = mappers.xMapper

        // Each bar reaches barWidth on both sides of its x pixel, so a drawn bar is twice this
        // wide.
        val barWidth = DrawTool.getBarWidth(xMapper)
        val pos = PaintTool.createFillPaint(macd.aboveDiffColor)
        val neg = PaintTool.createFillPaint(macd.belowDiffColor)
        val zeroY = mappers.yMapper.toPixel(0)
        // A visible x range whose max is not above its min gives null, and then no bars are drawn.
        val valueRange = mappers.xMapper.valueRange.takeIf {
            it.maxValue.toDouble() > it.minValue.toDouble()
        }

        if (valueRange == null) {
            return
        }

        // Both ends are cut to Int and the range includes both, so min 3.7 and max 10.2 give
        // indices 3 through 10.
        val range = valueRange.minValue.toDouble().toInt()..valueRange.maxValue.toDouble().toInt()

        for (index in range) {
            // The list position is used as the x index, and an index outside the list gives null
            // and is skipped.
            val diff = data.getOrNull(index)
            if (diff != null) {
                val x = mappers.xMapper.toPixel(index)
                val y = mappers.yMapper.toPixel(diff)
                // A diff of exactly 0.0 uses the above-zero paint, because only values below 0.0
                // pick the negative one.
                canvas.drawRect(
                    x - barWidth,
                    y,
                    x + barWidth,
                    zeroY,
                    if (diff < 0.0) neg else pos
                )
            }
        }
    }
}
