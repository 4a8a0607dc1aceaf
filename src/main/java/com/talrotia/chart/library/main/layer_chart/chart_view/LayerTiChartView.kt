/*
 * Shows one technical-indicator layer on a chart, chosen by `state`. Setting `state` builds the
 * indicator layer and places it in `tiLayerContainer`. It also passes the same zero-or-one element
 * state list to the info and cross-value layers, turns on KBM formatting for VOL and OBV, pins a
 * five-decimal number format for MACD and then refreshes the chart data. The y range comes from
 * the indicator layer's config against the x mapper, while RSI uses fixed levels. A vertical
 * offset, either absolute or a fraction of the content height, pads the y-axis values, except for
 * RSI.
 */
package com.talrotia.chart.library.main.layer_chart.chart_view

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.options.states.MACDState
import com.talrotia.chart.library.data.config.ti.options.states.OBVState
import com.talrotia.chart.library.data.config.ti.options.states.RSIState
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.data.config.ti.options.states.VOLState
import com.talrotia.chart.library.main.layer_chart.Layers
import com.talrotia.chart.library.main.layer_chart.interfaces.IVerticalOffset
import com.talrotia.chart.library.main.layer_chart.layers.cross_value.TiCrossValueLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.TiLayerView
import com.talrotia.chart.library.main.model.ChartLayoutConfig
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.ValueRange
import com.talrotia.chart.library.main.tools.ViewTool

