/*
 * Draws the horizontal crosshair line and its value label on the y axis for each y value it is
 * given, skipping NaN. setChartStyle replaces the line paint and sets the text style, and both
 * drawLine and drawLabel use whatever paints are current. Values are converted to pixels through
 * mappers.yMapper. The label is shrunk to fit the axis width and clamped to stay inside the chart
 * content area.
 */
package com.talrotia.chart.library.main.drawer.cross_value

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF

import com.talrotia.chart.library.main.drawer.drawHorizontalLine
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.component.CrossValueStyle
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.PaintTool
import com.talrotia.chart.library.main.tools.TextTool

internal class HorizontalCrossValueLayerDrawer(
    private val context: Context
) {
    companion object {
        /**
         * Pixel padding used for the label's width margin, its horizontal inset from the axis
         * edge, and its vertical clamping and background padding.
         */
        private const val widthThreshold = 8f
    }

    /**
     * Red is used only until setChartStyle receives a non-null lineStyle.
     */
    private var linePaint = PaintTool.LinePaintBuilder.build(context = context) {
        setColor(Color.RED)
    }
    private val textPaint = TextTool.TextPaint(context)
    /**
     * The text style is set even when style is null. The line paint is rebuilt only when a
     * lineStyle is present, so a null style keeps the previous line paint.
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
        yList: List<Double>
    ) {
        // Each non-NaN value gets its own full-width line, so a list of several values draws
        // several lines.
        yList.filter { !it.isNaN() }.forEach { y ->
            drawHorizontalLine(canvas, mappers.yMapper.toPixel(y), layoutModel, linePaint)
        }
    }

    fun drawLabel(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        yList: List<Double>,
        onFormatValue: (Double) -> String
    ) {
        yList.filter { !it.isNaN() }.forEach { y ->
            internalDrawLabel(canvas, layoutModel, mappers, y, onFormatValue)
        }
    }

    private fun internalDrawLabel(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        y: Double,
        onFormatValue: (Double) -> String
    ) {
        // This repeats drawLabel's NaN check. No label is drawn when the y axis is hidden.
        if (y.isNaN() || !layoutModel.chartLayoutConfig.isShowYAxis) return
        val preText = onFormatValue(y)
        // Fits the text into the axis width minus 8px. A null result means no size fits, and the
        // label is skipped.
        val textRect = textPaint.adjustTextSizeByWidth(
            layoutModel.yAxisWidth - widthThreshold,
            listOf(preText)
        ) ?: return
        // With right alignment, the centre sits half a text width plus 8px in from yAxisEnd. For
        // example, yAxisEnd 100 and halfWidth 20 give an x of 72.
        val drawCoordinate = textRect.getDrawCoordinate(
            when (layoutModel.chartLayoutConfig.isUseRightTextAlign) {
                true -> layoutModel.yAxisEnd - textRect.halfWidth - widthThreshold
                else -> layoutModel.yAxisStart + textRect.halfWidth + widthThreshold
            },
            mappers.yMapper.toPixel(y)
        )
        val chartContentModel = layoutModel.chartContentModel
        // Keep the label inside the chart content area
        val top = drawCoordinate.y.coerceAtLeast(
            chartContentModel.top + textRect.height + widthThreshold
        )
        // When the text line plus 8px would pass the content bottom, the line is pinned 8px above
        // it. For example, with content bottom 500, a top of 495 gives 503, which exceeds 500, so
        // bottom becomes 492.
        val bottom = top
            .takeUnless { it + widthThreshold > chartContentModel.bottom }
            ?: (chartContentModel.bottom - widthThreshold)
        // The background spans the whole y-axis width and extends 8px above the text height and
        // 8px below the text line.
        val bgRect = RectF(
            layoutModel.yAxisStart,
            bottom - textRect.height - widthThreshold,
            layoutModel.yAxisEnd,
            bottom + widthThreshold
        )
        textPaint.drawBackground(
            canvas = canvas, rectF = bgRect
        )
        textPaint.drawText(
            canvas = canvas,
            x = drawCoordinate.x,
            y = bottom,
            s = preText
        )
    }

}
