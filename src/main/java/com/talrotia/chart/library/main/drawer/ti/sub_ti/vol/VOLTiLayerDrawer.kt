/*
 * Draws the volume sub-chart indicator: the VOL line as bars and, optionally, the SMA line as a
 * polyline drawn over them. config measures the visible lines with RangeTool and keeps only their
 * maximum, so the y axis starts at zero. draw reads the VOL style, clips to the chart area and
 * sends each non-null line to a drawer chosen by its key. internalDrawVolBars walks the visible x
 * indices and colors each bar from the matching candle's open and close. drawerData simply reads
 * through dataWrapper.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.vol

import android.content.Context
import android.graphics.Canvas
import com.talrotia.chart.library.data.config.ti.model.data.VOLTiData
import com.talrotia.chart.library.data.config.ti.model.key.VOLKey
import com.talrotia.chart.library.data.config.ti.options.states.VOLState
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.component.VOL
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.NumberAxisMapper
import com.talrotia.chart.library.main.tools.PaintTool
import com.talrotia.chart.library.main.tools.RangeTool
import com.talrotia.chart.library.main.tools.ValueRange

class VOLTiLayerDrawer(context: Context, state: VOLState) : TiLayerDrawer<VOLState, VOLKey, VOLTiData>(context, state) {
    override val drawerData: VOLTiData
        get() = dataWrapper.data

    override val dataWrapper: TiDataWrapper<VOLKey, VOLTiData> = TiDataWrapper(VOLTiData())

    private val smaLinePaint = PaintTool.LinePaintBuilder.build(context)

    override fun config(xMapper: NumberAxisMapper): ValueRange {
        val yRange = RangeTool.calculateTiDataRange(xMapper, drawerData.getLineList().filterNotNull())
        // The floor is pinned to 0.0 instead of the computed minimum, so every bar is measured
        // from zero.
        return ValueRange(0.0, yRange.maxValue.toDouble())
    }

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        // With no VOL style configured, nothing is drawn.
        val volStyle = chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.vol ?: return
        clipChart(canvas, layoutModel) {
            // 画循环叠加
            drawerData.getLineList().filterNotNull().forEach { line ->
                val data = line.dataList.map { it.value }
                when (line.lineKey) {
                    VOLKey.VOL -> {
                        internalDrawVolBars(canvas, layoutModel, mappers, data, volStyle)
                    }

                    VOLKey.SMA -> {
                        // The SMA line is skipped when the state hides it, and the shared paint
                        // gets its color again before each draw.
                        if (state.isShowSMA) {
                            smaLinePaint.color = volStyle.smaColor
                            DrawTool.drawLineShape(canvas, mappers, data, smaLinePaint)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 画柱
     * canvas 传入的canvas
     * layoutModel 画布位置 信息
     * mappers 转化器
     * data   要绘制的数据
     * volStyle 样式
     */
    private fun internalDrawVolBars(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper, data: List<Double?>, volStyle: VOL) {
        val xMapper = mappers.xMapper
        val barWidth = DrawTool.getBarWidth(xMapper)

        // Both fill paints are created anew on every call.
        val upPaint = PaintTool.createFillPaint(volStyle.upColor)
        val downPaint = PaintTool.createFillPaint(volStyle.downColor)


        val xRange = mappers.xMapper.valueRange
        // Ranges whose max is not above their min draw no bars.
        xRange.takeIf { it.maxValue.toDouble() > it.minValue.toDouble() }?.run {
            // toInt truncates, so a visible range of 3.7..10.2 walks indices 3 through 10.
            val startIndex = minValue.toDouble().toInt()
            val endIndex = maxValue.toDouble().toInt()

            for (index in startIndex..endIndex) {
                // Indices past the end of the data, null values and missing candles are skipped
                // rather than failing.
                val value = data.getOrNull(index)?.toDouble() ?: continue
                val chartData = chartData.getOrNull(index) ?: continue

                // 量
                val x = mappers.xMapper.toPixel(index)
                // Each bar runs from this pixel down to the content bottom and reaches barWidth on
                // each side of x, so barWidth works as a half-width.
                val y = mappers.yMapper.toPixel(value)

                // A candle whose open equals its close counts as up.
                val paint = if (chartData.open > chartData.close) downPaint else upPaint
                // 量
                canvas.drawRect(x - barWidth, y, x + barWidth, layoutModel.chartContentModel.bottom, paint)

            }
        }
    }
}
