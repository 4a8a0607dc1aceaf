/*
 * Draws one row of coloured per-line indicator values, either clipped inside the chart or outside
 * it. Subclasses turn lines into text, order the entries and pick colours; this class formats
 * values, lays entries out left to right and finds a text size that fits. setData swaps the
 * wrapped data, and postSetChartStyle must run before a background can be drawn. index holds the
 * touched data point, and -1 means nothing is touched. The textPaint is shared state: adjustWidth
 * and setTextSize change its size, and drawText recolours it for each entry.
 */
package com.talrotia.chart.library.main.drawer.ti

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

import com.talrotia.chart.library.data.config.ti.model.data.TiData
import com.talrotia.chart.library.data.config.ti.model.key.LineKey
import com.talrotia.chart.library.data.config.ti.model.key.VOLKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.main.drawer.PlotLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.PaintTool
import com.talrotia.chart.library.main.tools.TextRect

import java.text.DecimalFormat
import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.max

abstract class TiInfoDrawerBase<STATE : State, KEY : LineKey, DATA : TiData<KEY>>(private val context: Context, protected val state: STATE) : PlotLayerDrawer<TiDataWrapper<KEY, DATA>>(context) {

    companion object {
        /**
         * Amount the text size drops on each try in adjustWidth.
         */
        const val step = .5f

        // leaving some space between each info with some offset for its text length.
        const val widthOffset = 15f
    }

    /**
     * Pattern for DecimalFormat in getValue; a new formatter is built from it on every call.
     */
    internal abstract var numberFormat: String

    private val textPaint = PaintTool.createTextPaint(context, Color.BLACK, true, 12f)
    /**
     * Stays null until a chart style with an info box background colour is set; while null, no
     * background rectangle is drawn.
     */
    private var textBackgroundPaint: Paint? = null

    /**
     * Touched data index; -1 means no touch, which changes both dataIndex and the
     * only-when-touched filter in drawText.
     */
    var index = -1

    /**
     * Returns the touched index when set, otherwise the largest lastValidIndex among non-null
     * lines (lines with 7 and 9 give 9); with no lines, or a maximum of -1, it falls back to
     * index, which is then -1.
     */
    val dataIndex: Int get() {
        if (index != -1) {
            return index
        }
        return drawerData.data.getLineList()
                .filterNotNull()
                .map { it.lastValidIndex }
                .maxOrNull()?.takeIf { it != -1 } ?: index
    }

    /**
     * One entry of the info row: the key picks the colour and value is the text drawn.
     */
    data class InternalInfo<KEY : LineKey>(
            val key: KEY,
            val value: String
    )

    protected abstract fun createSingleLineInfo(line: TiLine): String

    /**
     * Entries come back in display order; drawText places them left to right in that order.
     */
    protected abstract fun getLineInfoList(data: DATA): LinkedList<InternalInfo<KEY>>

    /**
     * Returning null makes drawText skip that entry without taking up space.
     */
    protected abstract fun getLineColor(key: KEY): Int?

    protected fun createInternalInfo(key: KEY, line: TiLine?): InternalInfo<KEY>? {
        // A null line gives no entry, not an entry with empty text.
        return line
                ?.let(this::createSingleLineInfo)
                ?.let { lineInfo ->
                    InternalInfo<KEY>(key, lineInfo)
                }
    }

    override fun postSetChartStyle(chartStyle: ChartStyle) {
        super.postSetChartStyle(chartStyle)
        val technicalIndicatorStyle = chartStyle.technicalIndicatorStyle
        // A style without an indicator style or background colour resets the paint to null, which
        // turns the background off.
        textBackgroundPaint = technicalIndicatorStyle?.infoBoxBackgroundColor?.let(PaintTool::createFillPaint)
    }

    fun setData(data: DATA) {
        // Replaces only the wrapped data, so the drawerData instance stays the same.
        drawerData.data = data
    }

    protected fun getValue(line: TiLine, index: Int): String {
        // An index out of range or a NaN value gives an empty string, which drawText skips;
        // otherwise the value is formatted with numberFormat.
        return line.dataList.getOrNull(index)?.value?.takeIf { !it.isNaN() }?.let {
            val numberFormat = DecimalFormat(numberFormat)
            return@let numberFormat.format(it)
        } ?: ""
    }

