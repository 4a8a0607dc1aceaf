/*
 * Base for drawers bound to one indicator State, holding a private copy of the candle values and a
 * wrapper that carries the indicator data. `config` derives the vertical value range from the
 * non-null lines of `drawerData` over the span given by the x mapper.
 */
package com.talrotia.chart.library.main.drawer.ti

import android.content.Context

import com.talrotia.chart.library.data.OriginalChartValues
import com.talrotia.chart.library.data.config.ti.model.data.TiData
import com.talrotia.chart.library.data.config.ti.model.key.LineKey
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.main.drawer.PlotLayerDrawer
import com.talrotia.chart.library.main.layer_chart.interfaces.IConfigurable
import com.talrotia.chart.library.main.tools.NumberAxisMapper
import com.talrotia.chart.library.main.tools.RangeTool
import com.talrotia.chart.library.main.tools.ValueRange

/**
 * `state` is a var, so the state object a drawer is bound to can be swapped after construction.
 */
abstract class TiLayerDrawer<STATE: State, KEY: LineKey, DATA: TiData<KEY>>(context: Context, var state: STATE): PlotLayerDrawer<DATA>(context), IConfigurable {
    protected val chartData = ArrayList<OriginalChartValues>()
    protected abstract val dataWrapper: TiDataWrapper<KEY, DATA>

    /**
     * The value range covers only non-null lines.
     */
    override fun config(xMapper: NumberAxisMapper): ValueRange {
        return RangeTool.calculateTiDataRange(xMapper, drawerData.getLineList().filterNotNull())
    }

    /**
     * Clears and refills under the list's own lock, so any code that reads `chartData` while
     * synchronized on it never sees a half-replaced list.
     */
    fun setChartData(data: List<OriginalChartValues>) {
        synchronized(chartData) {
            chartData.clear()
            chartData.addAll(data)
        }
    }

    /**
     * Hands the data to the subclass's wrapper. Unlike `setChartData`, this takes no lock.
     */
    fun setData(data: DATA) {
        dataWrapper.data = data
    }
}
