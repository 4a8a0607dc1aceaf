/*
 * Shared base for future charts that ties the view to a FutureChartDataAdapter as its observer and
 * reads the chart data through it. It keeps a vertical offset either in pixels or as a fraction of
 * the content height. It also owns the label layer and pushes the night market flag and style
 * changes to every layer that the subclass returns from getAllLayers.
 */
package com.talrotia.chart.library.main.layer_chart.chart_view.future

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.talrotia.chart.library.main.layer_chart.FutureChartLayerData
import com.talrotia.chart.library.main.layer_chart.adapter.FutureChartDataAdapter
import com.talrotia.chart.library.main.layer_chart.chart_view.LayerChartViewBase
import com.talrotia.chart.library.main.layer_chart.interfaces.INightMarketChart
import com.talrotia.chart.library.main.layer_chart.interfaces.IVerticalOffset
import com.talrotia.chart.library.main.layer_chart.layers.future.FutureLabelLayerView
import com.talrotia.chart.library.main.model.ChartLayoutConfig
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.DrawTool
import kotlin.ranges.coerceIn

abstract class FutureLayerChartViewBase @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	@AttrRes defStyleAttr: Int = 0
) :
	LayerChartViewBase<FutureChartDataAdapter>(context, attrs, defStyleAttr),
	FutureChartDataAdapter.IDataObserver, IVerticalOffset {
	/**
	 * The setter unregisters this view from the old adapter and registers it with the new one. It
	 * then posts an x range refresh so that it runs after the current message.
	 */
	override var chartDataAdapter: FutureChartDataAdapter = FutureChartDataAdapter()
		set(value) {
			field.remove(this)
			value.add(this)
			field = value
			post { chartLayoutManager.refreshXRange() }
		}

			/**
			 * setVerticalOffset keeps at most one of these two nonzero.
			 */
			override var verticalOffset = 0f
			override var verticalOffsetPercentage: Float = 0f
	/**
	 * Read through the adapter each time, so replacing the adapter switches the data.
	 */
	internal override val chartLayerData: FutureChartLayerData
		get() = chartDataAdapter.chartLayerData

		override fun setVerticalOffset(verticalOffset: Float, isPercentage: Boolean) {
		if (isPercentage) {
			// The percentage is clamped, so 1.5 becomes 1.0. Each call ends with updateMapper.
			this.verticalOffsetPercentage = verticalOffset.coerceIn(0.0f, 1.0f)
			this.verticalOffset = 0f
		} else {
			this.verticalOffsetPercentage = 0f
			this.verticalOffset = verticalOffset
		}
		updateMapper()
	}

	internal val labelLayer: FutureLabelLayerView = FutureLabelLayerView(context).apply {
		chartLayerInfoRetriever = this@FutureLayerChartViewBase
	}

	fun setTitle(title: String) {
		labelLayer.chartName = title
	}

	/**
	 * Layers that do not implement INightMarketChart are skipped.
	 */
	override fun refreshIsNightMarketChart() {
		for (drawerLayer in getAllLayers()) {
			(drawerLayer as? INightMarketChart)?.refreshIsNightMarketChart(
				chartLayerData.isNightMarketChart
			)
		}
	}

	override fun updateStyle(chartStyle: ChartStyle?) {
		// The style is stored on the data before each layer is refreshed with it.
		this.chartLayerData.chartStyle = chartStyle
		for (drawerLayer in getAllLayers()) drawerLayer.refreshChartStyle(chartStyle)
	}

	/**
	 * A percentage of 0.25 on content 400 px high gives 100; a percentage of 0 uses the pixel
	 * offset.
	 */
	override val yAxisValuesOffset: Float
		get() = if (verticalOffsetPercentage == 0f) verticalOffset
		else chartLayoutModel.chartContentModel.height * verticalOffsetPercentage

	// Widens the value range by the padding in pixels; the top is kept when the max value is zero
	override fun offsetYAxisVerticalSpacing() {
		chartMapper.yMapper.apply {
			val padding = 10f
			val bottom = toValue(pixelRange.minValue.toFloat() - padding).toDouble()
			// setValueRange takes top first, so the value found below the bottom pixel ends up as
			// the second argument.
			val top = if (valueRange.maxValue.toDouble() == 0.0) valueRange.maxValue.toDouble()
				else toValue(pixelRange.maxValue.toFloat() + padding).toDouble()
			setValueRange(top, bottom)
		}
	}

	/**
	 * The top offset is the future label size converted from sp.
	 */
	override fun getChartLayoutTopOffset(chartLayoutConfig: ChartLayoutConfig) =
		DrawTool.toSP(chartLayoutConfig.futureLabelSize, context)

	override fun removeAdapters() {
		// Unregisters as observer before the base class removes its own adapters.
		chartDataAdapter.remove(this)
		super.removeAdapters()
	}
}
