/*
 * Hosts a layered chart inside a FrameLayout, sharing one layout model, one chart style and a pair
 * of value↔pixel mappers with every layer that getAllLayers returns. The x mapper belongs to the
 * chart layout manager, and the y mapper belongs to this view. Data flows from refreshChartData
 * into each IRefreshData layer, which may post an x range back through postRefreshDataCallback.
 * Then updateMapper calls the subclass's setYRange, which is expected to end in offsetYAxisValues
 * and postSetYRange to build labels and repaint. The layout manager and touch adapter get this
 * view as an observer through their property setters, and onDetachedFromWindow unregisters it from
 * both.
 */
package com.talrotia.chart.library.main.layer_chart.chart_view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

import com.talrotia.chart.library.data.OriginalChartValues
import com.talrotia.chart.library.main.LogUtil
import com.talrotia.chart.library.main.drawer.cross_value.CrossValueLayerDrawerBase
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.ChartLayerInfoRetriever
import com.talrotia.chart.library.main.layer_chart.Layers
import com.talrotia.chart.library.main.layer_chart.adapter.ChartDataAdapterBase
import com.talrotia.chart.library.main.layer_chart.adapter.ChartLayoutManager
import com.talrotia.chart.library.main.layer_chart.adapter.ChartTouchAdapter
import com.talrotia.chart.library.main.layer_chart.interfaces.INumberFormat
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.interfaces.IScrollable
import com.talrotia.chart.library.main.layer_chart.layers.AxisLayerView
import com.talrotia.chart.library.main.layer_chart.layers.BackgroundLayerView
import com.talrotia.chart.library.main.layer_chart.layers.BorderLayerView
import com.talrotia.chart.library.main.layer_chart.layers.DrawerLayerViewBase
import com.talrotia.chart.library.main.layer_chart.layers.GridLineLayerView
import com.talrotia.chart.library.main.layer_chart.layers.cross_value.CrossValueLayerViewBase
import com.talrotia.chart.library.main.model.ChartLayoutConfig
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.model.MagnetStyle
import com.talrotia.chart.library.main.model.ViewVisibleRect
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.HorizontalMapper
import com.talrotia.chart.library.main.tools.ValueRange
import com.talrotia.chart.library.main.tools.VerticalMapper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A handy class to render chart by using layer drawer.
 * [ADAPTER] should be the chart data adapter
 */
