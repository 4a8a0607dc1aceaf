/*
 * Draws date labels along the x axis in one of two modes. If the display-time list is non-empty,
 * each entry flagged isDrawLabel gets a label at the pixel of its list index. Otherwise at most
 * three labels go at data indices that are multiples of a step taken from the visible range, or a
 * single label when that step is zero. Each label's text comes from formatAxisDate and is sized by
 * textPaint to fit xAxisHeight. It is clamped horizontally into chartContentModel and centred
 * vertically in the axis strip, measured up from layerModel.bottom.
 */
package com.talrotia.chart.library.main.drawer.axis

import android.content.Context
import android.graphics.Canvas

import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.config.DisplayTime
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.TextTool

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

internal class XAxisLayerDrawer(context: Context) {

    val textPaint = TextTool.TextPaint(context)

    fun drawAxisLabels(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        chartData: ChartDataContainer?,
        displayTimeList: List<DisplayTime>,
    ) {
        // Nothing is drawn when the axis is hidden or no data has been set.
        if (!layoutModel.chartLayoutConfig.isShowXAxis || chartData == null) {
            return
        }

        if (displayTimeList.isNotEmpty()) {
            internalDrawLabelWithDisplayTime(canvas, layoutModel, mappers, chartData, displayTimeList)
        } else {
            internalDrawLabelWithoutDisplayTime(canvas, layoutModel, mappers, chartData)
        }
    }

    private fun internalDrawLabelWithDisplayTime(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        data: ChartDataContainer,
        displayTimeList: List<DisplayTime>
    ) {
        // Iterates a copy taken while holding the list's own lock. The list position is used as
        // the x index, so entries must line up with data points.
        synchronized(displayTimeList) {
            displayTimeList.toMutableList().forEachIndexed { index, displayTime ->
                if (displayTime.isDrawLabel) {
                    val text = data.formatAxisDate(displayTime.timeKey)
                    // A null result means the text could not be fitted, and only this label is
                    // skipped.
                    val textRect = textPaint.adjustTextSizeByHeight(layoutModel.xAxisHeight, listOf(text))
                        ?: return@forEachIndexed
                    // Vertical centring offset. For example, xAxisHeight 40 and text height 20
                    // give 10, so the baseline sits 10 px above the layer bottom.
                    val y = (layoutModel.xAxisHeight - textRect.height) / 2
                    val pixel = textRect.getDrawCoordinate(
                        mappers.xMapper.toPixel(index),
                        (layoutModel.xAxisHeight - textRect.height)
                    )
                    val x = layoutModel.chartContentModel.let {
                        // Keeps the label's left edge at or right of the content's left edge. For
                        // example, with left 0, halfWidth 30 and pixel x 10, the result is 30.
                        var finalX: Float = pixel.x.coerceAtLeast(it.left + textRect.halfWidth)
                        if (finalX + textRect.halfWidth > it.right) {
                            finalX = it.right - textRect.halfWidth
                        }
                        finalX
                    }.takeIf {
                        it <= layoutModel.chartContentModel.right && layoutModel.chartContentModel.left <= it
                    } ?: return@forEachIndexed
                    // coerceIn keeps the baseline between 0 and the layer bottom.
                    val yCoordinate = (layoutModel.layerModel.bottom - y).coerceIn(0f, layoutModel.layerModel.bottom)
                    textPaint.drawBackground(canvas, x, yCoordinate, textRect, 8f)
                    textPaint.drawText(canvas, x, yCoordinate, text)
                }
            }
        }
    }

    private fun internalDrawLabelWithoutDisplayTime(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        data: ChartDataContainer
    ) {
        val chartData = data.defaultChartData ?: return
        val filteredChartData = chartData.filteredChartData ?: return
        val xAxisMapper = mappers.xMapper
        val viewValueRange = xAxisMapper.valueRange
        val from = viewValueRange.minValue.toDouble()
        // `to` is capped at the last data index so the loop never asks for points past the data.
        val to = min(filteredChartData.size - 1.0, viewValueRange.maxValue.toDouble())
        val visibleCount = (to - from).coerceAtLeast(0.0)
        // Roughly a third of the visible span. For example, from 5 to 35 gives 30, so step is 10
        // and labels land on absolute indices 10, 20 and 30, not on offsets from `from`.
        val step = round(visibleCount / 3).toInt()
        var lastEndX = -1f
        var drawCount = 0

        if (step > 0) {
            // At most three labels, one every `step` points, each kept clear of the previous one
            for (i in floor(from).toInt().coerceAtLeast(0)..ceil(to).toInt()) {
                // Only multiples of step are labelled, and drawing stops after three labels.
                if (i % step != 0 || drawCount < 0 || drawCount >= 3) continue

                val pixelX = mappers.xMapper.toPixel(i)
                val originalData = filteredChartData.getData(i) ?: continue
                val text = data.formatAxisDate(originalData.time)
                val textRect = textPaint.adjustTextSizeByHeight(layoutModel.xAxisHeight, listOf(text)) ?: continue
                val y = (layoutModel.xAxisHeight - textRect.height) / 2
                var drawX = textRect.getDrawCoordinate(
                    pixelX, (layoutModel.xAxisHeight - textRect.height)
                ).x
                // Adds a 5 px margin past the content's left edge.
                drawX = drawX.coerceAtLeast(layoutModel.chartContentModel.left + textRect.halfWidth + 5f)

                if (drawX + textRect.halfWidth > layoutModel.chartContentModel.right) {
                    drawX = layoutModel.chartContentModel.right - textRect.halfWidth
                }
                // -1 means no label has been drawn yet. Later labels are pushed right so their
                // left edge lies at least 10 px past the previous label's right edge, since
                // lastEndX already holds 5 px of that gap.
                if (lastEndX != -1f) {
                    drawX = drawX.coerceAtLeast(lastEndX + textRect.halfWidth + 5f)
                }

                val yCoordinate = (layoutModel.layerModel.bottom - y).coerceIn(
                    0f,
                    layoutModel.layerModel.bottom
                )
                textPaint.drawBackground(canvas, drawX, yCoordinate, textRect, 5f)
                textPaint.drawText(canvas, drawX, yCoordinate, text)
                lastEndX = drawX + textRect.halfWidth + 5f
                drawCount++
            }
        } else {
            // Reached when visibleCount / 3 rounds to 0, that is about 1.5 visible points or
            // fewer. The single label uses the first visible index, clamped into the data's index
            // range.
            val firstIndex = ceil(from).toInt().coerceAtMost(filteredChartData.size - 1).coerceAtLeast(0)
            val pixelX = mappers.xMapper.toPixel(firstIndex)
            val originalData = filteredChartData.getData(firstIndex) ?: return
            val text = data.formatAxisDate(originalData.time)
            val textRect = textPaint.adjustTextSizeByHeight(layoutModel.xAxisHeight, listOf(text)) ?: return
            val y = (layoutModel.xAxisHeight - textRect.height) / 2
            // The centre goes at pixelX plus half the text width but not left of the content's
            // left edge, and is then capped at the right edge minus the full text width.
            var drawX = max(layoutModel.chartContentModel.left, pixelX + (textRect.width / 2))
                .coerceAtMost(layoutModel.chartContentModel.right - textRect.width)

            val yCoordinate = (layoutModel.layerModel.bottom - y).coerceIn(0f, layoutModel.layerModel.bottom)
            textPaint.drawBackground(canvas, drawX, yCoordinate, textRect, 5f)
            textPaint.drawText(canvas, drawX, yCoordinate, text)
        }
    }
}
