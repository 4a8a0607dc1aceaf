/*
 * Draws horizontal grid lines unless the layout config turns them off. Each y-axis value flagged
 * isDrawGridLine is mapped to a pixel by yMapper, and that pixel is clamped between the content
 * top and bottom. When the value list is empty and the default flag is set, evenly spaced rows
 * across yMapper's pixel range are drawn instead.
 */
package com.talrotia.chart.library.main.drawer.grid_line

import android.graphics.Canvas
import android.graphics.Paint
import com.talrotia.chart.library.main.drawer.drawHorizontalLine
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.model.YAxisValue
import com.talrotia.chart.library.main.tools.ChartMapper

internal class HorizontalGridLineLayerDrawer {

    fun drawGridLine(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        formattedYAxisValues: List<YAxisValue>,
        rowSize: Int,
        isDrawDefaultGridLine: Boolean,
        linePaint: Paint
    ) {
        if (!layoutModel.chartLayoutConfig.isShowHorizontalGridLine) return
        // The lock only guards the iteration if writers to this list synchronize on the same
        // object.
        synchronized(formattedYAxisValues) {
            // A non-empty list takes this branch even when no value is flagged, so the fallback
            // rows appear only for an empty list.
            formattedYAxisValues.takeIf { it.isNotEmpty() }?.let { values ->
                values.filter { it.isDrawGridLine }.forEach { yAxisValue ->
                    drawHorizontalLine(
                        canvas,
                        mappers.yMapper.toPixel(yAxisValue.value)
                            .coerceIn(
                                layoutModel.chartContentModel.top,
                                layoutModel.chartContentModel.bottom
                            ),
                        layoutModel,
                        linePaint
                    )
                }
            } ?: run {
                // No axis values: draw evenly spaced rows across the pixel range
                if (isDrawDefaultGridLine) {
                    // For example, a pixel-range diff of 400 with rowSize 4 gives hDiff 100. Lines
                    // then fall at min, min + 100, and so on up to min + 400.
                    val hDiff = mappers.yMapper.pixelRange.diff / rowSize
                    for (i in 0..rowSize) {
                        // Each row is kept no lower than 5 pixels above the content bottom, so the
                        // last row does not sit on the bottom edge.
                        val pixel = (mappers.yMapper.pixelRange.minValue.toDouble() + i * hDiff).toFloat()
                            .coerceAtMost(layoutModel.chartContentModel.bottom - 5)
                        drawHorizontalLine(
                            canvas,
                            pixel,
                            layoutModel,
                            linePaint
                        )
                    }
                }
            }
        }
    }
}
