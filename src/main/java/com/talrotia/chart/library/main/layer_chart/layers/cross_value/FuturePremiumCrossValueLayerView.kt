/*
 * A cross-value layer for future data that gives its drawer an extra list of premium values before
 * running the base refresh.
 */
package com.talrotia.chart.library.main.layer_chart.layers.cross_value

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.main.drawer.cross_value.FuturePremiumCrossValueLayerDrawer
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.FutureChartLayerData
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData

/**
 * FuturePremiumCrossValueLayerView
 * @see [CrossValueLayerViewBase]
 * @see [FuturePremiumCrossValueLayerDrawer]
 */
class FuturePremiumCrossValueLayerView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CrossValueLayerViewBase<FuturePremiumCrossValueLayerDrawer>(context, attrs, defStyleAttr) {

    init {
        drawer = FuturePremiumCrossValueLayerDrawer(context)
    }

    override fun refreshData(data: ChartLayerData, postRefreshDataCallback: IRefreshData.PostRefreshDataListener?) {
        (drawer as? FuturePremiumCrossValueLayerDrawer)?.futurePremiumValues = (data as? FutureChartLayerData)?.futurePremiumValues ?: emptyList()
        // Premium values are assigned above before this call, so the base's recompute and repaint
        // see the new list. Non-future data or a null list resets them to empty rather than
        // keeping old values.
        super.refreshData(data, postRefreshDataCallback)
    }
}
