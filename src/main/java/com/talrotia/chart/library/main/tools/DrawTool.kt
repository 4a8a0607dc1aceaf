/*
 * Draws chart shapes onto an Android Canvas: candlesticks, OHLC bars, polylines, dots, filled
 * areas and shaded bands between two lines. Each method turns data indexes into x pixels through
 * the ChartMapper's xMapper and values into y pixels through its yMapper. Candlesticks, bars and
 * multi-point paths walk only the indexes around the xMapper's value range, and getOrNull drops
 * indexes outside the data list. Lines, dots, bands and areas are built as a ComplexPath, a Path
 * that also keeps its points, so a band or area can be closed by walking a second point list
 * backwards.
 */
package com.talrotia.chart.library.main.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

import com.talrotia.chart.library.data.OriginalChartValues

/**
 * Has no fields: each call builds its own paints and paths, so nothing carries over between draws.
 */
object DrawTool{

    // 畫蠟燭
    @JvmStatic
    fun drawCandleStickShape(context: Context, canvas: Canvas, mapper: ChartMapper, data:List<OriginalChartValues>, lineWidth:Float, upColor:Int, downColor:Int){
        // The result is a half-width, because the body spans centerX ± barWidth.
        var barWidth = mapper.xMapper.run{ getBarWidth(this) }
        // Wick paint; its color is switched per candle below, so one instance serves both
        // directions.
        val linePaint = PaintTool.LinePaintBuilder.build(context) { setColor(upColor) }
        // Rising bodies use a line-style paint with the given stroke width, while falling bodies
        // use the fill paint from createFillPaint.
        val upPaint = PaintTool.LinePaintBuilder.build(context) {
            setColor(upColor)
            setStrokeWidth(lineWidth)
        }
        val downPaint = PaintTool.createFillPaint(downColor)

        // 計算索引
        mapper.xMapper.valueRange.takeIf { it.maxValue.toDouble() > it.minValue.toDouble() }?.let { indexRange ->
            for(index in indexRange.minValue.toInt()..indexRange.maxValue.toInt() + 1){
                //判斷條件
                data.getOrNull( index )?.let { values ->
                    val centerX = mapper.xMapper.toPixel(index)
                    // The loop runs from the truncated minimum to the truncated maximum plus one,
                    // e.g. a range of 3.4..10.7 visits 3..11; an empty or inverted range draws
                    // nothing.
                    val openY = mapper.yMapper.toPixel(values.open)
                    val highY = mapper.yMapper.toPixel(values.high)
                    val lowY = mapper.yMapper.toPixel(values.low)
                    val closeY = mapper.yMapper.toPixel(values.close)

                    var topY:Float
                    var bottomY:Float
                    val usedPaint:Paint

                    // 判斷顏色
                    if(values.open > values.close){
                        // 下跌
                        usedPaint = downPaint
                        linePaint.color = downColor
                        // A falling candle has the higher open, so openY is the body's upper edge;
                        // the wick checks below treat a smaller y pixel as higher.
                        topY = openY
                        bottomY = closeY
                    }else{
                        // 上漲
                        usedPaint = upPaint
                        // Equal open and close land here, so a flat candle gets the rising colors.
                        linePaint.color = upColor
                        topY = closeY
                        bottomY = openY
                    }

                    // 上影線
                    if(highY < topY) canvas.drawLine(centerX, highY, centerX, topY, linePaint)

                    // 下影線
                    if(lowY > bottomY) canvas.drawLine(centerX, lowY, centerX, bottomY, linePaint)

                    // 蠟燭柱
                    canvas.drawRect(centerX - barWidth, bottomY, centerX + barWidth, topY, usedPaint)
                }
            }
        }
    }

