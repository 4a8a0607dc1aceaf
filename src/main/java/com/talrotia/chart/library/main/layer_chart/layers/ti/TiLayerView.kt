/*
 * Base view for one technical indicator layer drawn by a typed drawer: subclasses supply the state
 * and build the drawer, and this class feeds that drawer the indicator data and the full chart
 * data on each refresh, then repaints. config hands value-range computation for a given x mapper
 * to the drawer.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.TiData
import com.talrotia.chart.library.data.config.ti.model.key.LineKey
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.main.drawer.ti.TiLayerDrawer
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.interfaces.IConfigurable
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.interfaces.IScrollable
import com.talrotia.chart.library.main.layer_chart.interfaces.ITiExtension
import com.talrotia.chart.library.main.layer_chart.layers.DrawerLayerViewBase
import com.talrotia.chart.library.main.tools.NumberAxisMapper
import com.talrotia.chart.library.main.tools.ValueRange

sealed class TiLayerView<DRAWER : TiLayerDrawer<STATE, KEY, DATA>, STATE : State, KEY : LineKey, DATA : TiData<KEY>> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : DrawerLayerViewBase<DRAWER>(context, attrs, defStyleAttr), IConfigurable, IRefreshData, IScrollable, ITiExtension {
    abstract var state: STATE
    override fun config(xMapper: NumberAxisMapper): ValueRange = drawer.config(xMapper)
    override fun refreshData(data: ChartLayerData, postRefreshDataCallback: IRefreshData.PostRefreshDataListener?) {
        synchronized(data) {
            // Uses the filtered data for this state when present, otherwise the state's default
            // data; a null default throws at the !!.
            drawer.setData((data.chartData?.defaultChartData?.filteredChartData?.getTiData(state) as? DATA) ?: getDefaultTiDataNew<DATA>(state)!!)
            // The drawer also gets every entry of the chart data map as a list, or an empty list
            // when any link in the chain is null.
            drawer.setChartData(data.chartData?.defaultChartData?.filteredChartData?.chartDataMap?.values?.toList() ?: emptyList())
        }
        // Runs after the lock on data is released, so repainting never holds that lock.
        repaintChart()
    }
}
