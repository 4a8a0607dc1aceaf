/*
 * Shows an info layer for a list of indicator states: the view holds the states, gathers each
 * state's indicator data on refresh, hands the drawer a state-to-data map and then repaints. The
 * states list, selected index and number format are all pushed into the drawer, which also reports
 * the layer height.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.TiData
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.main.drawer.ti.TiInfoLayerDrawer
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.interfaces.INumberFormat
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.interfaces.ITiExtension
import com.talrotia.chart.library.main.layer_chart.layers.DrawerLayerViewBase

class TiInfoLayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : DrawerLayerViewBase<TiInfoLayerDrawer>(context, attrs, defStyleAttr), IRefreshData, INumberFormat, ITiExtension {
    var states: List<State> = emptyList(); set(value) {
        field = value
        drawer.states = value
    }

    init {
        drawer = TiInfoLayerDrawer(context)
    }

    fun setIndex(index: Int) {
        drawer.setIndex(index)
        repaintChart()
    }

    override fun refreshNumberFormat(numberFormat: String, forceRefresh: Boolean) {
        drawer.numberFormat = numberFormat
        // Without forceRefresh the new format is stored in the drawer but shows only on the next
        // repaint.
        if (forceRefresh) repaintChart()
    }

    override fun refreshData(data: ChartLayerData, postRefreshDataCallback: IRefreshData.PostRefreshDataListener?) {
        // Each state keys one entry, so a state listed twice yields a single entry; an empty
        // states list gives an empty map, which is still passed to the drawer and repainted.
        val map = mutableMapOf<State, TiData<*>>()
        synchronized(data) {
            states.forEach { state ->
                val filteredChartData = data.chartData?.defaultChartData?.filteredChartData
                // Falls back to the state's default data when no filtered data exists; a null
                // default throws at the !! inside the lock.
                val chartData = filteredChartData?.getTiData(state) ?: getDefaultTiDataNew<TiData<*>>(state)!!
                map[state] = chartData
            }
        }
        drawer.setData(map)
        repaintChart()
    }

    fun calculateTiInfoLayerHeight(): Float {
        return drawer.calculateTiInfoLayerHeight()
    }
}
