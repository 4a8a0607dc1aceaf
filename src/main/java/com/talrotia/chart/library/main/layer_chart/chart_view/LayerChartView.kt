/*
 * Builds a stacked price chart out of drawer layer views and decides the vertical value range
 * those layers share. The constructor creates the extra layers, points each one back at this view
 * through chartLayerInfoRetriever and adds every layer in a fixed order. Setters store spread, row
 * count, custom axis values, offsets and events. They then either push fresh chartLayerData to
 * each IRefreshData layer or only call updateMapper. setYRange takes the merged value range, or
 * custom values, snaps it to grid lines and hands the lines to postSetYRange.
 * offsetYAxisVerticalSpacing then widens the mapped range so labels, events and indicator info
 * have room.
 */
package com.talrotia.chart.library.main.layer_chart.chart_view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.talrotia.chart.library.data.OriginalChartValues
import com.talrotia.chart.library.data.config.Shape
import com.talrotia.chart.library.data.config.ti.options.states.MainTiState
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.main.drawer.EventLayerDrawer
import com.talrotia.chart.library.main.layer_chart.Layers
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshShape
import com.talrotia.chart.library.main.layer_chart.layers.DrawerLayerViewBase
import com.talrotia.chart.library.main.layer_chart.layers.EventLayerView
import com.talrotia.chart.library.main.layer_chart.layers.HighLowValueLayerView
import com.talrotia.chart.library.main.layer_chart.layers.PreviousCloseLayerView
import com.talrotia.chart.library.main.layer_chart.layers.cross_value.CrossValueLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.MainTiLayerView
import com.talrotia.chart.library.main.model.ChartEvent
import com.talrotia.chart.library.main.model.ChartLayoutConfig
import com.talrotia.chart.library.main.tools.ValueRange
import com.talrotia.chart.library.main.tools.ViewTool
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class LayerChartView : SingleLayerChartViewBase, EventLayerDrawer.EventLayerDrawerListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Property initializers and the init block run before this body, so spread, rowSize,
     * verticalOffset and states already hold their defaults here. Assigning states directly
     * bypasses its setter, so no indicator layers are built at construction time.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        previousCloseLayer = PreviousCloseLayerView(context).apply { chartLayerInfoRetriever =this@LayerChartView }
        highLowValueLayer = HighLowValueLayerView(context).apply { chartLayerInfoRetriever =this@LayerChartView }
        eventLayer = EventLayerView(context).apply {
            chartLayerInfoRetriever =this@LayerChartView
            setEventLayerDrawerListener(this@LayerChartView)
        }
        crossValueLayer = CrossValueLayerView(context).apply {
            chartLayerInfoRetriever =this@LayerChartView
            setCrossValueLayerDrawerListener(this@LayerChartView)
        }

        // Filled before tiLayerContainer is added and before anything reads tiLayers; the
        // container stays empty until states is assigned.
        tiLayers = arrayListOf()
        // Views added later are drawn above earlier ones, so this order is the stacking order:
        // background at the bottom, then the crosshair layer, then the border on top.
        addView(backgroundLayer)
        addView(highlightLayer)
        addView(gridLineLayer)
        addView(barLayer)
        addView(tiLayerContainer)
        addView(previousCloseLayer)
        addView(scrollingIndicatorLayer)
        addView(axisLayer)
        addView(tiInfoLayer)
        addView(eventLayer)
        addView(highLowValueLayer)
        addView(crossValueLayer)
        addView(borderLayer)
    }

    override val crossValueLayer: CrossValueLayerView
    /**
     * Copies the listener from chartLayoutManager; call again whenever the manager's listener
     * changes, because only the reference present at call time is kept.
     */
    override fun updateCrossValueCallbackListener() {
        chartCrossValueSelectedListener = chartLayoutManager.chartCrossValueSelectedListener
    }

    // 盤口主圖連線樣式
    fun setShape(shape: Shape) {
        // Only layers that implement IRefreshShape react; updateMapper afterwards makes them
        // redraw with the new mapping.
        getAllLayers().filterIsInstance<IRefreshShape>().forEach { it.refreshShape(shape) }
        updateMapper()
    }

    fun setSpread(spread: Double, forceRefresh: Boolean = true) {
        // NaN, zero and negative spreads are ignored and the previous value is kept.
        if (spread.isNaN() || spread <= 0) return
        this.spread = spread
        if (forceRefresh) {
            // Data must be recomputed before it is broadcast, since each IRefreshData layer
            // receives the shared chartLayerData object.
            refreshChartData(false, false)
            getAllLayers().filterIsInstance<IRefreshData>()
                .forEach { it.refreshData(chartLayerData, postRefreshDataCallback) }
            updateMapper()
        }
    }

    fun setSpreadOffset(spreadOffset: Double, forceRefresh: Boolean = true) {
        // Negative offsets are accepted; the offset is only read as the widening gap in
        // even-divide mode.
        if (spreadOffset.isNaN()) return
        this.spreadOffset = spreadOffset
        if (forceRefresh) {
            refreshChartData(false, false)
            getAllLayers().filterIsInstance<IRefreshData>()
                .forEach { it.refreshData(chartLayerData, postRefreshDataCallback) }
            updateMapper()
        }
    }

    fun setEvenDivideYAxis(isEvenDivideYAxis: Boolean, forceRefresh: Boolean = true) {
        // Switches setYRange between spread-snapped grid lines and evenly divided rows.
        this.isEvenDivideYAxis = isEvenDivideYAxis
        if (forceRefresh) {
            refreshChartData(false, false)
            getAllLayers().filterIsInstance<IRefreshData>()
                .forEach { it.refreshData(chartLayerData, postRefreshDataCallback) }
            updateMapper()
        }
    }

    private fun setRowSize(value: Int) {
        // Values below 1 fall back to 5 rows; the evenly divided path divides by rowSize, so zero
        // must never reach it.
        rowSize = if (value < 1) defaultRowSize else value
    }

    fun setRowSize(rowSize: Int, forceRefresh: Boolean = true) {
        setRowSize(rowSize)
        // Only remaps; chart data is not recomputed here.
        if (forceRefresh) updateMapper()
    }

    fun setCustomYAxisValues(values: List<Double>, forceRefresh: Boolean = true) {
        // Lists of size 0 or 1 are ignored, so this setter cannot switch the chart back to
        // computed ranges once custom values are set.
        if (values.size < 2) return
        customYAxisValues = values
        if (forceRefresh) {
            refreshChartData(false, false)
            getAllLayers().filterIsInstance<IRefreshData>()
                .forEach { it.refreshData(chartLayerData, postRefreshDataCallback) }
            updateMapper()
        }
    }

    fun setVerticalOffset(verticalOffset: Float, forceRefresh: Boolean = true) {
        // Stored in pixels and used as padding at both ends of the Y axis; the sign is dropped, so
        // -8 and 8 behave the same.
        this.verticalOffset = abs(verticalOffset)
        if (forceRefresh) updateMapper()
    }

    fun setEvent(event: List<ChartEvent>, forceRefresh: Boolean = true) {
        this.event = event
        // The list is also kept here, but the event layer gets its own reference for drawing.
        eventLayer.setEvent(event)
        if (forceRefresh) updateMapper()
    }

    fun setChartEventSelectedListener(chartEventSelectedListener: ChartEventSelectedListener) {
        this.chartEventSelectedListener = chartEventSelectedListener
    }

    fun setDrawHighLowValues(isDrawHighLowValues: Boolean, forceRefresh: Boolean = true) {
        highLowValueLayer.setDrawHighLowValues(isDrawHighLowValues)
        if (forceRefresh) updateMapper()
    }

    override fun onCrossValueChanged(index: Int, key: Long?, value: OriginalChartValues?) {
        // The event layer is told the crosshair key before the base class handles the change.
        eventLayer.setKey(key)
        super.onCrossValueChanged(index, key, value)
    }

    override fun onEventSelected(eventContainer: List<String>?) {
        chartEventSelectedListener?.onChartEventSelected(eventContainer)
    }

    override fun getTiStates(): List<State> = states
    /**
     * The result is the bar layer's own ValueRange; previous close and every indicator range are
     * merged into it, so the merged bounds live in that object.
     */
    override fun configValueRange(): ValueRange {
        val mapper = chartMapper.xMapper
        return barLayer
            .config(mapper)
            .apply {
                merge(
                    previousCloseLayer.config(mapper),
                    *(tiLayers.map { it.config(mapper) }.toTypedArray())
                )
            }
    }

    override fun setYRange() {
        val minY: Double
        val maxY: Double
        val spreadValues: List<Double>

        if (customYAxisValues.isEmpty()) {
            val valueRange = configValueRange()
            val min: Double
            val max: Double
            // When no layer reports a range, the min and max of the last filtered data point are
            // used; without data both stay NaN.
            if (valueRange.minValue.toDouble().isNaN() && valueRange.maxValue.toDouble().isNaN()) {
                val lastData =
                    chartLayerData.chartData?.defaultChartData?.filteredChartData?.lastData
                min = lastData?.min ?: Double.NaN
                max = lastData?.max ?: Double.NaN
            } else {
                min = valueRange.minValue.toDouble()
                max = valueRange.maxValue.toDouble()
            }

            val range: Triple<Double, Double, List<Double>>
            if (!isEvenDivideYAxis) {
                range = calculateYRangeWithSpread(min, max, spread)
            } else {
                // The third argument is not read by that method.
                range = calculateYRangeWithEvenlyDivide(min, max, valueRange.minValue.toDouble())
            }

            minY = range.first
            maxY = range.second
            spreadValues = range.third
        } else {
            // Custom values are used as the grid lines exactly as given; the axis spans their
            // smallest and largest entry.
            minY = customYAxisValues.minOrNull() ?: Double.NaN
            maxY = customYAxisValues.maxOrNull() ?: Double.NaN
            spreadValues = customYAxisValues
        }
        chartMapper.yMapper.setValueRange(minY, maxY)
        // The Y mapper now holds the raw snapped range; vertical padding is applied later in
        // offsetYAxisVerticalSpacing.
        postSetYRange(spreadValues)
    }

    /**
     * Snaps the axis to multiples of spread with at most rowSize rows. Example with rowSize 5,
     * spread 0.01, min 10.023, max 10.087: bounds snap to 10.02 and 10.09, which is 7 steps; steps
     * per row ceil(7/5)=2 gives 10 steps, the 3 extra are split by lowering min by ceil(3/2)=2
     * spreads, giving 10.00 to 10.10 with lines every 0.02.
     */
    private fun calculateYRangeWithSpread(
        min: Double,
        max: Double,
        spread: Double
    ): Triple<Double, Double, List<Double>> {
        var spreadingCount = rowSize
        var spreadStep = spread
        var newMinY = min
        var newMaxY = max
        var translateStep = 0.0
        val maxY: Double
        val minY: Double
        // Without any data the axis runs from 0 to rowSize*spread, for example 0 to 0.05 with the
        // defaults.
        if (newMinY.isNaN() && newMaxY.isNaN()) {
            maxY = spreadingCount * spread
            minY = translateStep
        } else {
            when {
                // A single known bound is copied to the other, so the range collapses to one
                // value.
                newMinY.isNaN() -> newMinY = newMaxY
                newMaxY.isNaN() -> newMaxY = newMinY
            }
            val roundingMinValue = roundDownWithSpread(newMinY, spread)
            val roundingMaxValue = roundUpWithSpread(newMaxY, spread)

            // 若 maxY 與 minY 落在同一個 spread，minY 往下減兩個 spread，
            // 否則無法畫出水平的分隔線。
            var calSpreadingCount = ((roundingMaxValue - roundingMinValue) / spread + 0.5).toInt()
            var newRoundingMinValue = roundingMinValue
            if (calSpreadingCount == 0) {
                // Example: min and max both 10.02 snap to the same value, so min drops to 10.00,
                // giving 2 steps and 2 rows of 0.01.
                newRoundingMinValue = roundingMinValue - 2 * spread
                calSpreadingCount = ((roundingMaxValue - newRoundingMinValue) / spread + 0.5).toInt()
            }

            // Fewer spread steps than rowSize means fewer rows, each one spread tall.
            if (calSpreadingCount < spreadingCount) {
                spreadingCount = calSpreadingCount
            }

            val modifySpreadSize = ceil(calSpreadingCount / spreadingCount.toDouble()).toInt()
            val modifySpreadingCount = modifySpreadSize * spreadingCount
            if (modifySpreadingCount > calSpreadingCount) {
                // Extra steps are split between the two ends, with the larger half taken below min
                // when the surplus is odd.
                val adjustValue = ceil((modifySpreadingCount - calSpreadingCount) / 2.0).toInt()
                newRoundingMinValue -= adjustValue * spread
            }
            minY = newRoundingMinValue
            maxY = minY + modifySpreadingCount * spread
            spreadStep *= modifySpreadSize
        }
        val spreadValues = arrayListOf<Double>()
        translateStep = minY;
        (0..spreadingCount).forEach { step ->
            val value = step * spreadStep + translateStep
            spreadValues.add(value.coerceAtMost(maxY)) // Floating-point error in double addition
            // can make the value slightly exceed maxY.
        }
        return Triple(minY, maxY, spreadValues)
    }

    private fun roundUpWithSpread(value: Double, spread: Double): Double {
        return internalRoundingWithSpread(value, spread, true)
    }

    private fun roundDownWithSpread(value: Double, spread: Double): Double {
        return internalRoundingWithSpread(value, spread, false)
    }

    /**
     * Returns the nearest multiple of spread at or above (isRoundUp) or at or below value, for
     * example 10.087 with 0.01 becomes 10.09 up or 10.08 down; a NaN value gives NaN.
     */
    private fun internalRoundingWithSpread(
        value: Double,
        spread: Double,
        isRoundUp: Boolean
    ): Double {
        return runCatching {
            val floatQuantity = value / spread
            val roundedQuantity = if (isRoundUp) ceil(floatQuantity) else floor(floatQuantity)
            roundedQuantity * spread
        }.getOrDefault(Double.NaN)
    }

    /**
     * Divides the range into rowSize equal rows with 10% padding at both ends. Example: min 100,
     * max 110, rowSize 5 gives 99 to 111 with lines every 2.4.
     */
    private fun calculateYRangeWithEvenlyDivide(
        min: Double,
        max: Double,
        minRange: Double
    ): Triple<Double, Double, List<Double>> {
        var newMinY = min
        var newMaxY = max
        // 沒有數值範圍時，預設為 0 到 1。
        if (newMinY.isNaN() && newMaxY.isNaN()) {
            newMinY = 0.0
            newMaxY = 1.0
        } else {
            when {
                newMinY.isNaN() -> newMinY = newMaxY
                newMaxY.isNaN() -> newMaxY = newMinY
            }
            val gap = if (spreadOffset.isNaN()) defaultSpreadOffset else spreadOffset
            val range = newMaxY - newMinY
            // A range narrower than the gap is widened by the gap on both sides, e.g. min=max=5
            // with gap 0.001 becomes 4.999 to 5.001, so the height is never zero.
            if (range < gap) {
                newMinY -= gap
                newMaxY += gap
            }
        }

        val range = newMaxY - newMinY
        // minY lies 10% of the range below min and maxY 10% above max, because 1.2 times the range
        // spans both paddings.
        val minY = newMinY - range * 0.1
        val maxY = minY + range * 1.2
        val rangeY = (maxY - minY) / rowSize

        val spreadValues = arrayListOf<Double>()
        (0..rowSize).forEach { step ->
            val value = step * rangeY + minY
            spreadValues.add(value.coerceAtMost(maxY)) // Floating-point error in double addition
            // can make the value slightly exceed maxY.
        }

        return Triple(minY, maxY, spreadValues)
    }

    private var isEvenDivideYAxis: Boolean
    private var spread: Double
    private var spreadOffset: Double
    private var rowSize: Int
    private var customYAxisValues: List<Double>

    /**
     * Runs before the constructor body, giving the defaults used until a setter replaces them.
     */
    init {
        isEvenDivideYAxis = false
        spread = defaultSpread
        spreadOffset = defaultSpreadOffset
        rowSize = defaultRowSize
        customYAxisValues = emptyList()
    }

    override fun offsetYAxisVerticalSpacing() {
        val xAxisHeight = chartLayoutModel.xAxisHeight
        // The label height comes from the x-axis height, or from one fifteenth of the content
        // height when that is missing, NaN or zero, and is tripled to leave room for the high and
        // low labels.
        val topGap = highLowValueLayer.run {
            calculateLabelHeight(
                if (xAxisHeight == null || xAxisHeight.isNaN() || xAxisHeight == 0f) {
                    chartLayoutModel.chartContentModel.height / 15f
                } else xAxisHeight
            ) * 3
        }
        val yMapper = chartMapper.yMapper
        var topOffset = 0f
        // Indicator info only needs room inside the plot when it is drawn there; otherwise
        // getChartLayoutTopOffset reserves it outside.
        if (chartLayoutModel.chartLayoutConfig.isShowTiInfoInsideChart) {
            val tiInfoHeight = tiInfoLayer.calculateTiInfoLayerHeight()
            if (tiInfoHeight > 0) {
                topOffset += tiInfoHeight
            }
        }
        // Y 軸上下各留出 verticalOffset 的間距
        val yMax =
            yMapper.toValue(yMapper.pixelRange.maxValue.toFloat() + (topGap + eventLayer.eventHeight + verticalOffset))
        // Both pixel ends are pushed outward and converted back through the current mapping, so
        // this must run after setYRange has set the raw range; the data then fills a smaller band
        // between the padded ends.
        val yMin = yMapper.toValue(yMapper.pixelRange.minValue.toFloat() - (topOffset + topGap + verticalOffset))
        yMapper.setValueRange(yMax.toDouble(), yMin.toDouble())
    }

    override fun getChartLayoutTopOffset(chartLayoutConfig: ChartLayoutConfig): Float {
        // The indicator info height is reserved either here, outside the chart, or as padding in
        // offsetYAxisVerticalSpacing, never in both places.
        return if (chartLayoutConfig.isShowTiInfoInsideChart) 0f else tiInfoLayer.calculateTiInfoLayerHeight()
    }

    private var event: List<ChartEvent>? = null
    private var verticalOffset =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)
    private var chartEventSelectedListener: ChartEventSelectedListener? = null
    var states: List<MainTiState> = arrayListOf()
        set(value) {
            field = value
            generateTiLayers(value)
            arrangeTiLayers()
            tiInfoLayer.states = value
            setChartLayoutConfig(chartLayoutModel.chartLayoutConfig)
            crossValueLayer.setStates(value)
            refreshChartData(false, false)
        }
    private val previousCloseLayer: PreviousCloseLayerView
    private val eventLayer: EventLayerView
    private val highLowValueLayer: HighLowValueLayerView
    private val tiLayers: ArrayList<MainTiLayerView<*, *, *, *>>

    override fun generateTiLayers(list: List<State>) {
        // Earlier indicator layers are dropped, so each assignment of states replaces all of them.
        tiLayers.clear()
        val resultList = list.filterIsInstance<MainTiState>()
            .map {
                // Only MainTiState entries become layers; results that are not MainTiLayerView are
                // skipped by the filter below.
                ViewTool.createTiLayers(context, it).apply {
                    if (this is MainTiLayerView<*, *, *, *>) {
                        chartLayerInfoRetriever = this@LayerChartView
                        refreshChartStyle(chartLayerData.chartStyle)
                    }
                }
            }.filterIsInstance<MainTiLayerView<*, *, *, *>>()
        tiLayers.addAll(resultList)
    }

    override fun arrangeTiLayers() {
        // The container's child order follows tiLayers, so later indicators draw above earlier
        // ones.
        tiLayerContainer.removeAllViews()
        tiLayers.forEach {
            tiLayerContainer.addView(it)
        }
    }

    /**
     * Groups layers by kind for broadcasts; the border belongs to Background and the scrolling
     * indicator and high/low labels to Bar, although they sit elsewhere in the view stack. Any
     * other kind maps to no layers.
     */
    override fun mapLayers(layer: Layers): List<DrawerLayerViewBase<*>> {
        return when (layer) {
            Layers.Background -> {
                listOf(backgroundLayer, borderLayer)
            }
            Layers.Highlight -> {
                listOf(highlightLayer)
            }
            Layers.GridLine -> {
                listOf(gridLineLayer)
            }
            Layers.Bar -> {
                listOf(
                    barLayer,
                    scrollingIndicatorLayer,
                    highLowValueLayer
                )
            }
            Layers.PreviousClose -> {
                listOf(previousCloseLayer)
            }
            Layers.Ti -> tiLayers
            Layers.Axis -> {
                listOf(axisLayer)
            }
            Layers.TiInfo -> {
                listOf(tiInfoLayer)
            }
            Layers.Event -> {
                listOf(eventLayer)
            }
            Layers.CrossValue -> {
                listOf(crossValueLayer)
            }
            else -> {
                listOf()
            }
        }
    }

    override fun getAllLayers(): List<DrawerLayerViewBase<*>> {
        // Each layer appears once in this list, with indicators taken from tiLayers, not
        // tiLayerContainer; setShape and the refresh setters broadcast in this order.
        return listOf(
            Layers.Background,
            Layers.Highlight,
            Layers.GridLine,
            Layers.Bar,
            Layers.PreviousClose,
            Layers.Ti,
            Layers.Axis,
            Layers.TiInfo,
            Layers.Event,
            Layers.CrossValue
        ).flatMap(::mapLayers)
    }

    companion object {
        /**
         * Five rows, a spread of 0.01 and a widening gap of 0.001 are used until a setter replaces
         * them.
         */
        private const val defaultRowSize = 5
        private const val defaultSpread = 0.01
        private const val defaultSpreadOffset = 0.001
    }
}
