/*
 * Draws a compact price chart as a custom View. It can show candle sticks, bars, a close-price
 * line or a gradient-filled close-price area, with an optional dashed previous-close line and
 * optional start and end date labels under the plot. Data setters copy the display-time list and
 * let the ChartDataContainer refilter to it. They then pull the filtered values into dataList and
 * recompute the vertical range. xMapper maps slot indexes 0..displayTimeList.size and yMapper maps
 * prices onto pixel ranges taken from rect, which onLayoutChange sizes to the view. onDraw paints
 * the background, data, labels and previous-close line in that order.
 */
package com.talrotia.chart.library.main.light_weight_chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.OriginalChartValues
import com.talrotia.chart.library.data.config.DisplayTime
import com.talrotia.chart.library.data.config.Shape
import com.talrotia.chart.library.main.R
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.HorizontalMapper
import com.talrotia.chart.library.main.tools.RangeTool
import com.talrotia.chart.library.main.tools.ValueRange
import com.talrotia.chart.library.main.tools.VerticalMapper
import kotlin.math.absoluteValue

/**
 * The constructor overloads let the view be created from code or inflated from XML, and the
 * attribute set feeds initAttributes.
 */
class LightweightSmallChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), View.OnLayoutChangeListener {

    /**
     * Fallback values used both for the initial field values and as defaults when an XML attribute
     * is absent.
     */
    companion object {
        private const val defaultUpColor: Int = Color.GREEN
        private const val defaultDownColor: Int = Color.RED
        private const val defaultBackgroundColor: Int = Color.TRANSPARENT
        private const val defaultDefaultColor: Int = Color.BLACK
        private const val defaultXAxisTextColor: Int = Color.DKGRAY
        private val defaultShape: Shape = Shape.AREA
        private const val defaultShowXAxis: Boolean = false
        private const val defaultUseOffsetRange: Boolean = true
    }

