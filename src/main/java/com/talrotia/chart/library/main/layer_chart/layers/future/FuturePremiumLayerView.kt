/*
 * Draws the premium series of future chart data. refreshData only sets the drawer's values from
 * futurePremiumValues and repaints; it doesn't call the base refreshData or the post-refresh
 * callback.
 */
package com.talrotia.chart.library.main.layer_chart.layers.future

import android.content.Context
import android.util.AttributeSet
import com.talrotia.chart.library.main.drawer.future.FuturePremiumLayerDrawer
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.FutureChartLayerData
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.layers.data_layer.DataLayerViewBase

class FuturePremiumLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataLayerViewBase<FuturePremiumLayerDrawer>(context, attrs, defStyleAttr) {
    init {
        drawer = FuturePremiumLayerDrawer(context)
    }

    override fun refreshData(
        data: ChartLayerData,
        postRefreshDataCallback: IRefreshData.PostRefreshDataListener?
    ) {
        // Data of any other ChartLayerData type clears the drawer to an empty list instead of
        // leaving old values.
        drawer.drawerData = (data as? FutureChartLayerData)?.futurePremiumValues ?: emptyList()
        repaintChart()
    }
}
