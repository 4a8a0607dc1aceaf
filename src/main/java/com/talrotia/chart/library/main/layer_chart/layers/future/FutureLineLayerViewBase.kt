/*
 * Shared refresh for the future line layers. It takes the close of every entry in the filtered
 * data set named by the subclass's refreshDataKey and hands that list to the drawer. It then lets
 * DataLayerViewBase finish the refresh.
 */
package com.talrotia.chart.library.main.layer_chart.layers.future

import android.content.Context
import android.util.AttributeSet
import com.talrotia.chart.library.main.drawer.future.FutureLineLayerDrawerBase
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.layers.data_layer.DataLayerViewBase

abstract class FutureLineLayerViewBase<DRAWER : FutureLineLayerDrawerBase> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataLayerViewBase<DRAWER>(context, attrs, defStyleAttr) {

    override fun refreshData(data: ChartLayerData, postRefreshDataCallback: IRefreshData.PostRefreshDataListener?) {
        synchronized(data) {
            // A null anywhere along this chain gives an empty list, so the line is cleared rather
            // than keeping old values.
            drawer.drawerData = data.chartData?.getChartDataPair(refreshDataKey)?.filteredChartData?.chartDataMap?.values?.map {
                    it.close
                } ?: emptyList()
            super.refreshData(data, postRefreshDataCallback)
        }
    }
}
