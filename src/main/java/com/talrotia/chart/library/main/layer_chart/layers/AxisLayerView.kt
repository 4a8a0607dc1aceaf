/*
 * Axis layer: a view that passes the display time list and chart data to an AxisLayerDrawer and
 * then schedules a redraw. The painting itself runs through the base class onDraw.
 */
package com.talrotia.chart.library.main.layer_chart.layers

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.talrotia.chart.library.main.drawer.axis.AxisLayerDrawer
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.interfaces.INumberFormat
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.interfaces.IScrollable

// 這個是坐標軸圖層
@SuppressLint("ViewConstructor")
internal class AxisLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawerLayerViewBase<AxisLayerDrawer>(context, attrs, defStyleAttr),
    INumberFormat, IRefreshData, IScrollable {

    init {
        drawer = AxisLayerDrawer(context)
    }

    /**
     * The format string is not handed to the drawer here; forceRefresh alone decides whether a
     * redraw is scheduled.
     */
    override fun refreshNumberFormat(numberFormat: String, forceRefresh: Boolean) {
        if (forceRefresh) {
            repaintChart()
        }
    }

    override fun refreshData(
        data: ChartLayerData,
        postRefreshDataCallback: IRefreshData.PostRefreshDataListener?
    ) {
        // Both setters run while holding the data object's monitor, so other code that also locks
        // on data cannot change it between the two reads.
        synchronized(data) {
            drawer.setDisplayTime(data.displayTimeList)
            drawer.setData(data.chartData)
        }
        // The repaint is requested after the lock is released; postInvalidate only schedules the
        // redraw.
        repaintChart()
    }
}
