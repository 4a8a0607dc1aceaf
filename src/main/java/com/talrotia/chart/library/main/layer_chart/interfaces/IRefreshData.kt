/*
 * Contract for layers that take new chart data and can report the resulting min and max to an
 * optional listener.
 */
package com.talrotia.chart.library.main.layer_chart.interfaces

import com.talrotia.chart.library.main.layer_chart.ChartLayerData

interface IRefreshData {

    fun interface PostRefreshDataListener {

        fun postRefreshDataCallback(min: Double, max: Double)
    }

    fun refreshData(data: ChartLayerData, postRefreshDataCallback: PostRefreshDataListener? = null)
}
