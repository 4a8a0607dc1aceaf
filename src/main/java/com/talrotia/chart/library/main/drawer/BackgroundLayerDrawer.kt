/*
 * Paints the chart backdrop. It fills the whole canvas with the background colour, then the
 * content rectangle with the chart-area colour, then optionally a watermark near the content
 * area's top-right corner, clipped to the chart. Until a style is applied, both paints are white
 * and the watermark is the constructor's default.
 */
package com.talrotia.chart.library.main.drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.PaintTool

class BackgroundLayerDrawer(
    context: Context,
    private val defaultWatermark: Drawable? = null
) : LayerDrawer(context) {

    private val chartContentPaint = PaintTool.createFillPaint(Color.WHITE)
    private val backgroundPaint = PaintTool.createFillPaint(Color.WHITE)

    private var watermarkDrawable: Drawable? = defaultWatermark

    override fun postSetChartStyle(chartStyle: ChartStyle) {
        val baseStyle = chartStyle.baseStyle
        if (baseStyle != null) {
            this.chartContentPaint.color = baseStyle.chartAreaBackgroundColor
            this.backgroundPaint.color = baseStyle.backgroundColor
            // A base style without a watermark clears the default one.
            this.watermarkDrawable = baseStyle.watermarkDrawable
        } else {
            // Without a base style, only the watermark falls back; both paint colours keep their
            // last values.
            this.watermarkDrawable = this.defaultWatermark
        }
    }

    override fun draw(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper
    ) {
        // Background goes first so the watermark lands on top of it.
        drawBackground(canvas, layoutModel)
        drawWatermark(canvas, layoutModel)
    }

    private fun drawBackground(
        canvas: Canvas,
        layoutModel: ChartLayoutModel
    ) {
        canvas.drawColor(backgroundPaint.color)
        canvas.drawRect(layoutModel.chartContentModel.rect, chartContentPaint)
    }

    private fun drawWatermark(
        canvas: Canvas,
        layoutModel: ChartLayoutModel
    ) {
        if (layoutModel.chartLayoutConfig.isShowWatermark) {
            clipChart(canvas, layoutModel) {
                watermarkDrawable?.also { wm ->
                    val width = layoutModel.chartContentModel.width / 3f
                    // The width is a third of the content width, and the height keeps the
                    // drawable's aspect ratio. For content 300 wide and a 200x100 drawable, width
                    // is 100 and height is 50.
                    val height = width / wm.intrinsicWidth * wm.intrinsicHeight
                    val marginRight = layoutModel.chartContentModel.width * 0.1F
                    val marginTop = layoutModel.chartContentModel.height * 0.1F
                    val right = layoutModel.chartContentModel.right.toFloat() - marginRight
                    // The watermark is inset from the right by 10% of the content width and from
                    // the top by 10% of its height. With content spanning 0..300 by 0..200, right
                    // is 270 and top is 20, giving bounds 170,20 to 270,70.
                    val top = layoutModel.chartContentModel.top + marginTop
                    wm.bounds =
                        ChartLayoutModel.LayoutModel(right - width, top, right, top + height).rect
                    wm.draw(canvas)
                }
            }
        }
    }

}
