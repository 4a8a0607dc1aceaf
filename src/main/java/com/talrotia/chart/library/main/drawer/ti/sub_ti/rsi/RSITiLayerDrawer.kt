/*
 * Draws the RSI sub-chart and supplies its vertical value range. config builds the range from the
 * RSI line, plus the SMA line when it is shown, and merges it with a fixed 0..100 scale. draw
 * clips to the chart area, paints each line in its style color, and then draws dashed benchmark
 * lines and a filled tunnel between 70 and 30. The paints are fields that are recolored on every
 * draw, so their colors always match the current style.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.rsi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint

import com.talrotia.chart.library.data.config.ti.model.data.RSITiData
import com.talrotia.chart.library.data.config.ti.model.key.RSIKey
import com.talrotia.chart.library.data.config.ti.options.states.RSIState
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.component.RSI
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.NumberAxisMapper
import com.talrotia.chart.library.main.tools.PaintTool
import com.talrotia.chart.library.main.tools.RangeTool
import com.talrotia.chart.library.main.tools.ValueRange

class RSITiLayerDrawer(context: Context, state: RSIState) :
    TiLayerDrawer<RSIState, RSIKey, RSITiData>(context, state) {

    override val dataWrapper: TiDataWrapper<RSIKey, RSITiData> = TiDataWrapper(RSITiData())

    override val drawerData: RSITiData
        get() = dataWrapper.data


    private val linePaint: Paint = PaintTool.LinePaintBuilder.build(context)
    /**
     * Dash pattern is 15 px drawn and 10 px gap, with the pattern shifted by 10 px.
     */
    private val benchmarkPaint: Paint = PaintTool.LinePaintBuilder.build(context) {
        setPathEffect(DashPathEffect(floatArrayOf(15f, 10f), 10f))
    }
    private val benchmark50Paint: Paint = PaintTool.LinePaintBuilder.build(context) {
        setPathEffect(DashPathEffect(floatArrayOf(15f, 10f), 10f
        ))
    }
    private val benchmarkTunnelPaint: Paint = PaintTool.createFillPaint(Color.BLACK)


    /**
     * Only the SMA line's visibility changes which data counts toward the range. Merging with
     * 0..100 keeps the full RSI scale in the range even when the values cluster, for example
     * between 40 and 60.
     */
    override fun config(xMapper: NumberAxisMapper): ValueRange {
        val valueRange = RangeTool.calculateTiDataRange(
            xMapper = xMapper,
            data = listOfNotNull(
                drawerData.rsiLine,
                if (state.isShowSMA) drawerData.smaLine else null
            )
        )
        valueRange.merge(ValueRange(0.0, 100.0))
        return valueRange
    }

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        // With no RSI style configured, nothing is drawn.
        val rsiStyle = chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.rsi ?: return
        clipChart(canvas = canvas, layoutModel = layoutModel) {
            internalDrawLines(canvas = canvas, mappers = mappers, rsiStyle = rsiStyle)
            // Benchmarks are drawn after the lines, so the dashes and the tunnel fill paint over
            // them.
            internalDrawBenchmark(
                canvas = canvas, mappers = mappers,
                rsiStyle.benchmarkColor, rsiStyle.benchmark50Color, rsiStyle.benchmarkTunnelColor
            )
        }
    }

    /**
     * One shared paint is recolored before each line. A line with an SMA key is skipped while
     * isShowSMA is false, and a line whose key is not an RSIKey is skipped too.
     */
    private fun internalDrawLines(canvas: Canvas, mappers: ChartMapper, rsiStyle: RSI) {
        drawerData.getLineList().filterNotNull().forEach { line ->
            val color = when (line.lineKey as? RSIKey) {
                RSIKey.RSI -> rsiStyle.color
                RSIKey.SMA -> if (state.isShowSMA) rsiStyle.smaColor else null
                null -> null
            }
            if (color != null) {
                linePaint.color = color
                DrawTool.drawLineShape(canvas, mappers, line.dataList.map { it.value }, linePaint)
            }
        }
    }

    private fun internalDrawBenchmark(
        canvas: Canvas, mappers: ChartMapper,
        benchmarkColor: Int, benchmark50Color: Int, benchmarkTunnelColor: Int,
    ) {
        // Colors are reassigned on every call so that a style change takes effect on the next
        // draw.
        benchmarkPaint.color = benchmarkColor
        benchmark50Paint.color = benchmark50Color
        benchmarkTunnelPaint.color = benchmarkTunnelColor
        // Tunnel between the upper (70) and lower (30) benchmark levels
        DrawTool.drawRSITiTunnelShape(
            canvas, mappers,
            70.0, 30.0, benchmarkPaint, benchmark50Paint, benchmarkTunnelPaint
        )
    }
}