class LayerTiChartView : SingleLayerChartViewBase, IVerticalOffset {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The cross-value layer reads layer info from this view and reports its drawing back to
        // it, so both links are set before the layer is added as a child.
        crossValueLayer = TiCrossValueLayerView(context).apply {
            chartLayerInfoRetriever = this@LayerTiChartView
            setCrossValueLayerDrawerListener(this@LayerTiChartView)
        }
        // Children are drawn in the order they are added, so the cross-value and border layers end
        // up above the indicator and axis layers.
        addView(backgroundLayer)
        addView(highlightLayer)
        addView(gridLineLayer)
        addView(tiLayerContainer)
        addView(scrollingIndicatorLayer)
        addView(axisLayer)
        addView(tiInfoLayer)
        addView(crossValueLayer)
        addView(borderLayer)
    }

    /**
     * At most one of `verticalOffset` and `verticalOffsetPercentage` is non-zero after
     * `setVerticalOffset`, because it zeroes the other one.
     */
    override var verticalOffset: Float = 0f

    override var verticalOffsetPercentage: Float = 0f

    private var tiLayer: TiLayerView<*, *, *, *>? = null

    override val crossValueLayer: TiCrossValueLayerView

    /**
     * A null state gives an empty list, so `tiLayer` becomes null and the container is left empty.
     * The layers are generated before they are arranged, because `arrangeTiLayers` adds whatever
     * `generateTiLayers` stored.
     */
    var state: State? = null
        set(value) {
            field = value

            val states = listOfNotNull(state)

            generateTiLayers(states)
            arrangeTiLayers()

            // apply ti info layer settings
            tiInfoLayer.states = states

            setChartLayoutConfig(chartLayoutModel.chartLayoutConfig)

            // apply y axis value container settings
            chartLayoutModel.yAxisValueContainer.apply {
                val isVolExposure = state is VOLState
                isUseKBMFormat = isVolExposure || state is OBVState
            }

            // apply cross value container settings
            crossValueLayer.apply {
                val isVolExposure = state is VOLState

                // apply KBM format
                isUseKBMFormat = isVolExposure || state is OBVState
            }

            if (state is MACDState) {
                axisLayer.refreshNumberFormat("#,##0.00000", true)
            }

            crossValueLayer.setStates(states)

            refreshChartData(false, false)
        }

    /**
     * In percentage mode the value is clamped to 0..1, so 1.5 becomes 1, and the absolute offset
     * is cleared. `updateMapper` then rederives the mapping from the new offset.
     */
    override fun setVerticalOffset(verticalOffset: Float, isPercentage: Boolean) {
        if (isPercentage) {
            this.verticalOffset = 0f
            verticalOffsetPercentage = verticalOffset.coerceIn(0f, 1f)
        } else {
            this.verticalOffset = verticalOffset
            verticalOffsetPercentage = 0f
        }
        updateMapper()
    }

    /**
     * While MACD is active, any requested pattern is replaced, so callers cannot override the
     * five-decimal format.
     */
    override fun setNumberFormat(numberFormat: String, forceRefresh: Boolean) {
        // force apply macd number format
        val newPattern = when (state) {
            is MACDState -> "#,##0.00000"
            else -> numberFormat
        }

        super.setNumberFormat(newPattern, forceRefresh)
    }

    override fun getTiStates(): List<State> {
        return listOfNotNull(state)
    }

    override fun configValueRange(): ValueRange {
        // Without a ti layer the default ValueRange is used.
        val valueRange = tiLayer?.config(chartLayoutManager.xMapper)
            ?: ValueRange()

        return valueRange
    }

    /**
     * The y mapper always gets the full indicator range. Only the axis values differ: RSI gets
     * fixed levels, and other states get their bounds, sorted from high to low. For example, a
     * range of 10..40 gives [40.0, 10.0].
     */
    override fun setYRange() {
        val valueRange = configValueRange()

        chartMapper.yMapper.setValueRange(valueRange.minValue.toDouble(), valueRange.maxValue.toDouble())

        val yAxisValues = when (state) {
            is RSIState ->
                (listOf(100.0, 70.0, 50.0, 30.0, 0.0))
            else ->
                listOf(valueRange.minValue, valueRange.maxValue)
        }.sortedDescending()

        postSetYRange(yAxisValues)
    }

    override fun createYAxisLabels(yAxisValues: List<Double>) {
        // RSI only labels its bounds
        chartLayoutModel.yAxisValueContainer.calculateYAxisLabel(
            yAxisValues,
            chartLayoutModel.chartLayoutConfig.isShowOnlyMinMaxValueOnYAxis
        ) {
            // Under RSI, only 100 and 0 out of [100, 70, 50, 30, 0] pass this check, so the middle
            // levels get no label. Every value passes for other states.
            state !is RSIState || it == 0.0 || it == 100.0
        }
    }

    override val yAxisValuesOffset: Float
        get() = if (verticalOffsetPercentage == 0f)
            verticalOffset
        else {
            val contentHeight = chartLayoutModel.chartContentModel.height
            verticalOffsetPercentage * contentHeight
        }

    /**
     * Example: an offset of 20 with a 24-pixel info bar gives an upper offset of 44 and a lower
     * offset of 20, and VOL uses a lower offset of 0. RSI returns early so its fixed levels are
     * never shifted.
     */
    override fun processYAxisValues(values: List<Double>): List<Double> {
        // return raw values if is RSI
        if (state is RSIState) {
            return values
        }

        return if (isCustomVerticalOffsetAvailable) {
            val offset = yAxisValuesOffset
            val infoBarHeight =
                if (chartLayoutModel.chartLayoutConfig.isShowTiInfoInsideChart)
                    tiInfoLayer.calculateTiInfoLayerHeight()
                        .takeIf { it > 0f } ?: 0f
                else
                    0f

            offsetYAxisValues(
                upperOffset = infoBarHeight + offset,
                lowerOffset = if (state is VOLState) 0f else offset,
                values = values
            )
        } else {
            values
        }
    }

    override fun getChartLayoutTopOffset(chartLayoutConfig: ChartLayoutConfig): Float {
        // Space for the indicator info is reserved above the chart (5 plus 12 dp converted to
        // pixels) only when the info is drawn outside the chart and a state is set.
        return if (!chartLayoutConfig.isShowTiInfoInsideChart && state != null)
            5f + DrawTool.toDP(12f, context)
        else
            0f
    }

    override fun generateTiLayers(list: List<State>) {
        // Only the first state is used. The new layer takes its layer info from this view and gets
        // the current chart style when it is created.
        tiLayer = list.firstOrNull()?.let {
            ViewTool.createTiLayers(context, it)
                .apply {
                    chartLayerInfoRetriever = this@LayerTiChartView
                    refreshChartStyle(chartLayerData.chartStyle)
                }
        }
    }

    override fun arrangeTiLayers() {
        // Clearing the container first keeps at most one indicator layer in it after each state
        // change.
        tiLayerContainer.removeAllViews()

        tiLayer?.let {
            tiLayerContainer.addView(it)
        }
    }

    /**
     * `Background` maps to both the background and border views, and `Ti` is empty when no
     * indicator layer exists. Any other enum value maps to nothing.
     */
    override fun mapLayers(layer: Layers) = when (layer) {
        Layers.Background ->
            listOf(backgroundLayer, borderLayer)

        Layers.Highlight ->
            listOf(highlightLayer)

        Layers.GridLine ->
            listOf(gridLineLayer, scrollingIndicatorLayer)

        Layers.Bar ->
            listOf(barLayer)

        Layers.Ti ->
            listOfNotNull(tiLayer)

        Layers.Axis ->
            listOf(axisLayer)

        Layers.TiInfo ->
            listOf(tiInfoLayer)

        Layers.CrossValue ->
            listOf(crossValueLayer)

        else ->
            emptyList()
    }

    /**
     * The order follows the listed enum values, with each value's views expanded in place, not the
     * order the children were added.
     */
    override fun getAllLayers() = listOf(
        Layers.Background,
        Layers.Highlight,
        Layers.GridLine,
        Layers.Bar,
        Layers.Ti,
        Layers.Axis,
        Layers.TiInfo,
        Layers.CrossValue,
    )
        .map {
            mapLayers(it)
        }
        .flatten()

}
