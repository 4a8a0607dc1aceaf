/*
 * Shows the previous close line only when isNightMarketChart is set; otherwise config returns a
 * default ValueRange and draw does nothing. The line color becomes the future style's index color,
 * applied after the base class has set up its own style, so it overrides the base color.
 */
package com.talrotia.chart.library.main.drawer.future

import android.content.Context
import android.graphics.Canvas
import com.talrotia.chart.library.main.drawer.PreviousCloseLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.NumberAxisMapper
import com.talrotia.chart.library.main.tools.ValueRange

internal class FuturePreviousCloseLayerDrawer(context: Context) : PreviousCloseLayerDrawer(context) {

    /**
     * Read on every config and draw call, so changing it takes effect on the next layout pass.
     */
    var isNightMarketChart = false

    override fun postSetChartStyle(chartStyle: ChartStyle) {
        super.postSetChartStyle(chartStyle)
        chartStyle.futureChartStyle?.let { style ->
            linePaint.color = style.indexColor
        }
    }

    override fun config(xMapper: NumberAxisMapper): ValueRange {
        // When hidden, a default ValueRange stands in for the base range instead of the previous
        // close value.
        return if (isNightMarketChart) super.config(xMapper) else ValueRange()
    }

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        if (isNightMarketChart) {
            super.draw(canvas, layoutModel, mappers)
        }
    }
}