    /**
     * The dp sizes below are converted to pixels once, using the display density of the
     * constructing context; 8dp at density 2 gives 16px.
     */
    private val defaultXAxisTextSize: Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
        )

    /**
     * Gap between a label's outer edge and the left or right edge of rect.
     */
    private val xAxisTextWidthPadding: Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics
        )

    private val defaultLineWidth: Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics
        )

    private val defaultPreviousCloseLineWidth: Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1.5f, context.resources.displayMetrics
        )

    /**
     * Only fills rect, so the background covers exactly the laid-out area.
     */
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = defaultBackgroundColor
    }

    /**
     * Shared by the line and area shapes; its color is overwritten with statusColor before each of
     * those draws.
     */
    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = defaultLineWidth
    }

    private val xAxisTextPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = defaultXAxisTextSize
    }

    /**
     * Dashed with 15px on and 15px off, starting 10px into the pattern.
     */
    private val previousClosePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = defaultPreviousCloseLineWidth
        pathEffect = DashPathEffect(floatArrayOf(15f, 15f), 10f)
    }

    /**
     * Each read builds a new ChartMapper from the current xMapper and yMapper, so pixel and value
     * ranges set later are seen by the next draw.
     */
    private val chartMapper: ChartMapper
        get(): ChartMapper {return ChartMapper(this.xMapper, this.yMapper)}

    private var shape: Shape = defaultShape
    @ColorInt private var upColor: Int = defaultUpColor
    @ColorInt private var downColor: Int = defaultDownColor
    @ColorInt private var defaultColor: Int = defaultDefaultColor
    @ColorInt private var xAxisTextColor: Int = defaultXAxisTextColor
    /**
     * Used by the line and area shapes and the previous-close line. It is recomputed only in
     * setStatus, so color setters take effect here only after setStatus is called again.
     */
    @ColorInt private var statusColor: Int = defaultDefaultColor

    private var lineWidth: Float = defaultLineWidth
    private var previousCloseLineWidth: Float = defaultPreviousCloseLineWidth
    /**
     * When true, refreshVerticalRange pads the price range above and below the data.
     */
    private var isUseOffsetRange: Boolean = defaultUseOffsetRange

    private var isShowXAxis: Boolean = defaultShowXAxis
    private var xAxisTextSize: Float = defaultXAxisTextSize

    /**
     * Value range is the slot index range 0..displayTimeList.size; pixel range is rect's
     * horizontal extent.
     */
    private val xMapper: HorizontalMapper = HorizontalMapper()
    /**
     * Value range comes from refreshVerticalRange; pixel range is rect's vertical extent minus the
     * label strip.
     */
    private val yMapper: VerticalMapper = VerticalMapper()

    /**
     * View-local drawing bounds with origin 0,0. They stay empty until the first size-changing
     * layout, so nothing visible is drawn before that.
     */
    private val rect: RectF = RectF()

    private var chartDataContainer: ChartDataContainer? = null
    private val displayTimeList: ArrayList<DisplayTime> = ArrayList()
    /**
     * Snapshot of the container's filtered values, rebuilt on every refreshData.
     */
    private val dataList: ArrayList<OriginalChartValues> = ArrayList()
    /**
     * NaN means no previous close: it is then neither merged into the y range nor drawn.
     */
    private var previousClose: Double = Double.NaN
    private var status: LightweightSmallChartStatus = LightweightSmallChartStatus.DEFAULT

    /**
     * Both labels are set together or cleared together by refreshXAxisText.
     */
    private var xAxisTextStart: String? = null
    private var xAxisTextEnd: String? = null

    init {
        // Without this a View subclass may skip onDraw entirely.
        this.setWillNotDraw(false)
        // Attributes are applied before the listener is added. reCalculateLayout runs here against
        // the still-empty rect and is redone on the first layout change.
        initAttributes(attrs, defStyleAttr)
        addOnLayoutChangeListener(this)
    }

    /**
     * With no attribute set, every field keeps its companion default, so shape stays AREA.
     */
    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.LightweightSmallChart,
                defStyleAttr,
                0
            )


            // When attributes exist but chart_shape is absent, the default 0 maps to CANDLE_STICK
            // rather than AREA. Any unknown integer also falls back to CANDLE_STICK.
            val shapeInt = typedArray.getInt(R.styleable.LightweightSmallChart_chart_shape, 0)
            internalSetShape(
                when (shapeInt) {
                    0 -> Shape.CANDLE_STICK
                    1 -> Shape.BAR
                    2 -> Shape.LINE
                    3 -> Shape.AREA
                    else -> Shape.CANDLE_STICK
                }
            )

            internalSetUpColor(
                typedArray.getColor(R.styleable.LightweightSmallChart_chart_color_up, defaultUpColor)
            )

            internalSetDownColor(
                typedArray.getColor(R.styleable.LightweightSmallChart_chart_color_down, defaultDownColor)
            )

            internalSetChartBackgroundColor(
                typedArray.getColor(R.styleable.LightweightSmallChart_chart_color_background, defaultBackgroundColor)
            )

            internalSetChartXAxisTextColor(
                typedArray.getColor(R.styleable.LightweightSmallChart_chart_color_x_axis_text, defaultXAxisTextColor)
            )

            // getDimension returns pixels, so XML dp values arrive already scaled.
            internalSetLineWidth(
                typedArray.getDimension(R.styleable.LightweightSmallChart_chart_width_line, defaultLineWidth)
            )

            internalSetPreviousCloseLineWidth(
                typedArray.getDimension(R.styleable.LightweightSmallChart_chart_width_previousCloseLine, defaultPreviousCloseLineWidth)
            )

            internalSetUseOffsetRange(
                typedArray.getBoolean(R.styleable.LightweightSmallChart_chart_use_offset_range, defaultUseOffsetRange)
            )

            internalSetShowXAxis(
                typedArray.getBoolean(R.styleable.LightweightSmallChart_chart_show_x_axis, defaultShowXAxis)
            )

            internalSetXAxisTextSize(
                typedArray.getDimension(R.styleable.LightweightSmallChart_chart_x_axis_text_size, defaultXAxisTextSize)
            )

            // The TypedArray must be recycled once all values are read.
            typedArray.recycle()
        }
    }

    /**
     * Only stores the shape and redraws. The y range depends on shape but is recomputed only by
     * refreshData, so it is refreshed by the next data setter call.
     */
    fun setShape(shape: Shape) {
        internalSetShape(shape)
        postInvalidate()
    }

    fun setUpColor(@ColorInt upColor: Int) {
        internalSetUpColor(upColor)
        postInvalidate()
    }

    fun setDownColor(@ColorInt downColor: Int) {
        internalSetDownColor(downColor)
        postInvalidate()
    }

    fun setDefaultColor(@ColorInt defaultColor: Int) {
        internalSetDefaultColor(defaultColor)
        postInvalidate()
    }

    fun setChartBackgroundColor(@ColorInt backgroundColor: Int) {
        internalSetChartBackgroundColor(backgroundColor)
        postInvalidate()
    }

    fun setChartXAxisTextColor(@ColorInt xAxisTextColor: Int) {
        internalSetChartXAxisTextColor(xAxisTextColor)
        postInvalidate()
    }

    fun setLineWidth(lineWidth: Float) {
        internalSetLineWidth(lineWidth)
        postInvalidate()
    }

    fun setPreviousCloseLineWidth(previousCloseLineWidth: Float) {
        internalSetPreviousCloseLineWidth(previousCloseLineWidth)
        postInvalidate()
    }

    /**
     * The flag reaches the y range only when refreshVerticalRange runs, that is on the next
     * setData, setChartDataContainer, setDisplayTimeList or setPreviousClose.
     */
    fun setUseOffsetRange(isUseOffsetRange: Boolean) {
        internalSetUseOffsetRange(isUseOffsetRange)
        postInvalidate()
    }

    /**
     * The internal setter resizes the y pixel range. The labels are then rebuilt or cleared to
     * match the new flag.
     */
    fun setShowXAxis(isShowXAxis: Boolean) {
        internalSetShowXAxis(isShowXAxis)
        refreshXAxisText(chartDataContainer, displayTimeList, isShowXAxis)
        postInvalidate()
    }

    fun setXAxisTextSize(xAxisTextSize: Float) {
        internalSetXAxisTextSize(xAxisTextSize)
        postInvalidate()
    }

    /**
     * status is stored and also resolved to statusColor now, using the up, down and default colors
     * current at this moment.
     */
    fun setStatus(status: LightweightSmallChartStatus) {
        this.status = status
        refreshStatusColor(status)
        postInvalidate()
    }

    /**
     * The display-time list goes first so that the container filters against it and xMapper gets
     * its slot count before refreshData reads the values.
     */
    fun setData(chartDataContainer: ChartDataContainer?, displayTimeList: List<DisplayTime>, previousClose: Double) {
        internalSetDisplayTimeList(displayTimeList)
        internalSetChartDataContainer(chartDataContainer)
        internalSetPreviousClose(previousClose)
        refreshData()
        refreshXAxisText(chartDataContainer, displayTimeList, isShowXAxis)
    }

    /**
     * Refilters the new container against the display-time list already held.
     */
    fun setChartDataContainer(chartDataContainer: ChartDataContainer?) {
        internalSetChartDataContainer(chartDataContainer)
        refreshData()
        refreshXAxisText(chartDataContainer, displayTimeList, isShowXAxis)
    }

    fun setDisplayTimeList(displayTimeList: List<DisplayTime>) {
        internalSetDisplayTimeList(displayTimeList)
        refreshData()
        refreshXAxisText(chartDataContainer, displayTimeList, isShowXAxis)
    }

    /**
     * refreshData reruns here because the previous close widens the y range.
     */
    fun setPreviousClose(previousClose: Double) {
        internalSetPreviousClose(previousClose)
        refreshData()
    }

    private fun internalSetShape(shape: Shape) {
        this.shape = shape
    }

    private fun internalSetUpColor(@ColorInt upColor: Int) {
        this.upColor = upColor
    }

    private fun internalSetDownColor(@ColorInt downColor: Int) {
        this.downColor = downColor
    }

    private fun internalSetDefaultColor(@ColorInt defaultColor: Int) {
        this.defaultColor = defaultColor
    }

    /**
     * backgroundColor is kept alongside backgroundPaint's color.
     */
    private var backgroundColor: Int = defaultBackgroundColor
    private fun internalSetChartBackgroundColor(@ColorInt backgroundColor: Int) {
        this.backgroundColor = backgroundColor
        backgroundPaint.color = backgroundColor
    }

    private fun internalSetChartXAxisTextColor(@ColorInt xAxisTextColor: Int) {
        this.xAxisTextColor = xAxisTextColor
        xAxisTextPaint.color = xAxisTextColor
    }

    private fun internalSetLineWidth(lineWidth: Float) {
        this.lineWidth = lineWidth
        this.linePaint.strokeWidth = lineWidth
    }

    private fun internalSetPreviousCloseLineWidth(previousCloseLineWidth: Float) {
        this.previousCloseLineWidth = previousCloseLineWidth
        this.previousClosePaint.strokeWidth = previousCloseLineWidth
    }

    private fun internalSetUseOffsetRange(isUseOffsetRange: Boolean) {
        this.isUseOffsetRange = isUseOffsetRange
    }

    /**
     * The label strip height depends on this flag, so the pixel ranges are rebuilt.
     */
    private fun internalSetShowXAxis(isShowXAxis: Boolean) {
        this.isShowXAxis = isShowXAxis
        reCalculateLayout()
    }

    /**
     * The reserved strip at the bottom is exactly xAxisTextSize pixels tall, so a text-size change
     * resizes the plot.
     */
    private fun internalSetXAxisTextSize(xAxisTextSize: Float) {
        this.xAxisTextSize = xAxisTextSize
        this.xAxisTextPaint.textSize = xAxisTextSize
        reCalculateLayout()
    }

    private fun internalSetChartDataContainer(chartDataContainer: ChartDataContainer?) {
        this.chartDataContainer = chartDataContainer
        // A null container is stored as null and the filtering is skipped.
        chartDataContainer?.refreshFilteredList(this.displayTimeList)
    }

    private fun internalSetDisplayTimeList(displayTimeList: List<DisplayTime>) {
        // The list is copied into this view's own list, so later changes to the caller's list do
        // not reach the chart.
        this.displayTimeList.clear()
        this.displayTimeList.addAll(displayTimeList)
        // Each display time is one slot; 10 entries give an x value range of 0.0..10.0.
        this.xMapper.setValueRange(0.0, displayTimeList.size.toDouble())
    }

    private fun internalSetPreviousClose(previousClose: Double) {
        this.previousClose = previousClose
    }

    /**
     * Candle sticks and bars take their range from the full OHLC values, while line and area use
     * only close prices. An empty dataList yields no range.
     */
    private fun refreshVerticalRange() {
        val list = this.dataList.ifEmpty { null }
        var valueRange: ValueRange? = when (shape) {
            Shape.CANDLE_STICK, Shape.BAR -> if (list != null) {
                RangeTool.calculateOriginalChartValueRange(this.xMapper, dataList)
            } else  null
            Shape.LINE, Shape.AREA -> if (list != null) {
                RangeTool.calculateNumberRange(this.xMapper, list.map { it.close })
            } else null
        }

        // With no data, a default ValueRange stands in so that the previous close can still define
        // the scale.
        if(valueRange == null) valueRange = ValueRange()

        if (!previousClose.isNaN()) {
            // Merging keeps the dashed previous-close line inside the plot even when it lies
            // outside the data's range.
            valueRange.merge(ValueRange(previousClose))
        }

        if (isUseOffsetRange) {
            valueRange = offsetVerticalRange(valueRange)
        }

        this.yMapper.setValueRange(valueRange.minValue.toDouble(), valueRange.maxValue.toDouble())
    }

    // Widens the range by a third of its span on both ends.
    private fun offsetVerticalRange(valueRange: ValueRange): ValueRange {
        // A range that reports isNaN is returned as is, so no offset arithmetic runs on it.
        if (valueRange.isNaN()) {
            return valueRange
        }
        val newRange = ValueRange()
        // For example, with min 90, max 120 and a diff of 30, the offset is 10 and the range
        // becomes 80..130.
        val offset = valueRange.diff / 3
        newRange.set(valueRange.minValue.toDouble() - offset, valueRange.maxValue.toDouble() + offset)
        return newRange
    }

    private fun refreshData() {
        // Refiltering here picks up changes to the display-time list even when the container is
        // unchanged.
        chartDataContainer?.refreshFilteredList(displayTimeList)

        this.dataList.clear()
        // Takes the filtered map's values in iteration order; if any link in the chain is null the
        // list becomes empty.
        this.dataList.addAll(chartDataContainer?.defaultChartData?.filteredChartData?.chartDataMap?.values?.toList() ?: listOf())
        refreshVerticalRange()
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Drawing order matters: background first, then data, then labels, then the previous-close
        // line on top.
        canvas ?: return
        internalDrawBackground(canvas)
        internalDrawDataBar(canvas, statusColor)
        internalDrawXAxis(canvas)
        internalDrawPreviousClose(canvas, statusColor)
    }

    private fun internalDrawBackground(canvas: Canvas) {
        canvas.drawRect(this.rect, backgroundPaint)
    }

    private fun internalDrawDataBar(canvas: Canvas, @ColorInt statusColor: Int) {
        when (shape) {
            Shape.CANDLE_STICK -> internalDrawCandleStick(canvas)
            Shape.BAR -> internalDrawBar(canvas)
            Shape.LINE -> internalDrawLine(canvas, statusColor)
            // Empty fallback branch; the four shapes above are handled.
            Shape.AREA -> internalDrawShape(canvas, statusColor)
            else -> { }
        }
    }

    /**
     * Candle sticks and bars color each item with upColor or downColor and ignore statusColor.
     */
    private fun internalDrawCandleStick(canvas: Canvas) {
        DrawTool.drawCandleStickShape(
            context, canvas, chartMapper, dataList, lineWidth, upColor, downColor
        )
    }

    private fun internalDrawBar(canvas: Canvas) {
        DrawTool.drawBarShape(
            context, canvas, chartMapper, dataList, upColor, downColor
        )
    }

    private fun internalDrawLine(canvas: Canvas, @ColorInt statusColor: Int) {
        linePaint.color = statusColor
        // Draws only close prices, mapped through the current x and y mappers.
        DrawTool.drawLineShape(canvas, chartMapper, dataList.map { it.close }, linePaint)
    }

    private fun internalDrawShape(canvas: Canvas, @ColorInt statusColor: Int) {
        // Vertical fill fades from statusColor to transparent within the bounds that chartMapper
        // reports.
        val gradientDrawable = DrawTool.createGradientDrawable(
            listOf(
                statusColor, Color.TRANSPARENT
            )
        )

        gradientDrawable.bounds = chartMapper.createBounds()
        linePaint.color = statusColor
        DrawTool.drawGradientAreaShape(
            context, canvas, chartMapper, dataList.map { it.close }, statusColor, linePaint, gradientDrawable
        )
    }

    private fun refreshXAxisText(
        chartDataContainer: ChartDataContainer?,
        displayTimeList: List<DisplayTime>,
        isShowXAxis: Boolean
    ) {
        // Labels are cleared when hidden, when there is no container, or when there are no display
        // times to take the first and last key from.
        if (!isShowXAxis || chartDataContainer == null || displayTimeList.isEmpty()) {
            clearXAxisText()
            return
        }

        // A throw from formatAxisDate clears both labels, so a half-updated pair is never drawn.
        runCatching {
            xAxisTextStart = chartDataContainer.formatAxisDate(displayTimeList.first().timeKey)
            xAxisTextEnd = chartDataContainer.formatAxisDate(displayTimeList.last().timeKey)
        }.onFailure {
            clearXAxisText()
        }
    }

    private fun clearXAxisText() {
        xAxisTextStart = null
        xAxisTextEnd = null
    }

    private fun internalDrawXAxis(canvas: Canvas) {
        internalDrawXAxisText(canvas, xAxisTextStart, true)
        internalDrawXAxisText(canvas, xAxisTextEnd, false)
    }

    /**
     * Each label is centred so that its outer edge sits xAxisTextWidthPadding inside rect. A
     * 40px-wide text with 4px padding gets its centre 24px from the edge.
     */
    private fun internalDrawXAxisText(canvas: Canvas, timeString: String?, isStart: Boolean) {
        timeString ?: return

        // Empty strings are skipped, and any drawing error is swallowed so that the rest of onDraw
        // still runs.
        if(timeString.isNotEmpty()) runCatching {
            val rect = Rect()
            this.xAxisTextPaint.getTextBounds(timeString, 0, timeString.length, rect)
            val extraWidth = (rect.width() / 2f) + xAxisTextWidthPadding
            // When measuredHeight equals rect's height the vertical offset is zero, and the
            // baseline lands on rect.bottom inside the strip reCalculateLayout reserved.
            canvas.drawText(
                timeString,
                if (isStart) this.rect.left + extraWidth else this.rect.right - extraWidth,
                (this.rect.bottom - ((measuredHeight - this.rect.height()).absoluteValue / 2)),
                xAxisTextPaint
            )
        }
    }

    private fun internalDrawPreviousClose(canvas: Canvas, @ColorInt statusColor: Int) {
        if (previousClose.isNaN()) {
            return
        }
        // Maps the price through yMapper, so the line shares the scale that refreshVerticalRange
        // set.
        val pixelY = this.yMapper.toPixel(previousClose)
        previousClosePaint.color = statusColor
        canvas.drawLine(this.rect.left, pixelY, this.rect.right, pixelY, previousClosePaint)
    }

    /**
     * The result depends on the colors at call time and is not recomputed when those colors change
     * later.
     */
    private fun refreshStatusColor(status: LightweightSmallChartStatus) {
        statusColor = when (status) {
            LightweightSmallChartStatus.UP -> upColor
            LightweightSmallChartStatus.DOWN -> downColor
            LightweightSmallChartStatus.DEFAULT -> defaultColor
        }
    }

    private fun reCalculateLayout() {
        // Called on size changes and when label visibility or label size changes. The x axis
        // always spans rect's full width.
        xMapper.setPixelRange(rect.left, rect.right)
        // Leave room at the bottom for the x-axis labels when they are shown
        yMapper.setPixelRange(rect.top, rect.bottom + if (isShowXAxis) -xAxisTextSize else 0f)
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Absolute differences make the comparison independent of edge order.
        val lastWidth = (oldRight - oldLeft).absoluteValue
        val lastHeight = (oldBottom - oldTop).absoluteValue

        val newWidth = (right - left).absoluteValue
        val newHeight = (bottom - top).absoluteValue

        // A move without a size change keeps the existing rect and mapper ranges.
        if (lastWidth == newWidth && lastHeight == newHeight) return

        // The origin is 0,0 because the canvas in onDraw uses view-local coordinates.
        rect.set(0f, 0f, newWidth.toFloat(), newHeight.toFloat())
        reCalculateLayout()
    }
}
