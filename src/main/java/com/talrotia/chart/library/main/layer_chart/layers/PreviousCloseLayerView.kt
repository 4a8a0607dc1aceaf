/*
 * Previous close layer: unlike the other layers here it is public and open. It keeps the previous
 * close value in its drawer and, through config, returns the ValueRange the drawer computes for a
 * given x mapper.
 */
package com.talrotia.chart.library.main.layer_chart.layers

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.talrotia.chart.library.main.drawer.PreviousCloseLayerDrawer
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.interfaces.IConfigurable
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.interfaces.IScrollable
import com.talrotia.chart.library.main.tools.NumberAxisMapper
import com.talrotia.chart.library.main.tools.ValueRange

// 這個是昨收價圖層
@SuppressLint("ViewConstructor")
open class PreviousCloseLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawerLayerViewBase<PreviousCloseLayerDrawer>(context, attrs, defStyleAttr),
    IConfigurable, IRefreshData, IScrollable {

    init {
        drawer = PreviousCloseLayerDrawer(context)
    }

    /**
     * The result comes straight from the drawer; this view adds nothing to it.
     */
    override fun config(xMapper: NumberAxisMapper): ValueRange {
        return drawer.config(xMapper)
    }

    override fun refreshData(
        data: ChartLayerData,
        postRefreshDataCallback: IRefreshData.PostRefreshDataListener?
    ) {
        // Only previousClose is copied. No repaint is requested, so the new value shows on the
        // next redraw scheduled elsewhere.
        synchronized(data) {
            drawer.previousClose = data.previousClose
        }
    }

}
