/*
 * Draws up to four border lines along the edges of the chart content rectangle. postSetChartStyle
 * builds one paint per side from the base style's border settings, and draw strokes a side only
 * when its paint exists. Without a base style the previous paints stay in effect. With a base
 * style but no border style, all four sides become null and no border is drawn.
 */
package com.talrotia.chart.library.main.drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.style.component.LineStyle
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.PaintTool

class BorderLayerDrawer(
    private val context: Context
) : LayerDrawer(context) {

    private var leftBorderPaint: Paint? = null
    private var topBorderPaint: Paint? = null
    private var rightBorderPaint: Paint? = null
    private var bottomBorderPaint: Paint? = null

    override fun postSetChartStyle(chartStyle: ChartStyle) {
        val baseStyle = chartStyle.baseStyle
        if (baseStyle != null) {
            this.leftBorderPaint = createLinePaint(baseStyle.borderStyle?.left)
            this.topBorderPaint = createLinePaint(baseStyle.borderStyle?.top)
            this.rightBorderPaint = createLinePaint(baseStyle.borderStyle?.right)
            this.bottomBorderPaint = createLinePaint(baseStyle.borderStyle?.bottom)
        }
    }

    /**
     * A missing side yields null, which draw treats as "do not draw this edge".
     */
    private fun createLinePaint(style: LineStyle?): Paint? {
        return if (style != null) {
            PaintTool.LinePaintBuilder.build(context) {
                setColor(style.color)
                setPathEffect(style.effect)
                setStrokeWidth(style.lineWidth)
            }
        } else {
            null
        }
    }

    override fun draw(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper
    ) {
        // Each line sits on the matching edge coordinate of the content rectangle. They are drawn
        // left, top, right, bottom, so later lines cover earlier ones where they meet at the
        // corners.
        val contentLayoutModel = layoutModel.chartContentModel
        this.leftBorderPaint?.also {
            drawVerticalLine(canvas, contentLayoutModel.left, layoutModel, it)
        }
        this.topBorderPaint?.also {
            drawHorizontalLine(canvas, contentLayoutModel.top, layoutModel, it)
        }
        this.rightBorderPaint?.also {
            drawVerticalLine(canvas, contentLayoutModel.right, layoutModel, it)
        }
        this.bottomBorderPaint?.also {
            drawHorizontalLine(canvas, contentLayoutModel.bottom, layoutModel, it)
        }
    }

}
