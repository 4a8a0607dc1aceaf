/*
 * Draws vertical grid lines at x-index positions unless the layout config turns them off. With a
 * display-time list, each flagged entry is drawn at its list index. Without one, the spacing comes
 * from xMapper's visible value range, capped at the last index of the filtered chart data. Null
 * chart data or null filtered data draws nothing.
 */
package com.talrotia.chart.library.main.drawer.grid_line

import android.graphics.Canvas
import android.graphics.Paint
import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.config.DisplayTime
import com.talrotia.chart.library.main.drawer.drawVerticalLine
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.round

internal class VerticalGridLineLayerDrawer {

    fun drawGridLine(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        chartData: ChartDataContainer?,
        displayTimeList: List<DisplayTime>,
        linePaint: Paint
    ) {
        if (!layoutModel.chartLayoutConfig.isShowVerticalGridLine) return

        if (displayTimeList.isNotEmpty()) {
            internalDrawVerticalGridLineWithDisplayTime(
                canvas,
                layoutModel,
                mappers,
                displayTimeList,
                linePaint
            )
        } else {
            internalDrawVerticalGridLineWithoutDisplayTime(
                canvas,
                layoutModel,
                mappers,
                chartData,
                linePaint
            )
        }
    }

    private fun internalDrawVerticalGridLineWithDisplayTime(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        displayTimeList: List<DisplayTime>,
        linePaint: Paint
    ) {
        synchronized(displayTimeList) {
            // A snapshot copy is iterated while the lock is held.
            displayTimeList.toList().forEachIndexed { index, displayTime ->
                if (displayTime.isDrawGridLine) {
                    // The line's position is the entry's index in the list, not any time value it
                    // holds.
                    drawVerticalLine(
                        canvas,
                        mappers.xMapper.toPixel(index), layoutModel, linePaint
                    )
                }
            }
        }
    }

    private fun internalDrawVerticalGridLineWithoutDisplayTime(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        chartData: ChartDataContainer?,
        linePaint: Paint
    ) {
        (chartData
            ?.defaultChartData
            ?.filteredChartData
            ?.let {
                // This works in index space: min and max bound the visible x range.
                with(mappers.xMapper.valueRange) {
                    val min = minValue.toDouble()
                    // This caps max at the last data index. For example, 10 items with maxValue 20
                    // give max 9.
                    val max = min(it.size - 1.0, maxValue.toDouble())
                    // Spacing that splits the visible range into about three parts
                    val step = round((max - min).coerceAtLeast(0.0).div(3)).toInt()
                    // A visible span of 1.5 or less makes step round to 0, so only the single
                    // fallback line is drawn.
                    if (step > 0) {
                        // Lines go on indices divisible by step, not indices offset from min. For
                        // example, min 2 and max 11 give step 3, which draws lines at 3, 6 and 9.
                        // A negative min starts the loop at 0.
                        for (i in floor(min).toInt().coerceAtLeast(0)..ceil(max).toInt()) {
                            if (i % step == 0) {
                                drawVerticalLine(
                                    canvas,
                                    mappers.xMapper.toPixel(i),
                                    layoutModel, linePaint
                                )
                            }
                        }

                    } else {
                        // The fallback always draws at index 0, whatever range is visible.
                        drawVerticalLine(
                            canvas,
                            mappers.xMapper.toPixel(0),
                            layoutModel, linePaint
                        )
                    }
                }
            })
    }
}