    // 畫 OHLC
    @JvmStatic
    fun drawBarShape(context: Context, canvas: Canvas, mapper: ChartMapper, data:List<OriginalChartValues>, upColor:Int, downColor:Int){
        // Same half-width as the candles: the open tick reaches barWidth left of centerX and the
        // close tick barWidth right of it.
        var barWidth = mapper.xMapper.run{ getBarWidth(this) }
        val linePaint = PaintTool.LinePaintBuilder.build(context) { setColor(upColor) }
        // 計算索引
        mapper.xMapper.valueRange.takeIf { it.maxValue.toDouble() > it.minValue.toDouble() }?.let { indexRange ->
            for(index in indexRange.minValue.toInt() .. indexRange.maxValue.toInt() + 1){
                //判斷條件
                data.getOrNull( index )?.let { values ->
                    val centerX = mapper.xMapper.toPixel(index)
                    // Indexes are visited as in drawCandleStickShape; the paint turns downColor
                    // only when open is strictly greater than close.
                    val openY = mapper.yMapper.toPixel(values.open)
                    val highY = mapper.yMapper.toPixel(values.high)
                    val lowY = mapper.yMapper.toPixel(values.low)
                    val closeY = mapper.yMapper.toPixel(values.close)

                    // 判斷顏色
                    linePaint.color =
                        if(values.open > values.close){
                            // 下跌
                            downColor
                        }else{
                            // 上漲
                            upColor
                        }

                    // 最高到最低的垂直線
                    canvas.drawLine(centerX, highY, centerX, lowY, linePaint)

                    // 開盤半線
                    canvas.drawLine(centerX - barWidth, openY, centerX, openY, linePaint)

                    // 收盤半線
                    canvas.drawLine(centerX, closeY, centerX + barWidth, closeY, linePaint)

                }
            }
        }
    }

    /**
     * Builds the polyline for one series and marks whether it collapsed to a single value.
     */
    private fun createPathFromData(mappers: ChartMapper, data:List<Number>): ComplexPath {
        val firstIndex = data.indexOfFirst { !it.toDouble().isNaN()}
        val lastIndex = data.indexOfLast { !it.toDouble().isNaN()}
        val path = ComplexPath()
        // Equal first and last valid indexes mean exactly one non-NaN value; it becomes a vertical
        // segment from its y to the yMapper's pixelRange maximum. Empty or all-NaN data gives -1
        // for both and falls to the else branch, yielding an empty path.
        if(firstIndex == lastIndex && firstIndex != -1){
            data.getOrNull(firstIndex)?.let { value ->
                val x = mappers.xMapper.toPixel(firstIndex)
                val y = mappers.yMapper.toPixel(value)
                path.reset()
                path.moveTo(x, y)
                path.lineTo(x, mappers.yMapper.pixelRange.maxValue.toFloat())
                path.isSingleLine = true
            }
        }else{
            mappers.xMapper.valueRange.takeIf { it.maxValue.toDouble() > it.minValue.toDouble() }?.let { indexRange ->
                val startIndex = (indexRange.minValue.toDouble() - 1.5).toInt()
                val endIndex = (indexRange.maxValue.toDouble() + 1.5).toInt()
                path.reset()
                // 已加入路徑的點數
                var pointCount = 0
                for(index in startIndex .. endIndex + 1){
                    // Only Double NaN is skipped here; a skipped index adds no point, so the next
                    // valid point is joined straight to the previous one and gaps are bridged.
                    data.getOrNull( index )?.takeIf {
                        val checkNan = it is Double && it.isNaN()
                        !checkNan
                    }?.let { values ->
                        val x = mappers.xMapper.toPixel(index)
                        val y = mappers.yMapper.toPixel(values)
                        // pointCount counts accepted points, not loop steps, so the first valid
                        // value starts the contour.
                        if(pointCount == 0) path.moveTo(x, y)
                        else path.lineTo(x, y)
                        pointCount++
                    }
                }
                // With an empty or inverted x range the path stays empty, which callers detect
                // through firstOrNull.
                path.isSingleLine = false
            }
        }
        return path
    }

    /**
     * Horizontal line at pixel height pY across the xMapper's full pixel range, used for fixed
     * benchmark levels.
     */
    @JvmStatic
    fun createPathFromData(mapper: ChartMapper, pY:Float) = ComplexPath().apply {
        val pixelRange = mapper.xMapper.pixelRange
        moveTo(pixelRange.minValue.toFloat(), pY)
        lineTo(pixelRange.maxValue.toFloat(), pY)
    }

