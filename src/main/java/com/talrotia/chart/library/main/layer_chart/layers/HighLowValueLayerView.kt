/*
 * High/low value label layer: it passes the drawing flag, shape, number format and chart data to a
 * HighLowValueLayerDrawer and answers label height queries from it. Changes to the flag, shape or
 * data always request a repaint. A number format change is always stored but repaints only when
 * forced.
 */
package com.talrotia.chart.library.main.layer_chart.layers

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.talrotia.chart.library.data.config.Shape
import com.talrotia.chart.library.main.drawer.HighLowValueLayerDrawer
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.interfaces.INumberFormat
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshShape
import com.talrotia.chart.library.main.layer_chart.interfaces.IScrollable

// 這個是高低價標示圖層
@SuppressLint("ViewConstructor")
internal class HighLowValueLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawerLayerViewBase<HighLowValueLayerDrawer>(context, attrs, defStyleAttr),
    IRefreshData, IRefreshShape, IScrollable, INumberFormat {

    init {
        drawer = HighLowValueLayerDrawer(context)
    }

    fun setDrawHighLowValues(isDrawHighLowValues: Boolean) {
        drawer.isDrawHighLowValues = isDrawHighLowValues
        repaintChart()
    }

    /**
     * This only delegates: the drawer computes the result from maxHeight and its own state, and no
     * repaint is requested.
     */
    fun calculateLabelHeight(maxHeight: Float): Float {
        return drawer.calculateLabelHeight(maxHeight)
    }

    override fun refreshShape(shape: Shape) {
        drawer.shape = shape
        repaintChart()
    }

    override fun refreshNumberFormat(numberFormat: String, forceRefresh: Boolean) {
        // The format is stored even without forceRefresh, so it takes effect on the next repaint
        // from any source.
        drawer.numberFormat = numberFormat
        if (forceRefresh) {
            repaintChart()
        }
    }

    override fun refreshData(
        data: ChartLayerData,
        postRefreshDataCallback: IRefreshData.PostRefreshDataListener?
    ) {
        // The assignment happens while the data object's monitor is held.
        synchronized(data) {
            drawer.chartData = data.chartData
        }
        repaintChart()
    }

}
