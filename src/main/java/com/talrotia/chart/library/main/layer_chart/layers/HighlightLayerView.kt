/*
 * Highlight layer: on each data refresh it gives the highlight containers from ChartLayerData to a
 * HighlightLayerDrawer and schedules a redraw.
 */
package com.talrotia.chart.library.main.layer_chart.layers

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.talrotia.chart.library.main.drawer.HighlightLayerDrawer
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.interfaces.IScrollable

// 這個是高亮顯示圖層
@SuppressLint("ViewConstructor")
internal class HighlightLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawerLayerViewBase<HighlightLayerDrawer>(context, attrs, defStyleAttr),
    IRefreshData, IScrollable {

    init {
        drawer = HighlightLayerDrawer(context)
    }

    override fun refreshData(
        data: ChartLayerData,
        postRefreshDataCallback: IRefreshData.PostRefreshDataListener?
    ) {
        // Of the data object, only highlightContainers is read here, under its lock; the chart
        // data itself is not passed to this drawer.
        synchronized(data) {
            drawer.drawerData = data.highlightContainers
        }
        repaintChart()
    }
}
