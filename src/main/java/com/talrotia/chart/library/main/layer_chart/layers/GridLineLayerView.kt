/*
 * Grid line layer: it sets the row count and the default horizontal line flag on a
 * GridLineLayerDrawer and feeds it the time list and chart data. None of its methods calls
 * repaintChart, so new values show only when a redraw comes from elsewhere, such as a style
 * refresh or a retriever change.
 */
package com.talrotia.chart.library.main.layer_chart.layers

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.talrotia.chart.library.main.drawer.grid_line.GridLineLayerDrawer
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.interfaces.IScrollable

// 這個是網格圖層
@SuppressLint("ViewConstructor")
internal class GridLineLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawerLayerViewBase<GridLineLayerDrawer>(context, attrs, defStyleAttr),
    IRefreshData, IScrollable {

    init {
        drawer = GridLineLayerDrawer(context)
    }

    // 網格橫線的橫綫數目
    fun setRowSize(rowSize: Int) {
        drawer.rowSize = rowSize
    }

    fun setDrawDefaultHorizontalGridLine(isDrawDefaultHorizontalGridLine: Boolean) {
        drawer.isDrawDefaultHorizontalGridLine = isDrawDefaultHorizontalGridLine
    }

    override fun refreshData(
        data: ChartLayerData,
        postRefreshDataCallback: IRefreshData.PostRefreshDataListener?
    ) {
        // The time list is set before the chart data, both under the data object's lock, in the
        // same order as the axis layer uses.
        synchronized(data) {
            drawer.setDisplayTime(data.displayTimeList)
            drawer.setData(data.chartData)
        }
    }
}
