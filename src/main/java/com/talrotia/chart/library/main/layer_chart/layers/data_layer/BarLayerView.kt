/*
 * A bar data layer: each data refresh copies the bars under the layer's data key into the drawer,
 * then lets the base handle range reset. Shape changes go to the drawer and repaint.
 */
package com.talrotia.chart.library.main.layer_chart.layers.data_layer

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.Shape
import com.talrotia.chart.library.main.drawer.BarLayerDrawer
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshShape

/***
 * BarLayerView
 * @see [DrawerLayerViewBase]
 * @see [BarLayerDrawer]
 */
class BarLayerView constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    DataLayerViewBase<BarLayerDrawer>(context, attributeSet, defStyleAttr), IRefreshShape {
    init {
        drawer = BarLayerDrawer(context)
    }

    override fun refreshShape(shape: Shape) {
        drawer.shape = shape
        repaintChart()
    }

    override fun refreshData(data: ChartLayerData, postRefreshDataCallback: IRefreshData.PostRefreshDataListener?) {
        synchronized(data) {
            // Takes the filtered map's values for refreshDataKey in map order, and any missing
            // step yields an empty list. The base call stays inside the lock so range reset reads
            // the same data.
            drawer.drawerData = data.chartData?.getChartDataPair(refreshDataKey)?.filteredChartData?.chartDataMap?.values?.toList() ?: emptyList()
            super.refreshData(data, postRefreshDataCallback)
        }
    }
}
