/*
 * Base for layers that draw a data series. X-axis configuration is delegated to the drawer. A
 * refresh flagged isResetRange computes a visible bar range, reports it once through the callback
 * and clears the flag.
 */
package com.talrotia.chart.library.main.layer_chart.layers.data_layer

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.main.drawer.DataLayerDrawer
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.interfaces.IConfigurable
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.interfaces.IScrollable
import com.talrotia.chart.library.main.layer_chart.layers.DrawerLayerViewBase
import com.talrotia.chart.library.main.tools.NumberAxisMapper
import com.talrotia.chart.library.main.tools.ValueRange

/***
 * DataLayerViewBase
 * @see [DrawerLayerViewBase]
 * @see [IConfigurable]
 */
abstract class DataLayerViewBase<DRAWER : DataLayerDrawer<*>> constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawerLayerViewBase<DRAWER>(context, attributeSet, defStyleAttr), IConfigurable, IRefreshData, IScrollable {
    companion object {
        /**
         * Fallback bar count when the layout config gives none.
         */
        const val defaultDisplayBarSize = 50
    }

    /**
     * Selects the chart data pair; subclasses may override it.
     */
    protected open val refreshDataKey: String
        get() = "default"

    override fun config(xMapper: NumberAxisMapper): ValueRange {
        return drawer.config(xMapper)
    }

    override fun refreshData(data: ChartLayerData, postRefreshDataCallback: IRefreshData.PostRefreshDataListener?) {
        if (data.isResetRange) {
            // The layout config value wins; this local shadows the companion constant, which
            // serves only as its fallback.
            val defaultDisplayBarSize = chartLayerInfoRetriever?.chartLayoutModel
                ?.chartLayoutConfig?.defaultDisplayBarSize ?: defaultDisplayBarSize
            // Range end: the number of bars to show, at least 10
            val displaySize = maxOf(
                if (data.displayTimeList.isEmpty()) {
                    (data.chartData?.getChartDataPair(refreshDataKey)?.filteredChartData?.size?.toDouble()
                        ?: defaultDisplayBarSize.toDouble())
                } else {
                    data.displayTimeList.size.toDouble()
                }, 10.0
            )
            postRefreshDataCallback?.postRefreshDataCallback(
                if (data.displayTimeList.isEmpty()) {
                    // The start is the end minus the default bar count minus half a bar, floored
                    // at -1. For example, 200 bars with a default of 50 give 149.5, and 30 bars
                    // give -1. With a time list the start is always -1.
                    maxOf(displaySize - defaultDisplayBarSize - 0.5, -1.0)
                } else -1.0, displaySize
            )
            // Cleared so later refreshes keep the current range until the flag is set again.
            data.isResetRange = false
        }
    }
}