    /**
     * The plain PlotLayerDrawer draw does nothing here; rendering goes through the overload that
     * takes a top offset.
     */
    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) = Unit

    fun setTextSize(size: Float) {
        textPaint.textSize = size
    }

    /**
     * Returns a text size, not a width. It resets the paint to 12sp, then tries sizes one step
     * smaller each time (for example 23.5, 23.0 and so on if toSP gives 24). It keeps the first
     * size at which the widths of all non-null lines, each plus widthOffset and 5, stay under the
     * info width and the tallest text stays under layerHeight. The paint is left at that size. If
     * no size fits, the last size tried is returned.
     */
    fun adjustWidth(layoutModel: ChartLayoutModel): Float {
        textPaint.textSize = DrawTool.toSP(12f, context)
        val startX = getTiInfoStart(layoutModel)
        val endX = getTiInfoEnd(layoutModel)
        val width = endX - startX
        val height = layerHeight
        val textList = drawerData.data.getLineList()
                .filterNotNull()
                .map(this::createSingleLineInfo)
        // Reused by every getTextBounds call instead of allocating one per measurement.
        val textRect = Rect()
        // shrinks the text size step by step until all infos fit into the available space.
        val adjustedWidth =
                generateSequence(textPaint.textSize - step) { (it - step).takeIf { size -> size > 0f } }.dropWhile {
                    textPaint.textSize = it
                    val totalWidth =
                            textList.sumByDouble {
                                textPaint.getTextBounds(it, 0, it.length, textRect)
                                textRect.width() + widthOffset + 5.0
                            }
                    val totalHeight =
                            textList
                                    .map {
                                        textPaint.getTextBounds(it, 0, it.length, textRect)
                                        textRect.height()
                                    }
                                    .maxOrNull()
                    // totalHeight is null only when there are no lines; then the width alone
                    // decides, and the empty sum of 0 fits any positive width.
                    return@dropWhile totalWidth >= width || totalHeight != null && totalHeight >= height
                }.firstOrNull() ?: textPaint.textSize
        return adjustedWidth
    }

    private fun drawText(canvas: Canvas, layoutModel: ChartLayoutModel, top: Float) {
        val layerHeight = layerHeight
        var castedStartX = getTiInfoStart(layoutModel)
        val castedEndX = getTiInfoEnd(layoutModel)
        val internalDataList = getLineInfoList(drawerData.data)

        // The background is drawn only for info inside the chart with an opaque axis, and only
        // when a background paint exists.
        if (
                layoutModel.chartLayoutConfig.isShowTiInfoInsideChart &&
                !layoutModel.chartLayoutConfig.isUseTransparentAxis
        ) {
            textBackgroundPaint?.also {
                canvas.drawRect(castedStartX, top, castedEndX, top + layerHeight, it)
            }
        }
        run {
            val filteredDataList =
                    if (layoutModel.chartLayoutConfig.isShowTiInfoOnlyWhenTouched) {
                        val castedIndex = index
                        // without a touched index only the volume info is shown.
                        when (castedIndex) {
                            -1 -> {
                                internalDataList.firstOrNull {
                                    when (it.key) {
                                        VOLKey.VOL -> true
                                        else -> false
                                    }
                                }?.let { listOf(it) } ?: emptyList()
                            }
                            else -> {
                                internalDataList
                            }
                        }
                    } else {
                        internalDataList
                    }
            filteredDataList.forEach {
                // Skipped entries do not move the x position, so the next one takes their place.
                val lineColor = getLineColor(it.key) ?: return@forEach
                val value = it.value.takeIf { it.isNotEmpty() } ?: return@forEach
                textPaint.color = lineColor
                val rect = TextRect(value, textPaint)
                // Centres the text vertically in the layer: with a layer 15 tall and text 9 tall,
                // the offset is 3, and y = top + 4.5 + 3 = top + 7.5, the middle of the layer.
                val spaceBetweenVerticalOffset =
                        (abs(layerHeight - rect.height) / 2)
                val y = top + rect.halfHeight + spaceBetweenVerticalOffset
                val coordinate = rect.getDrawCoordinate(castedStartX + rect.halfWidth + 5f, y)
                canvas.drawText(value, coordinate.x, coordinate.y, textPaint)
                // Moves x by the text width plus widthOffset; the 5f inset on the line before is
                // added again for each entry.
                castedStartX += rect.width + widthOffset
            }
        }
    }

    /**
     * Clips to the chart when info is inside it and to the area outside it otherwise, then returns
     * layerHeight as the height this row takes up.
     */
    fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, top: Float): Float {
        val layerHeight = layerHeight
        if (layoutModel.chartLayoutConfig.isShowTiInfoInsideChart)
            clipChart(canvas, layoutModel) { drawText(canvas, layoutModel, top) }
        else
            clipOutChart(canvas, layoutModel) { drawText(canvas, layoutModel, top) }
        return layerHeight
    }

    val layerHeight: Float
        get() = DrawTool.toDP(12f, context) + 3f

    /**
     * Outside the chart, the row starts at the content's left edge. Inside with a left y axis, it
     * starts past the axis (content left plus axis width if the axis is transparent, otherwise
     * yAxisEnd) but never before infoWidthOffset. Inside with a right axis, it starts
     * infoWidthOffset past the content's left edge.
     */
    private fun getTiInfoStart(layoutModel: ChartLayoutModel): Float {
        return if (!layoutModel.chartLayoutConfig.isShowTiInfoInsideChart) {
            layoutModel.chartContentModel.left
        } else {
            when {
                layoutModel.chartLayoutConfig.isUseLeftYAxis ->
                    max(
                            if (layoutModel.chartLayoutConfig.isUseTransparentAxis) {
                                layoutModel.chartContentModel.left + layoutModel.yAxisWidth
                            } else
                                layoutModel.yAxisEnd,
                            layoutModel.infoWidthOffset
                    )
                else -> layoutModel.chartContentModel.left + layoutModel.infoWidthOffset
            }
        }
    }

    private fun getTiInfoEnd(layoutModel: ChartLayoutModel): Float {
        // The row runs to the content's right edge in every case except one: outside the chart
        // with a right, opaque y axis, it stops at yAxisStart.
        return when {
            layoutModel.chartLayoutConfig.isShowTiInfoInsideChart ||
            layoutModel.chartLayoutConfig.isUseLeftYAxis ||
            layoutModel.chartLayoutConfig.isUseTransparentAxis ->
                layoutModel.chartContentModel.right
            else -> layoutModel.yAxisStart
        }
    }
}
