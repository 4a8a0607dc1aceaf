/*
 * Draws the y-axis value labels. Only values flagged isDrawLabel are kept, and one text size is
 * chosen so they fit yAxisWidth and a share of yAxisHeight. Each label is placed at its value's
 * pixel from yMapper, against the left or right edge of the axis strip depending on
 * isUseRightTextAlign. A background rectangle padded by widthThreshold is drawn under the text.
 */
package com.talrotia.chart.library.main.drawer.axis

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF

import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.model.YAxisValue
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.TextTool

internal class YAxisLayerDrawer(context: Context) {

    val textPaint = TextTool.TextPaint(context)

    fun drawAxisLabels(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        yAxisValues: List<YAxisValue>
    ) {
        val filterValues = yAxisValues.filter { it.isDrawLabel }
        // Height allowed per label is 70% of an equal share. For example, 500 px and 5 labels give
        // 70 px. coerceAtLeast(1) avoids dividing by zero, and the loop then has nothing to draw.
        val axisHeight = layoutModel.yAxisHeight.toFloat() / filterValues.size.coerceAtLeast(1) * 0.7f
        textPaint.adjustYAxisTextSizeByDimension(layoutModel.yAxisWidth, axisHeight, filterValues)

        for (yAxisValueData in filterValues) {
            val (value, text) = yAxisValueData
            val textRect = textPaint.getTextRect(text)
            // Distance from the strip edge to the label centre, so the label's near edge sits
            // widthThreshold inside the strip.
            val textPadding = textRect.halfWidth + widthThreshold
            val pixel = textRect.getDrawCoordinate(
                if (layoutModel.chartLayoutConfig.isUseRightTextAlign) {
                    layoutModel.yAxisEnd - textPadding
                } else {
                    layoutModel.yAxisStart + textPadding
                },
                mappers.yMapper.toPixel(value)
            )
            val y = layoutModel.chartContentModel.let {
                // The baseline stays at least text height plus 8 px below the content top and at
                // most 8 px above its bottom. When the content is too short for both, the bottom
                // rule wins.
                var finalY: Float = pixel.y.coerceAtLeast(it.top + textRect.height + widthThreshold)
                if (finalY + widthThreshold > it.bottom) {
                    finalY = it.bottom - widthThreshold
                }
                finalY
            }
            // The background spans text width plus 16 px from the aligned strip edge, and from 8
            // px above the text top to 8 px below the baseline.
            textPaint.drawBackground(
                canvas = canvas,
                rectF = RectF(
                    if (layoutModel.chartLayoutConfig.isUseRightTextAlign) {
                        layoutModel.yAxisEnd - textRect.width - widthThreshold * 2
                    } else {
                        layoutModel.yAxisStart
                    },
                    y - textRect.height - widthThreshold,
                    if (layoutModel.chartLayoutConfig.isUseRightTextAlign) {
                        layoutModel.yAxisEnd
                    } else {
                        layoutModel.yAxisStart + textRect.width + widthThreshold * 2
                    }, y + widthThreshold
                ),
            )
            // x is the unclamped centre from getDrawCoordinate, while y is the clamped baseline.
            textPaint.drawText(canvas = canvas, x = pixel.x, y = y, s = text)
        }
    }

    companion object {

        /**
         * Padding in pixels used around y labels and their backgrounds.
         */
        private const val widthThreshold = 8f
    }
}
