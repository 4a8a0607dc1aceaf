/*
 * Draws a press-and-hold crosshair over a chart and reports the selected data point to a listener.
 * handlePressEvent turns a single-pointer touch into a data index and a set of vertical values,
 * then stores them through setCrossValues. The stored crossX and crossYs are shared state that
 * draw later reads, so a redraw after each press event shows the latest position. Subclasses
 * decide which values the horizontal lines mark through calculateHorizontalCrossValue, and they
 * can use calculateSnapDistance to pull a touch onto nearby values.
 */
package com.talrotia.chart.library.main.drawer.cross_value

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.OriginalChartValues
import com.talrotia.chart.library.data.config.Shape
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.main.drawer.LayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.model.MagnetStyle
import com.talrotia.chart.library.main.model.ViewVisibleRect
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.FormatTool
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.min

abstract class CrossValueLayerDrawerBase(context: Context) : LayerDrawer(context) {
    /**
     * Called after every store or reset of the cross values; index is -1 and key null when no
     * cross is shown.
     */
    fun interface CrossValueLayerDrawerListener {
        fun onCrossValueChanged(index: Int, key: Long?, value: OriginalChartValues?)
    }

    private val verticalLayerDrawer: VerticalCrossValueLayerDrawer =
        VerticalCrossValueLayerDrawer(context)
    private val horizontalLayerDrawer: HorizontalCrossValueLayerDrawer =
        HorizontalCrossValueLayerDrawer(context)

    var chartData: ChartDataContainer? = null
    var isUseKBMFormat: Boolean = false
    var numberFormat: String = "#,##0.000"
    var shape: Shape = Shape.CANDLE_STICK
    var crossValueLayerDrawerListener: CrossValueLayerDrawerListener? = null
    /**
     * NaN means no cross is active; otherwise it holds a data index stored as a Double.
     */
    private var crossX = Double.NaN
    /**
     * Kept NaN-free, without duplicates and in ascending order by handlePressEvent.
     */
    private val crossYs = mutableListOf<Double>()
    /**
     * Passed unchanged to calculateHorizontalCrossValue on each press.
     */
    private val states = mutableListOf<State>()

    /**
     * Copies the elements, so later changes to the caller's list do not reach this drawer.
     */
    fun setStates(states: List<State>) {
        this.states.clear()
        this.states.addAll(states)
    }

    override fun postSetChartStyle(chartStyle: ChartStyle) {
        super.postSetChartStyle(chartStyle)
        verticalLayerDrawer.setChartStyle(chartStyle.crossValueStyle)
        horizontalLayerDrawer.setChartStyle(chartStyle.crossValueStyle)
    }

