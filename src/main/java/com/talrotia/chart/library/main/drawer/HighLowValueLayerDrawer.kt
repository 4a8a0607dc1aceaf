/*
 * Marks the highest and lowest visible data points with a small circle and a formatted value,
 * clipped to the chart area. The draw pass reads the filtered data map, asks the range tool for
 * the (index, value) pair of the extreme on each side, and places each label beside its point.
 * Labels are kept inside the content bounds. The base text and line paints are copied on every
 * draw, so high and low styles never change the shared paints. A separate measurement helper
 * reports how much height such a label needs, or zero when the feature is off.
 */
package com.talrotia.chart.library.main.drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.config.Shape
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.PaintTool
import com.talrotia.chart.library.main.tools.RangeTool
import com.talrotia.chart.library.main.tools.TextTool

import java.text.DecimalFormat

class HighLowValueLayerDrawer(private val context: Context) : LayerDrawer(context) {

    /**
     * Source of the points; only the default chart's filtered data map is searched.
     */
    var chartData: ChartDataContainer? = null
    var isDrawHighLowValues: Boolean = false
    var shape: Shape = Shape.CANDLE_STICK
    /**
     * DecimalFormat pattern used both for drawn labels and for height measurement, so the two stay
     * consistent.
     */
    var numberFormat: String = "#,##0.000"
    private val indicatorPaint = PaintTool.LinePaintBuilder.build(context)
    private val textPaint =  TextTool.TextPaint(context, Color.GREEN)

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        clipChart(canvas, layoutModel) {

            if(isDrawHighLowValues && chartData != null){
                chartData?.defaultChartData?.filteredChartData?.chartDataMap?.values?.toList()?.also {chartDataList ->
                    val xAxisMapper = mappers.xMapper
                    // True for AREA and LINE shapes and false for candle sticks and any other
                    // shape; passed unchanged to both range searches.
                    val needHalfLastSegment = shape == Shape.AREA || shape == Shape.LINE
                    // The radius is set in dp and converted to pixels here, so its pixel size
                    // depends on screen density.
                    val radius = DrawTool.toDP(highLowIndicatorRadius, context)



                    // The pair's first element is the x index and its second is the value; a null
                    // result skips that marker.
                    RangeTool.findOriginalChartValueWithMaxValue(xAxisMapper,chartDataList, needHalfLastSegment).also { maxValueInfo ->
                        if(maxValueInfo != null){
                            drawMaxValue(canvas,layoutModel,mappers,maxValueInfo.first.toDouble(),maxValueInfo.second.toDouble(),radius)
                        }

                    }

                    RangeTool.findOriginalChartValueWithMinValue(xAxisMapper,chartDataList, needHalfLastSegment).also { minValueInfo ->
                        if(minValueInfo != null){
                            drawMinValue(canvas,layoutModel,mappers,minValueInfo.first.toDouble(),minValueInfo.second.toDouble(),radius)
                        }
                    }
                }
            }

        }

    }

    private fun drawMinValue(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper, index: Double, value: Double, radius: Float){
        internalDrawValue(canvas,layoutModel,mappers,index,value,radius,false)
    }

    private fun drawMaxValue(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper, index: Double, value: Double, radius: Float){
        internalDrawValue(canvas,layoutModel,mappers,index,value,radius,true)
    }

    private fun internalDrawValue(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper, index: Double, value: Double, radius: Float, isHigh: Boolean){
        // Copied so the high or low text style applies only to this label; with no indicator
        // style, null is passed.
        val textPaint = textPaint.copy().apply {
            setTextStyle(chartStyle?.baseStyle?.highLowIndicatorStyle?.let { if(isHigh) it.highValueTextStyle else it.lowValueTextStyle })
        }

        val indicatorPaint = Paint(indicatorPaint).apply {
            chartStyle?.baseStyle?.highLowIndicatorStyle?.also {
                color = if(isHigh) it.highValueIndicatorColor else it.lowValueIndicatorColor
            }
        }

        val decimalFormat = DecimalFormat(numberFormat)
        // DecimalFormat uses the default locale's symbols; with the default pattern, 1234.5
        // formats as "1,234.500" in an English locale.
        val text = decimalFormat.format(value)

        val textRect = textPaint.getTextRect(text)
        val indicatorX = mappers.xMapper.toPixel(index)
        val indicatorY = mappers.yMapper.toPixel(value)

        val adjustPointPosition = textRect.getDrawCoordinate(indicatorX, indicatorY)


        // Places the text to the right of the point, clear of the circle by the radius.
        var textPointX: Float = adjustPointPosition.x + textRect.halfWidth + radius
        if(textPointX + textRect.halfWidth > layoutModel.chartContentModel.right){
            // Pulls the text back inside the right edge, but never past the mirrored left-hand
            // position; with right 1000, x 980, halfWidth 40 and radius 6, this yields max(954,
            // 934) = 954.
            textPointX = (layoutModel.chartContentModel.right - textRect.halfWidth - radius).coerceAtLeast( adjustPointPosition.x - textRect.halfWidth - radius )
        }

        // High labels go one text height above the point and low labels one below, never higher
        // than one text height under the content top.
        var textPointY: Float = (adjustPointPosition.y + if(isHigh) -textRect.height  else textRect.height).coerceAtLeast(layoutModel.chartContentModel.top + textRect.height)
        if(textPointY > layoutModel.chartContentModel.bottom){
            textPointY = layoutModel.chartContentModel.bottom
        }
        // With a radius of 6 px this adds −1, so high labels move up 1 px and low labels move down
        // 1 px; radii under 5 reverse the direction.
        textPointY += if(isHigh) (5f - radius)  else -(5f - radius)



        canvas.drawCircle(indicatorX, indicatorY, radius, indicatorPaint)


        // The background, padded by 8, is drawn before the text so the text stays on top.
        textPaint.drawBackground(canvas,textPointX,textPointY,textRect, 8f)
        textPaint.drawText(canvas,textPointX,textPointY,text)
    }

    fun calculateLabelHeight(maxHeight: Float): Float{
        var height = 0f
        if(isDrawHighLowValues){
            val decimalFormat = DecimalFormat(numberFormat)
            // Zero formatted with the pattern serves as the sample for measuring; the unfitted
            // rectangle is used when fitting returns null.
            val text = decimalFormat.format(0.0)
            val rectTextPaint = textPaint.adjustTextSizeByHeight(maxHeight, listOf(text))
            val textRect = rectTextPaint ?: textPaint.getTextRect(text)
            height += textRect.height
        }
        return height
    }

    companion object {
        private const val highLowIndicatorRadius = 3f
    }
}
