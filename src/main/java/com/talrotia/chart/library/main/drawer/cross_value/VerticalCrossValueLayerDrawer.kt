/*
 * Draws the vertical crosshair line and its date label at a chart x position, styled by a
 * CrossValueStyle. setChartStyle replaces the text style and rebuilds the line paint, so it has to
 * run before drawing for a style to show; until then the line is red. drawLine and drawLabel take
 * the same data-space x and map it to pixels through the shared ChartMapper, and a NaN x draws
 * nothing in either.
 */
package com.talrotia.chart.library.main.drawer.cross_value

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.main.drawer.drawVerticalLine
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.component.CrossValueStyle
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.PaintTool
import com.talrotia.chart.library.main.tools.TextTool

internal class VerticalCrossValueLayerDrawer(private val context: Context) {

    private val textPaint = TextTool.TextPaint(context)

    private var linePaint = PaintTool.LinePaintBuilder.build(context) {
        setColor(Color.RED)
    }

    /**
     * A null style, or one without a lineStyle, keeps the current line paint, while the text style
     * is still passed on even when null.
     */
    fun setChartStyle(style: CrossValueStyle?) {
        textPaint.setTextStyle(style?.textStyle)
        style?.lineStyle?.let { lineStyle ->
            linePaint = PaintTool.LinePaintBuilder.build(context) {
                setColor(lineStyle.color)
                setPathEffect(lineStyle.effect)
                setStrokeWidth(lineStyle.lineWidth)
            }
        }
    }

    fun drawLine(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        x: Double
    ) {
        if (x.isNaN()) return
        drawVerticalLine(canvas, mappers.xMapper.toPixel(x), layoutModel, linePaint)
    }

    fun drawLabel(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        data: ChartDataContainer,
        x: Double
    ) {
        if (x.isNaN()) return
        if (!layoutModel.chartLayoutConfig.isShowXAxis) return
        // Truncates x to a data index, so x = 12.7 labels the point at index 12 and places the
        // label at index 12's pixel rather than at x.
        val index = x.toInt()
        data.defaultChartData?.filteredChartData?.getData(index)?.let {
            val text = data.formatDate(it.time)
            // The text size is fitted to the x-axis height, and if no measured rect comes back the
            // label is skipped.
            val rect = textPaint.adjustTextSizeByHeight(layoutModel.xAxisHeight, listOf(text)) ?: return
            val textY = (layoutModel.xAxisHeight - rect.height) / 2
            // Adds 10 pixels of padding on each side of the text.
            val halfLabelWidth = rect.halfWidth + 10F
            // With content left 0, right 300 and half width 40, a center of 20 is raised to 40 and
            // a center of 280 is pulled back to 260.
            val left = layoutModel.chartContentModel.left + halfLabelWidth
            val right = layoutModel.chartContentModel.right
            // Keep the label inside the chart content horizontally
            val labelCenter = rect.getDrawCoordinate(
                mappers.xMapper.toPixel(index),
                layoutModel.xAxisHeight - rect.height
            ).x.coerceAtLeast(left)
            val labelX = if (labelCenter + halfLabelWidth > right) right - halfLabelWidth else labelCenter
            // The baseline sits textY above the layer bottom, inside the x-axis strip, and is
            // never negative.
            val y = (layoutModel.layerModel.bottom - textY).coerceAtLeast(0F)
            // The background spans from the content bottom to the layer bottom and is one pixel
            // wider than the padded label on each side.
            textPaint.drawBackground(
                canvas,
                RectF(
                    labelX - halfLabelWidth - 1,
                    layoutModel.chartContentModel.bottom,
                    labelX + halfLabelWidth + 1,
                    layoutModel.layerModel.bottom
                )
            )
            textPaint.drawText(canvas, labelX, y, text)
        }
    }
}