    /**
     * Draws nothing until filtered data exists. runCatching drops any drawing failure, so one bad
     * frame does not crash the view.
     */
    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        val data = chartData ?: return
        data.defaultChartData?.filteredChartData ?: return
        runCatching {
            // Lines are clipped to the chart content area.
            clipChart(canvas, layoutModel) {
                internalDrawLine(canvas, layoutModel, mappers, crossX, crossYs)
            }
            val drawLabelAction = {
                internalDrawLabel(canvas, layoutModel, mappers, data, crossX, crossYs)
            }
            // With a transparent axis the labels may overlap the chart, so no clip is applied;
            // otherwise clipOutChart limits them.
            if (layoutModel.chartLayoutConfig.isUseTransparentAxis) {
                drawLabelAction()
            } else {
                clipOutChart(canvas, layoutModel, drawLabelAction)
            }
        }
    }

    private fun internalDrawLine(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        crossX: Double,
        crossYs: List<Double>
    ) {
        verticalLayerDrawer.drawLine(canvas, layoutModel, mappers, crossX)
        horizontalLayerDrawer.drawLine(canvas, layoutModel, mappers, crossYs)
    }

    private fun internalDrawLabel(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        data: ChartDataContainer,
        crossX: Double,
        crossYs: List<Double>
    ) {
        verticalLayerDrawer.drawLabel(canvas, layoutModel, mappers, data, crossX)
        // The formatter is applied to each horizontal value; for example, the default pattern
        // turns 1234.5 into "1,234.500".
        horizontalLayerDrawer.drawLabel(canvas, layoutModel, mappers, crossYs, onFormatValue = {
            if (isUseKBMFormat) {
                FormatTool.formatToKBM(it, 3)
            } else {
                DecimalFormat(numberFormat).format(it)
            }
        })
    }

    /**
     * Every update notifies the listener, resets included.
     */
    private fun setCrossValues(crossX: Double, crossYs: List<Double>) {
        this.crossX = crossX
        this.crossYs.clear()
        this.crossYs.addAll(crossYs)
        refreshCrossValue()
    }

    private fun resetCrossValues() {
        setCrossValues(
            Double.NaN,
            listOf()
        )
    }

    fun refreshCrossValue() {
        // A NaN crossX maps to -1, so keys.getOrNull returns null instead of throwing.
        val x = (if (crossX.isNaN()) -1 else crossX.toInt())
        crossValueLayerDrawerListener?.onCrossValueChanged(
            x,
            chartData?.defaultChartData?.filteredChartData?.keys?.getOrNull(x),
            chartData?.defaultChartData?.filteredChartData?.getData(x)
        )
    }

    /**
     * Returns true only for ACTION_DOWN, which claims the gesture. The callback runs only when at
     * least one filtered data series exists.
     */
    fun handlePressEvent(
        event: MotionEvent?,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        visibleRect: ViewVisibleRect,
        magnetStyle: MagnetStyle,
        callback: () -> Unit
    ): Boolean {
        var isProcessed = false
        chartData?.dataPairList?.map { it.value.filteredChartData }?.filterNotNull()
            ?.takeIf { it.isNotEmpty() }?.run {
            when {
                // A missing event or a multi-touch gesture clears the crosshair.
                event == null || event.pointerCount != 1 -> resetCrossValues()
                else -> when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // The bar width is added before mapping, so the pixel is moved by one bar
                        // width before the index is read.
                        val x = event.x + DrawTool.getBarWidth(mappers.xMapper).toFloat()
                        // Keeps the pixel inside the content area before it is mapped.
                        val xFix = layoutModel.chartContentModel.let {
                            x.coerceIn(it.left, it.right)
                        }
                        // The first series decides which index range is valid.
                        val data = first()
                        // The mapped index is truncated and clamped into the real-data range; for
                        // example, a mapped 120.7 with lastRealDataIndex 99 becomes 99.
                        val index = (mappers.xMapper.toValue(xFix).toInt()
                            .coerceAtMost(data.lastRealDataIndex))
                            .coerceAtLeast(data.firstRealDataIndex)
                        // Only a touch inside the visible area yields a vertical position
                        val y = if (event.rawY in visibleRect.globalRange) {
                            visibleRect.getRelativeValue(event.rawY)
                        } else {
                            null
                        }
                        // The touch is clamped to the y-mapper pixel range before it becomes a
                        // value, so dragging past the edge pins it to the min or max. No touch
                        // gives NaN.
                        val defaultY = (y?.let {
                            mappers.yMapper.run {
                                toValue(
                                    it.coerceIn(
                                        pixelRange.minValue.toFloat(),
                                        pixelRange.maxValue.toFloat()
                                    )
                                )
                            }.toDouble()
                        } ?: Double.NaN)
                        // NaN results are removed, and toSet followed by sorted leaves unique
                        // values in ascending order.
                        val crossYs = calculateHorizontalCrossValue(
                            magnetStyle,
                            index,
                            y,
                            this,
                            states,
                            shape,
                            defaultY,
                            mappers.yMapper::toPixel
                        ).filter { !it.isNaN() }.toSet().sorted()
                        setCrossValues(index.toDouble(), crossYs)
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            isProcessed = true
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        resetCrossValues()
                    }
                }
            }
            callback()
        }
        return isProcessed
    }

    /**
     * Returns the value whose pixel position lies nearest to [touchY] within [snapOffset],
     * or null when none does.
     */
    protected fun calculateSnapDistance(
        data: List<Double>,
        touchY: Float?,
        snapOffset: Float,
        toPixel: (Double) -> Float
    ): Double? {
        // A missing touch yields NaN rather than a snapped value.
        return if (touchY == null) {
            Double.NaN
        } else {
            runCatching {
                var distance = Double.NaN
                var nearestDiff = Float.MAX_VALUE
                // NaN inputs are skipped before mapping to pixels.
                for (value in data.filter { !it.isNaN() }) {
                    val item = toPixel(value)
                    val diff = abs(item - touchY)
                    // Strict comparison, so a value exactly snapOffset pixels away does not snap.
                    val isNear = diff < snapOffset
                    if (isNear && diff < nearestDiff) {
                        // Takes the near value closest to the touch; on a tie the first one stays.
                        nearestDiff = diff
                        distance = value
                    }
                }
                if (distance.isNaN()) null else distance
            }.getOrNull()
        }
    }

    protected abstract fun calculateHorizontalCrossValue(
        style: MagnetStyle,
        index: Int,
        touchY: Float?,
        dataList: List<InternalChartData>,
        states: List<State>,
        shape: Shape,
        defaultValue: Double,
        toPixel: (Double) -> Float
    ): List<Double>
}
