/*
 * Builds a futures premium chart from seven drawer layers stacked as child views. The constructor
 * points the premium and cross-value layers back to this view for chart info and cross-value
 * callbacks, then sets a title and a grouped integer number format. The Y scale comes from the
 * premium layer's config against the shared x mapper. Layer lookups group the child views by
 * Layers entry.
 */
package com.talrotia.chart.library.main.layer_chart.chart_view.future

import android.content.Context
import android.util.AttributeSet
import com.talrotia.chart.library.main.layer_chart.Layers
import com.talrotia.chart.library.main.layer_chart.layers.DrawerLayerViewBase
import com.talrotia.chart.library.main.layer_chart.layers.cross_value.FuturePremiumCrossValueLayerView
import com.talrotia.chart.library.main.layer_chart.layers.future.FuturePremiumLayerView
import com.talrotia.chart.library.main.tools.ValueRange

class FuturePremiumLayerChartView : FutureLayerChartViewBase {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Property initializers run before a secondary constructor body, so premiumLayer and
        // crossValueLayer already exist here.
        premiumLayer.chartLayerInfoRetriever = this
        crossValueLayer.apply {
            chartLayerInfoRetriever = this@FuturePremiumLayerChartView
            setCrossValueLayerDrawerListener(this@FuturePremiumLayerChartView)
        }

        // Add order sets drawing order: later children draw on top, so the cross-value overlay
        // sits above the axis and the border is drawn last.
        addView(backgroundLayer)
        addView(labelLayer)
        addView(gridLineLayer)
        addView(premiumLayer)
        addView(axisLayer)
        addView(crossValueLayer)
        addView(borderLayer)

        setTitle("溢價")
        setNumberFormat("#,##0")
    }

    private val premiumLayer = FuturePremiumLayerView(context)
    override val crossValueLayer = FuturePremiumCrossValueLayerView(context)

    override fun configValueRange(): ValueRange {
        return premiumLayer.config(chartMapper.xMapper)
    }

    override fun setYRange() {
        val valueRange = configValueRange()
        // If either bound is NaN, no tags are shown; otherwise zero is always tagged with the
        // bounds, e.g. min -5, max 20 gives 20, 0, -5, and min 3, max 10 gives 10, 3, 0.
        val tagValues = if (valueRange.minValue.isNaN() || valueRange.maxValue.isNaN()) {
            listOf()
        } else {
            listOf(valueRange.maxValue, 0.0, valueRange.minValue).sortedDescending()
        }
        chartMapper.yMapper.setValueRange(valueRange.minValue, valueRange.maxValue)
        postSetYRange(tagValues)
    }

    /**
     * Background expands to both the background and border views, so the list holds seven views in
     * this order.
     */
    override fun getAllLayers(): List<DrawerLayerViewBase<*>> {
        return listOf(
            Layers.Background,
            Layers.Label,
            Layers.GridLine,
            Layers.Bar,
            Layers.Axis,
            Layers.CrossValue
        ).flatMap {
            mapLayers(it)
        }
    }

    override fun mapLayers(layer: Layers): List<DrawerLayerViewBase<*>> {
        // Layers entries not listed here map to an empty list, so callers get no views for them.
        return when (layer) {
            Layers.Background -> listOf(backgroundLayer, borderLayer)
            Layers.Label -> listOf(labelLayer)
            Layers.GridLine -> listOf(gridLineLayer)
            Layers.Bar -> listOf(premiumLayer)
            Layers.Axis -> listOf(axisLayer)
            Layers.CrossValue -> listOf(crossValueLayer)
            else -> listOf()
        }
    }
}