    //折線
    @JvmStatic
    fun drawLineShape(canvas: Canvas, mapper: ChartMapper, data:List<Number>, linePaint:Paint) {
        canvas.drawPath(createPathFromData(mapper, data), linePaint)
    }

    @JvmStatic
    fun drawDottedLineShape(canvas: Canvas, mapper: ChartMapper, data:List<Number>, radius:Float, dotPaint:Paint){
        // Dots come from the recorded points, so a single-value series yields two dots: the value
        // and the foot of its vertical segment.
        val path = createPathFromData(mapper, data)
        path.getPoints().forEach { point ->
            canvas.drawCircle(point.x, point.y, radius, dotPaint)
        }
    }


    @JvmStatic
    fun drawBBTiTunnelShape(canvas: Canvas, mappers: ChartMapper, upperData:List<Number>, lowerData:List<Number>, linePaint:Paint, tunnelPaint:Paint){
        val upperPath = createPathFromData(mappers, upperData)
        val lowerPath = createPathFromData(mappers, lowerData)
        drawTunnelWithPaths(canvas, upperPath, lowerPath, linePaint, tunnelPaint)
    }

    @JvmStatic
    fun drawRSITiTunnelShape(canvas: Canvas, mappers: ChartMapper, benchmark1:Double, benchmark2:Double, benchmarkPaint:Paint, benchmark50Paint:Paint, tunnelPaint:Paint){
        // The 50 line is drawn first, so the band fill is painted over it wherever benchmark1 and
        // benchmark2 enclose that level.
        var path = createPathFromData(mappers, mappers.yMapper.toPixel(50.0))
        canvas.drawPath(path, benchmark50Paint)
        val upperPath = createPathFromData(mappers, mappers.yMapper.toPixel(benchmark1))
        val lowerPath = createPathFromData(mappers, mappers.yMapper.toPixel(benchmark2))
        drawTunnelWithPaths(canvas, upperPath, lowerPath, benchmarkPaint, tunnelPaint)
    }

    @JvmStatic
    private fun drawTunnelWithPaths(canvas: Canvas, upperPath: ComplexPath, lowerPath: ComplexPath, linePaint:Paint, tunnelPath:Paint){
        // The fill goes first so both outlines stay on top; joinPath runs along upperPath and back
        // through lowerPath's points in reverse, closing one polygon between them.
        canvas.drawPath(upperPath.joinPath(lowerPath), tunnelPath)
        canvas.drawPath(upperPath, linePaint)
        canvas.drawPath(lowerPath, linePaint)
    }