abstract class LayerChartViewBase<ADAPTER : ChartDataAdapterBase<*>> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), ChartLayerInfoRetriever,
    ChartLayoutManager.ILayoutObserver, ChartDataAdapterBase.IDataObserver,
    ChartTouchAdapter.ITouchObserver, CrossValueLayerDrawerBase.CrossValueLayerDrawerListener {
    internal val logBuilder = LogUtil.Builder(this)

    /**
     * Every layer-wide operation in this class iterates this list: style refresh, number format,
     * data refresh and repaint.
     */
    internal abstract fun getAllLayers(): List<DrawerLayerViewBase<*>>

    /**
     * Receives the press events that the touch adapter routes back through handleTouchEvent.
     */
    internal abstract val crossValueLayer: CrossValueLayerViewBase<*>

    /**
     * default yMapper to map value of Y axis
     */
    protected val yMapper: VerticalMapper = VerticalMapper()

    /**
     * The xMapper getter reads from this manager, so replacing it also replaces the horizontal
     * mapping that the layout callback and moveChart use.
     */
    var chartLayoutManager: ChartLayoutManager = ChartLayoutManager()
        set(value) {
            // The view registers as an observer before the manager is stored, then takes the new
            // manager's style. It is removed from the previous manager first.
            field.remove(this)
            value.add(this)
            field = value
            this.updateStyle(value.chartStyle)
            updateCrossValueCallbackListener()
        }

    /**
     * The callback receives the content rectangle: its left/right edges become the x pixel range
     * and its top/bottom edges the y pixel range, then the y range is recomputed. Any exception
     * from updateMapper is discarded, so the new pixel ranges stay applied even when recomputing
     * fails.
     */
    override val chartLayoutModel = ChartLayoutModel {
        val mapper = this.chartMapper
        val xMapper = mapper.xMapper
        xMapper.setPixelRange(it.left, it.right)
        val yMapper = mapper.yMapper
        yMapper.setPixelRange(it.top, it.bottom)

        runCatching {
            updateMapper()
        }
    }

    protected val xMapper: HorizontalMapper
        get() {
            return chartLayoutManager.xMapper
        }

    /**
     * A new ChartMapper is built on every read, but it wraps the same two mapper instances, so
     * changes made through it persist.
     */
    override val chartMapper: ChartMapper
        get() {
            return ChartMapper(xMapper, yMapper)
        }

    /**
     * Swapping the adapter moves the observer registration from the old one to the new one;
     * setting null only unregisters.
     */
    var chartTouchAdapter: ChartTouchAdapter? = null
        set(value) {
            field?.remove(this)
            value?.add(this)
            field = value
        }

    /**
     * The fixed layers all use this view as their info retriever; whether they are drawn depends
     * on the subclass including them in getAllLayers.
     */
    internal val backgroundLayer: BackgroundLayerView =
        BackgroundLayerView(context).also { it.chartLayerInfoRetriever = this }

    internal val gridLineLayer: GridLineLayerView =
        GridLineLayerView(context).also { it.chartLayerInfoRetriever = this }

    internal val axisLayer: AxisLayerView =
        AxisLayerView(context).also { it.chartLayerInfoRetriever = this }

    internal val borderLayer: BorderLayerView =
        BorderLayerView(context).also { it.chartLayerInfoRetriever = this }

    init {
        removeAllViews()
    }

    protected var chartCrossValueSelectedListener: ChartCrossValueSelectedListener? = null

    /**
     * Last pattern passed to setNumberFormat; the same string goes to the y-axis value container
     * and to every INumberFormat layer.
     */
    private var numberFormat: String = "#,##0.000"

    /**
     * Layers call this after refreshing data with the x range they want shown, which is forwarded
     * to the layout manager.
     */
    internal val postRefreshDataCallback = IRefreshData.PostRefreshDataListener { start, end ->
        setXRange(start, end)
    }

    /**
     * gesture detector for trigger the callback of click action (for onClickListener use)
     */
    protected val onClickGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true from onDown keeps the detector tracking the gesture so it can report the
        // tap.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // A click is performed only when a click listener is set, but the tap is reported as
        // handled either way.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (hasOnClickListeners()) {
                performClick()
            }

            return true
        }
    })

    abstract var chartDataAdapter: ADAPTER

    internal abstract val chartLayerData: ChartLayerData

    internal abstract fun mapLayers(layer: Layers): List<*>

    internal abstract fun configValueRange(): ValueRange

    /**
     * Uses the measured size, so it only gives a real layout after measuring; onSizeChanged calls
     * it again. The layer model covers the whole view, while the content model is inset by the top
     * offset and border widths. Example: 1080×600 view, top offset 40, every border converting to
     * 2 → content (2, 42, 1078, 593).
     */
    fun setChartLayoutConfig(chartLayoutConfig: ChartLayoutConfig) {
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        chartLayoutModel.layerModel.set(0f, 0f, width, height)

        var chartHeight = height

        var startWidth = 0f
        var endWidth = 0f
        var atTop = 0f
        var atBottom = 0f

        // add chart content model with border compensation
        atTop += getChartLayoutTopOffset(chartLayoutConfig)
        val borderStyle = chartLayoutManager.chartStyle?.baseStyle?.borderStyle
        if (borderStyle != null) {
            borderStyle.left?.run {
                startWidth += DrawTool.toDP(this.lineWidth, context)
            }

            borderStyle.top?.run {
                atTop += DrawTool.toDP(this.lineWidth, context)
            }

            borderStyle.right?.run {
                endWidth += DrawTool.toDP(this.lineWidth, context)
            }

            borderStyle.bottom?.run {
                atBottom += DrawTool.toDP(this.lineWidth, context)
            }
        }

        // Only the bottom border is taken from the height here; the top inset is already applied
        // through atTop.
        chartHeight -= atBottom

        // The content bottom keeps a further 5-unit margin below the bottom border inset.
        chartLayoutModel.chartContentModel.set(startWidth, atTop, width - endWidth, chartHeight - 5f)
        chartLayoutModel.chartLayoutConfig = chartLayoutConfig

        fullRepaint()
    }

    protected abstract fun getChartLayoutTopOffset(config: ChartLayoutConfig): Float

    open fun setNumberFormat(numberFormat: String, forceRefresh: Boolean = true) {
        this.numberFormat = numberFormat
        chartLayoutModel.yAxisValueContainer.numberFormat = numberFormat
        getAllLayers().filterIsInstance<INumberFormat>().forEach {
            it.refreshNumberFormat(numberFormat, forceRefresh)
        }
    }

    /**
     * The style is stored on chartLayerData before the layers refresh, so layers that read it from
     * there see the new style.
     */
    override fun updateStyle(newStyle: ChartStyle?) {
        this.chartLayerData.chartStyle = newStyle

        getAllLayers().forEach {
            it.refreshChartStyle(newStyle)
        }
    }

    override fun resetCross() {
        cancelCrossEvent()
    }

    /**
     * The right edge is the count of filtered bars, or the configured bar count when there is no
     * data, but never below 10. The left edge keeps defaultDisplayBarSize bars in view when
     * displayTimeList is empty. Example: 200 bars, size 60 → 139.5..200; 30 bars → 30-60-0.5 is
     * clamped to -1.0. Otherwise the whole range starts at -1.0.
     */
    override fun resetRange() {
        val chartData = this.chartLayerData.chartData
        val defaultMax = (chartData?.defaultChartData?.filteredChartData?.size
            ?: chartLayoutModel.chartLayoutConfig.defaultDisplayBarSize).toDouble().coerceAtLeast(10.0)

        this.setXRange(if (chartLayerData.displayTimeList.isEmpty()) {
            (defaultMax - chartLayoutModel.chartLayoutConfig.defaultDisplayBarSize - 0.5).coerceAtLeast(-1.0)
        } else {
            -1.0
        }, defaultMax)
    }

    override fun refreshPreviousClose() {
        this.refreshChartData(false, false)
    }

    override fun internalRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    /**
     * Stops any fling first when asked, then each IRefreshData layer rebuilds from chartLayerData
     * and may post a new x range, and only after that is the y range recomputed.
     */
    override fun refreshChartData(isStreamingUpdate: Boolean, isStopFling: Boolean) {
        if (isStopFling) {
            chartTouchAdapter?.stopFling()
        }

        getAllLayers().filterIsInstance<IRefreshData>().forEach { generate ->
            generate.refreshData(chartLayerData, postRefreshDataCallback)
        }

        updateMapper()
    }

    /**
     * Only the y range is derived here; the x range lives in the layout manager.
     */
    override fun updateMapper() {
        setYRange()
    }

    protected abstract fun setYRange()

    protected fun setXRange(start: Double, end: Double) {
        logBuilder
            .tag("setXRange")
            .d("invoke ${start} - $end")
        this.chartLayoutManager.setXRange(start, end)
    }

    /**
     * abs makes the direction depend on the method called, not on the sign of offset.
     */
    fun moveChartBackward(
        offset: Int = 1,
        onMoveAvailable: ((Double, Double, Boolean) -> Unit)? = null
    ) {
        moveChart(-abs(offset), onMoveAvailable)
    }

    fun moveChartForward(
        offset: Int = 1,
        onMoveAvailable: ((Double, Double, Boolean) -> Unit)? = null
    ) {
        moveChart(abs(offset), onMoveAvailable)
    }

    /**
     * Shifts the visible window while keeping its width. Example: 100..160 with offset 5 →
     * 105..165, applied only if 165 is within the filtered bar count (10 without data). Backward
     * past the start clamps to -1, so 0..60 with -5 → -1..59. The callback is told the result even
     * when the move is not applied.
     */
    private fun moveChart(offset: Int, onMoveAvailable: ((Double, Double, Boolean) -> Unit)?) {
        val xMapper = this.chartMapper.xMapper
        val valueRange = xMapper.valueRange
        val offsetRange = valueRange.maxValue.toDouble() - valueRange.minValue.toDouble()

        val newStart = max(-1.0, valueRange.minValue.toDouble() + offset)
        val newEnd = offsetRange + newStart
        val isAvailable = newEnd <= (chartDataAdapter.chartLayerData.chartData?.defaultChartData?.filteredChartData?.size
            ?: 10).toDouble()
        if (isAvailable) {
            this.setXRange(start = newStart, end = newEnd)
        }

        onMoveAvailable?.invoke(newStart, newEnd, isAvailable)
    }

    protected open fun createYAxisLabels(yAxisValues: List<Double>) {
        this.chartLayoutModel.yAxisValueContainer.calculateYAxisLabel(
            yAxisValues,
            chartLayoutModel.chartLayoutConfig.isShowOnlyMinMaxValueOnYAxis
        )
    }

    protected open fun offsetYAxisVerticalSpacing() {}

    protected open fun processYAxisValues(
        values: List<Double>
    ): List<Double> {
        return values
    }

    /**
     * Order matters: values are post-processed, labels are built from them, the spacing hook runs,
     * and then only layers that are both IScrollable and DrawerLayerViewBase repaint.
     */
    protected fun postSetYRange(
        yAxisValues: List<Double>
    ) {
        val processValues = processYAxisValues(yAxisValues)
        this.createYAxisLabels(processValues)
        this.offsetYAxisVerticalSpacing()

        getAllLayers().filterIsInstance<IScrollable>().forEach {
            if (it is DrawerLayerViewBase<*>) {
                it.repaintChart()
            }
        }
    }

    protected fun offsetYAxisValues(offset: Float, values: List<*>): List<Double> {
        return offsetYAxisValues(offset, offset, values)
    }

    /**
     * Only the size of values is used. The y pixel range is stretched by each offset, clamped to
     * 0..80% of the content height, and its ends are mapped back to values. Evenly spaced values
     * are then built from the bottom-end value upward. Example: ends mapping to 110 and 90 with 5
     * values → step 5 → 90, 95, 100, 105, 110. The y mapper's value range is overwritten with the
     * padded range.
     */
    protected fun offsetYAxisValues(
        upperOffset: Float,
        lowerOffset: Float,
        values: List<*>
    ): List<Double> {
        val upAndDownOffset = chartLayoutModel.chartContentModel.height * 0.80f
        val yAxisValues = mutableListOf<Double>()
        val mapper = this.chartMapper
        val yMapper = mapper.yMapper

        val maxTopOffset = yMapper.pixelRange.minValue.toFloat() - upperOffset.coerceIn(0f, upAndDownOffset)
        val minBottomOffset = yMapper.pixelRange.maxValue.toFloat() + lowerOffset.coerceIn(0f, upAndDownOffset)

        val minValue = yMapper.toValue(maxTopOffset).toDouble()
        val maxValue = yMapper.toValue(minBottomOffset).toDouble()
        val range = abs(minValue - maxValue)
        val eachOfRange = range / (values.size - 1)

        for (i in 0 until values.size) {
            val value = min(minValue, i * eachOfRange + maxValue)
            yAxisValues.add(value)
        }

        yMapper.setValueRange(maxValue, minValue)
        return yAxisValues
    }

    /**
     * Typed filter over getAllLayers, so callers get only layers of the requested kind.
     */
    internal inline fun <reified T> getLayers(): List<T> {
        return getAllLayers().filterIsInstance<T>()
    }

    // region other operation
    protected fun cancelCrossEvent() {
        // Failures while revoking the touch are printed and not rethrown.
        runCatching {
            this.chartTouchAdapter?.revokeTouchEvent()
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun refreshHighlightValue() {}

    override fun repaintAllLayers() {
        this.fullRepaint()
    }

    /**
     * Unregisters this view from the current layout manager and touch adapter without clearing
     * either reference.
     */
    protected open fun removeAdapters() {
        this.chartLayoutManager.remove(this)
        this.chartTouchAdapter?.remove(this)
    }

    private fun fullRepaint() {
        getAllLayers().forEach {
            it.repaintChart()
        }
    }
    // endregion

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Layout is recomputed only on a real size change, using the config that is already set.
        if (oldw != w || oldh != h) {
            this.setChartLayoutConfig(chartLayoutModel.chartLayoutConfig)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAdapters()
    }

    override fun updateCrossValueCallbackListener() {
        // NO OP
    }

    /**
     * Nothing is reported while chartLayerData has no chart data.
     */
    override fun onCrossValueChanged(index: Int, timeMillis: Long?, data: OriginalChartValues?) {
        chartLayerData.chartData?.run {
            chartCrossValueSelectedListener?.onItemSelected(
                this.code,
                this.interval,
                index,
                data,
                this.timeZoneType,
            )
        }
    }

    /**
     * A non-null result from the touch adapter decides the outcome; otherwise the click detector
     * handles the event.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        chartTouchAdapter?.doOnTouchEvent(this, chartLayoutModel, event)?.run {
            return this
        }

        return onClickGestureDetector.onTouchEvent(event)
    }

    /**
     * Forwards the press with the current layout model, a fresh mapper over the shared mappers,
     * and this view's visible rect.
     */
    override fun handleTouchEvent(event: MotionEvent?, magnetStyle: MagnetStyle) {
        this.crossValueLayer.handlePressEvent(event, this.chartLayoutModel, this.chartMapper,
            ViewVisibleRect(this), magnetStyle)
    }
}
