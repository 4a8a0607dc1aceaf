/*
 * Event layer: it forwards the events, selected key, listener and chart data to an
 * EventLayerDrawer and exposes its eventHeight. Only setEvent and refreshData request a repaint. A
 * change of listener or key is stored in the drawer and shows on the next redraw scheduled
 * elsewhere.
 */
package com.talrotia.chart.library.main.layer_chart.layers

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.talrotia.chart.library.main.drawer.EventLayerDrawer
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.interfaces.IScrollable
import com.talrotia.chart.library.main.model.ChartEvent

// 這個是事件圖層
@SuppressLint("ViewConstructor")
internal class EventLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawerLayerViewBase<EventLayerDrawer>(context, attrs, defStyleAttr),
    IRefreshData, IScrollable {

    init {
        drawer = EventLayerDrawer(context)
    }

    fun setEventLayerDrawerListener(eventLayerDrawerListener: EventLayerDrawer.EventLayerDrawerListener?) {
        drawer.eventLayerDrawerListener = eventLayerDrawerListener
    }

    /**
     * A null key is passed to the drawer unchanged, and no repaint is requested.
     */
    fun setKey(key: Long?) {
        drawer.setSelectedKey(key)
    }

    fun setEvent(event: List<ChartEvent>) {
        drawer.setEvent(event)
        repaintChart()
    }

    /**
     * This is read from the drawer on every access and is not cached here.
     */
    val eventHeight: Float
        get() = drawer.eventHeight

    override fun refreshData(
        data: ChartLayerData,
        postRefreshDataCallback: IRefreshData.PostRefreshDataListener?
    ) {
        // The chart data is handed over while the data object's monitor is held.
        synchronized(data) {
            drawer.setData(data.chartData)
        }
        repaintChart()
    }

}
