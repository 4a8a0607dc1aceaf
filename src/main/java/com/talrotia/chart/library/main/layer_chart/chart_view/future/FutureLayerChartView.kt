/*
 * Stacks the future-chart drawing layers as child views and decides the y-axis scale for them.
 * configValueRange merges the value ranges of the future and index line layers for the current x
 * mapping. setYRange either uses the custom row values or pads that range and splits it into
 * rowSize equal rows. It then passes the range to the y mapper and the rows to postSetYRange.
 * mapLayers groups the views by Layers value, and getAllLayers flattens the groups so that refresh
 * loops reach each view.
 */
package com.talrotia.chart.library.main.layer_chart.chart_view.future

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.talrotia.chart.library.main.layer_chart.Layers
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.layers.DrawerLayerViewBase
import com.talrotia.chart.library.main.layer_chart.layers.cross_value.FutureCrossValueLayerView
import com.talrotia.chart.library.main.layer_chart.layers.future.FutureLineLayerView
import com.talrotia.chart.library.main.layer_chart.layers.future.FuturePreviousCloseLayerView
import com.talrotia.chart.library.main.layer_chart.layers.future.IndexLineLayerView
import com.talrotia.chart.library.main.tools.ValueRange
import kotlin.math.abs

class FutureLayerChartView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	@AttrRes defStyleAttr: Int = 0
) : FutureLayerChartViewBase(context, attrs, defStyleAttr) {
	private var customYAxisValues: List<Double> = listOf()
	/**
	 * With forceRefresh, this refreshes the chart data, gives the new chartLayerData to each layer
	 * that implements IRefreshData, and only then calls updateMapper. Without it, the values are
	 * only stored, and setYRange reads them later.
	 */
	fun setCustomYAxisValues(values: List<Double>, forceRefresh: Boolean = true) {
		this.customYAxisValues = values
		if (forceRefresh) {
			refreshChartData(false, false)
			for (drawerLayer in getAllLayers()) {
				if (drawerLayer is IRefreshData)
																drawerLayer.refreshData(chartLayerData, postRefreshDataCallback)
			}
			updateMapper()
		}
	}

	/**
	 * Each layer gets this view as its chartLayerInfoRetriever, so it reads data and mapping from
	 * this chart.
	 */
	private val futureBarLayer: FutureLineLayerView = FutureLineLayerView(context).apply {
		chartLayerInfoRetriever = this@FutureLayerChartView
	}
	private val indexBarLayer: IndexLineLayerView = IndexLineLayerView(context).apply {
		chartLayerInfoRetriever = this@FutureLayerChartView
	}
	internal override val crossValueLayer: FutureCrossValueLayerView =
		FutureCrossValueLayerView(context).apply {
			chartLayerInfoRetriever = this@FutureLayerChartView
			// The cross value layer also reports back to this view as its drawer listener.
			setCrossValueLayerDrawerListener(this@FutureLayerChartView)
		}
	private val previousCloseLayer: FuturePreviousCloseLayerView =
		FuturePreviousCloseLayerView(context).apply { chartLayerInfoRetriever = this@FutureLayerChartView }


	/**
	 * Children are drawn in the order they are added, so the line layers sit above the grid, and
	 * the cross value and border layers are drawn on top.
	 */
	init {
		addView(backgroundLayer)
		addView(labelLayer)
		addView(gridLineLayer)
		addView(indexBarLayer)
		addView(futureBarLayer)
		addView(previousCloseLayer)
		addView(axisLayer)
		addView(crossValueLayer)
		addView(borderLayer)
		setTitle("5分鐘圖")
	}

	fun setFutureChartLabels(future: String?, index: String?) {
		// A null label becomes an empty string; the pair is ordered (future, index).
		labelLayer.labels = (future ?: "") to (index ?: "")
	}

	private var rowSize = 4

    private fun setRowSize(rowSize: Int) {
            // Values below 1 fall back to 4, so setYRange never divides by a row count of zero.
            this.rowSize = if (rowSize < 1) 4 else rowSize
    }

    fun setRowSize(rowSize: Int, forceRefresh: Boolean = true) {
            setRowSize(rowSize)
        if (forceRefresh) {
            updateMapper()
        }
    }

    fun setDrawDefaultHorizontalGridLine(isDrawDefaultHorizontalGridLine: Boolean) {
        gridLineLayer.setDrawDefaultHorizontalGridLine(isDrawDefaultHorizontalGridLine)
    }

	/**
	 * The previous close is merged in only for night market charts, and only when the merged range
	 * is not NaN.
	 */
	override fun configValueRange(): ValueRange {
		val futureValueRange = futureBarLayer.config(chartMapper.xMapper)
		futureValueRange.merge(indexBarLayer.config(chartMapper.xMapper))
		if (chartLayerData.isNightMarketChart && !futureValueRange.isNaN()) futureValueRange.merge(ValueRange(chartLayerData.previousClose))
		return futureValueRange
	}

    // Uses the custom values when at least two are set, otherwise splits the configured range into rowSize rows
    override fun setYRange() {
        gridLineLayer.setRowSize(rowSize)
        val customYAxisMinValue = customYAxisValues.minOrNull() ?: Double.NaN
        val customYAxisMaxValue = customYAxisValues.maxOrNull() ?: Double.NaN
        val rowValues: List<Double>
        val topValue: Double
        val bottomValue: Double
        // The size check already implies the list is not empty. For example, custom values [100,
        // 110, 120] become the rows, with 100 passed as topValue and 120 as bottomValue.
        if (customYAxisValues.isNotEmpty() && customYAxisValues.size > 1 && !customYAxisMinValue.isNaN() && !customYAxisMaxValue.isNaN()) {
            rowValues = customYAxisValues
            topValue = customYAxisMinValue
            bottomValue = customYAxisMaxValue
        } else {
            val valueRange = configValueRange()
            if (!valueRange.minValue.toDouble().isNaN() && !valueRange.maxValue.toDouble().isNaN()) {
                // Pads each side by 5% of the range. A range of 100..120 with a diff of 20 gives a
                // pad of 1, so the result is 99..121.
                val diffLowHigh = abs(valueRange.diff) * 0.05
                topValue = valueRange.minValue.toDouble() - diffLowHigh
                bottomValue = valueRange.maxValue.toDouble() + diffLowHigh
            } else if (!valueRange.minValue.toDouble().isNaN()) {
                // With only a min of 100, the top becomes 90. The bottom comes from the custom
                // values, so it is NaN when that list is empty.
                topValue = valueRange.minValue.toDouble() - abs(valueRange.minValue.toDouble()) * 0.1
                bottomValue = customYAxisMaxValue
            } else if (!valueRange.maxValue.toDouble().isNaN()) {
                topValue = customYAxisMinValue
                bottomValue = valueRange.maxValue.toDouble() + abs(valueRange.maxValue.toDouble()) * 0.1
            } else {
                topValue = customYAxisMinValue
                bottomValue = customYAxisMaxValue
            }

            rowValues = mutableListOf<Double>().apply {
                val rowCount = rowSize
                // For 99..121 with rowSize 4, diff is 5.5, and the loop adds the rowCount + 1
                // values 99, 104.5, 110, 115.5 and 121.
                val diff = (bottomValue - topValue) / rowCount
                for (i in 0..rowCount) add(i * diff + topValue)
            }
        }
        // The y mapper gets its range before the rows are handed on.
        chartMapper.yMapper.setValueRange(topValue, bottomValue)
        postSetYRange(rowValues)
    }


	/**
	 * The Bar group holds both line layers; any other Layers value maps to no views.
	 */
	internal override fun mapLayers(layer: Layers): List<DrawerLayerViewBase<*>> = when (layer) {
		Layers.Background -> listOf<DrawerLayerViewBase<*>>(backgroundLayer, borderLayer)
		Layers.Label -> listOf<DrawerLayerViewBase<*>>(labelLayer)
		Layers.GridLine -> listOf<DrawerLayerViewBase<*>>(gridLineLayer)
		Layers.Bar -> listOf<DrawerLayerViewBase<*>>(futureBarLayer, indexBarLayer)
		Layers.PreviousClose -> listOf<DrawerLayerViewBase<*>>(previousCloseLayer)
		Layers.Axis -> listOf<DrawerLayerViewBase<*>>(axisLayer)
		Layers.CrossValue -> listOf<DrawerLayerViewBase<*>>(crossValueLayer)
		else -> emptyList()
	}

	/**
	 * Background comes first and CrossValue last in this list, which setCustomYAxisValues and the
	 * base class loops follow.
	 */
	internal override fun getAllLayers(): List<DrawerLayerViewBase<*>> = arrayOf(
		Layers.Background, Layers.Label, Layers.GridLine, Layers.Bar, Layers.PreviousClose,
		Layers.Axis, Layers.CrossValue
	).flatMap { mapLayers(it) }
}