    /**
     * Vertical linear gradient from the first color at the top to the last at the bottom, usable
     * as the fillDrawable of drawGradientAreaShape.
     */
    @JvmStatic
    fun createGradientDrawable(colors:List<Int>) = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors.toIntArray()).apply {
        gradientType = GradientDrawable.LINEAR_GRADIENT
        shape = GradientDrawable.RECTANGLE
    }

    //面積
    @JvmStatic
    fun drawGradientAreaShape(context:Context, canvas: Canvas, mapper: ChartMapper, data:List<Number>, singleLineColor:Int, linePaint:Paint?, fillDrawable:Drawable?){
        internalDrawAreaShape(context, canvas, mapper, data, singleLineColor, linePaint) { c, fillPath ->
            val checkPoint = c.save()
            c.clipPath(fillPath)
            fillDrawable?.draw(c)
            c.restoreToCount(checkPoint)
        }
    }

    //面積
    @JvmStatic
    fun drawAreaShape(context:Context, canvas: Canvas, mapper: ChartMapper, data:List<Number>, singleLineColor:Int, linePaint:Paint, fillPaint:Paint){
        internalDrawAreaShape(context, canvas, mapper, data, singleLineColor, linePaint) { c, fillPath ->
            c.drawPath(fillPath, fillPaint)
        }
    }

    @JvmStatic
    private fun internalDrawAreaShape(context:Context, canvas: Canvas, mapper: ChartMapper, data:List<Number>, singleLineColor:Int, linePaint:Paint?, drawFilledAreaCallback:(c:Canvas, path:Path)->Unit) {
        if( data.isEmpty() ) return
        val path = createPathFromData(mapper, data)
        // path转为一条直线绘制
        if (path.isSingleLine) {
            // A lone value has no area, so its vertical segment is drawn with a fresh paint in
            // singleLineColor and neither fill nor linePaint is used.
            val singleLinePaint = PaintTool.LinePaintBuilder.build(context) { setColor(singleLineColor) }
            canvas.drawPath(path, singleLinePaint)
        } else if (path.firstOrNull() != null) {
            // basePath holds two points at the pixel-range bottom under the first and last points;
            // joined in reverse, the outline runs along the data, down, back along the bottom and
            // closes. The firstOrNull check guards basePath, whose first() and last() throw on an
            // empty path.
            val fillPath = path.joinPath(path.basePath(mapper.yMapper.pixelRange.maxValue.toFloat()))
            drawFilledAreaCallback.invoke(canvas, fillPath)
            // 绘制折线
            linePaint?.let { canvas.drawPath(path, linePaint) }
        }

    }

    /***
     * 獲取 BarChart 等寬度柱狀圖的柱子的寬度。
     */
    @JvmStatic
    fun getBarWidth(xMapper:NumberAxisMapper, widthPercent:Float = 0.4f, minWidth:Float = 2f):Float{
        // Pixel distance between neighbouring indexes minus a one-pixel gap, never negative; e.g.
        // 21 px apart gives space 20 and barWidth 8, while 5 px apart gives 1.6, raised to
        // minWidth 2.
        val space = (xMapper.toPixel(1) - xMapper.toPixel(0) - 1).coerceAtLeast(0f)
        val barWidth = space * widthPercent
        return barWidth.coerceAtLeast(minWidth)
    }

    /**
     * Converts dp to pixels with the display density, e.g. 10 at density 2 gives 20.
     */
    @JvmStatic
    fun toDP(value:Float, context:Context) =  TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        context.resources.displayMetrics)

    /**
     * Like toDP but also applies the user's font scale.
     */
    @JvmStatic
    fun toSP(value:Float, context:Context) =  TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        value,
        context.resources.displayMetrics)

    /**
     * A Path that also records every point passed to moveTo and lineTo, so the geometry can be
     * read back or walked in reverse.
     */
    class ComplexPath(vararg _points:PointF = arrayOf()) : Path(){
        // Set by createPathFromData when a series has one valid value, so callers draw it as a
        // segment instead of an area.
        var isSingleLine:Boolean = false

        private val points = arrayListOf<PointF>()

        // Constructor points are only recorded, not added to the Path geometry, so basePath's
        // result draws nothing alone and serves only as a point list for joinPath.
        init {
            points.clear()
            points.addAll(_points)
        }

        // set copies the geometry but not the recorded list, so the new path's getPoints holds
        // only the argument's points in reverse.
        fun joinPath(path: ComplexPath) = ComplexPath().also { new ->
            new.set(this)
            path.getPoints().reversed().forEach {
                new.lineTo(it.x, it.y)
            }
            new.close()
        }

        override fun moveTo(x: Float, y: Float) {
            points.add(PointF(x, y))
            super.moveTo(x, y)
        }

        override fun lineTo(x: Float, y: Float) {
            points.add(PointF(x, y))
            super.lineTo(x, y)
        }

        // Clearing both keeps the point list in step with the geometry.
        override fun reset() {
            points.clear()
            super.reset()
        }

        // first and last throw on an empty path; the OrNull forms return null instead.
        fun first() = points.first()
        fun firstOrNull() = points.firstOrNull()
        fun last() = points.last()
        fun lastOrNull() = points.lastOrNull()
        fun basePath(yBottom:Float) = ComplexPath(PointF(first().x, yBottom), PointF(last().x, yBottom))
        // Returns a new list, so callers cannot change the recorded sequence, though the PointF
        // objects are shared.
        fun getPoints() = points.toList()

    }
}
