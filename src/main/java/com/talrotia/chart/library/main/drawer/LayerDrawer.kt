/*
 * Base class for chart layers. Subclasses implement draw, may react to a style through
 * postSetChartStyle, and wrap their drawing in clipChart or clipOutChart to keep it inside or
 * outside the chart content rectangle. Both helpers save the canvas, apply the clip, run the block
 * with any exception caught and logged, then restore to the saved count. This keeps clip state
 * from reaching later layers, even when drawing fails.
 */
package com.talrotia.chart.library.main.drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Region
import android.os.Build

import com.talrotia.chart.library.main.LogUtil
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.ChartMapper

/**
 * Draw to display the layer that is owned the other layers.
 *
 */
abstract class LayerDrawer(context: Context) {

    private val logBuilder = LogUtil.Builder("LayerDrawer")

    abstract fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper)

    var chartStyle: ChartStyle? = null
        set(value) {
            // Assigning null stores it without calling postSetChartStyle, so subclasses keep
            // whatever they built from the earlier style.
            field = value
            if (value != null) {
                postSetChartStyle(value)
            }
        }

    protected open fun postSetChartStyle(chartStyle: ChartStyle) {}

    protected fun clipChart(
        canvas: Canvas, layoutModel: ChartLayoutModel, block: (() -> Unit)? = null,
    ) {
        // Restoring to this count undoes this clip, along with any unbalanced saves made inside
        // the block.
        val count = canvas.save()
        canvas.clipRect(layoutModel.chartContentModel.rect)
        // runCatching catches any Throwable, so a failing layer logs its message instead of ending
        // the whole draw pass.
        runCatching {
            block?.let { it() }
        }.onFailure {
            logBuilder.tag("clipChart_exception").e(it.localizedMessage ?: "UnknownError")
        }
        canvas.restoreToCount(count)
    }

    protected fun clipOutChart(
        canvas: Canvas, layoutModel: ChartLayoutModel, block: (() -> Unit)? = null,
    ) {

        val count = canvas.save()

        // clipOutRect exists from API 26; older versions get the same exclusion with a DIFFERENCE
        // clip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutRect(layoutModel.chartContentModel.rect)
        } else {
            canvas.clipRect(layoutModel.chartContentModel.rect, Region.Op.DIFFERENCE)
        }

        runCatching {
            block?.let { it() }
        }.onFailure {
            logBuilder.tag("clipOutChart_exception").e(it.localizedMessage ?: "UnknownError")
        }

        canvas.restoreToCount(count)
    }
}
