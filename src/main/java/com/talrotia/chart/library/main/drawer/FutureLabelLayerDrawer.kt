/*
 * Draws a row of legend text in the strip between the top of the layer and the top of the chart
 * content, outside the chart area itself. The chart name sits at the left edge, and up to two
 * keyed labels are laid out right to left from near the right edge, each with a coloured block.
 * The text size is chosen once per frame to fit the strip height across the name and every label.
 * Nothing is drawn until both a chart style with a future style and a fitted text size are
 * available.
 */
package com.talrotia.chart.library.main.drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF

import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.component.FutureChartStyle
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.PaintTool
import com.talrotia.chart.library.main.tools.TextRect
import com.talrotia.chart.library.main.tools.TextTool

class FutureLabelLayerDrawer(context: Context) : PlotLayerDrawer<FutureLabelLayerDrawer.ChartLabelData?>(context) {
    override var drawerData: ChartLabelData? = null
    private val fillPaint = PaintTool.createFillPaint(Color.BLACK)
    private val textPaint = TextTool.TextPaint(context, Color.BLACK, 100f)

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        val chartStyle = this.chartStyle ?: return
        val futureChartStyle = chartStyle.futureChartStyle ?: return
        textPaint.setTextColor(futureChartStyle.labelColor)
        clipOutChart(canvas, layoutModel) {
            // Height of the strip above the content; it drives both the text size and the block
            // height.
            val offsetY = (layoutModel.chartContentModel.top - layoutModel.layerModel.top)
            // Right-hand cursor, starting 10 px inside the content's right edge and moved left by
            // each drawn label.
            var offsetX = layoutModel.chartContentModel.right - 10f
            val offsetRect = RectF(
                layoutModel.chartContentModel.left, layoutModel.layerModel.top,
                layoutModel.chartContentModel.right, layoutModel.chartContentModel.top
            )

            // With no data this list is empty, so the size fitting has nothing to measure.
            val labelTexts = drawerData?.run {
                listOf(name) + labels.map { it.label }
            } ?: emptyList()
            // A null result skips all drawing below.
            val rectTextPaint = textPaint.adjustTextSizeByHeight(offsetY,labelTexts, 40f)

            rectTextPaint?.also { rectTextInfo ->
                drawerData?.also { chartLabelData ->
                    val name = chartLabelData.name
                    TextRect(name, rectTextInfo.textPaint).also { textRect ->
                        textRect.getDrawCoordinate(
                            offsetRect.left + textRect.halfWidth,
                            offsetRect.centerY()
                        ).also { point ->
                            canvas.drawText(
                                name, point.x, point.y, rectTextInfo.textPaint
                            )
                        }
                    }
                }


                // The "default" label is drawn first and so sits rightmost; its returned edge
                // becomes the start for the next label.
                drawerData?.also{ chartLabelData ->
                    chartLabelData.labels?.firstOrNull {
                        it.key == "default"
                    }?.takeIf { it.label.isNotEmpty() }?.also {
                        offsetX = internalDrawLabel(futureChartStyle,it,canvas,offsetX,offsetY,offsetRect)
                    }
                }


                // The "index" label goes left of "default", or starts at the right edge when
                // "default" is missing or empty.
                drawerData?.also{ chartLabelData ->
                    chartLabelData.labels?.firstOrNull {
                        it.key == "index"
                    }?.takeIf { it.label.isNotEmpty() }?.also {
                        internalDrawLabel(futureChartStyle,it,canvas,offsetX,offsetY,offsetRect)
                    }
                }
            }

        }
    }

    // Draws the label ending at offsetX with a colour block to its left; returns the right edge for the next label.
    @Suppress("NAME_SHADOWING")
    private fun internalDrawLabel(style: FutureChartStyle, futureLabel: FutureLabel, canvas: Canvas, offsetX: Float, offsetY: Float, offsetRect: RectF): Float{
        // If the style colour for this key is null, the fill paint keeps whatever colour it had
        // last (black at first).
        var offsetX = offsetX

        when(futureLabel.key){
            "default" ->{
                style.futureColor?.also { fillPaint.color = it }
            }
            "index" ->{
                style.indexColor?.also { fillPaint.color = it }
            }
        }

        val textRect = textPaint.getTextRect(futureLabel.label)
        // The block covers the middle third of the strip: with offsetY 30, it runs 10 px below the
        // strip top to 10 px above its bottom.
        val extraY = offsetY/3f
        val top = offsetRect.top + extraY
        val bottom = offsetRect.bottom - extraY
        val textDrawPoint = textRect.getDrawCoordinate(offsetX - textRect.halfWidth, offsetRect.centerY())

        textPaint.drawText(canvas,textDrawPoint.x, textDrawPoint.y,futureLabel.label)
        // With textDrawPoint.x at 470 and halfWidth 30, the block ends at 430, spans 375 to 430,
        // and 355 is returned.
        offsetX = textDrawPoint.x - textRect.halfWidth - 10f
        canvas.drawRect(offsetX - width, top, offsetX, bottom, fillPaint)
        offsetX -= (width + 20f)

        return offsetX
    }

    data class ChartLabelData(val name: String, val labels: List<FutureLabel>)

    /**
     * Only the keys "default" and "index" are drawn, but labels with any key still take part in
     * the text-size fitting.
     */
    data class FutureLabel(val label: String, val key: String)

    companion object {
        /**
         * Width of each colour block; it is also added to the 20 px gap before the next label.
         */
        private const val width = 55f
    }

}
