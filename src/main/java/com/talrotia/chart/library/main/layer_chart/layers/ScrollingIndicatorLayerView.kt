/*
 * Scrolling indicator layer: it draws with a ScrollingIndicatorLayerDrawer and also answers hit
 * tests for its left and right arrows. Callers pass the layout model, mappers and touch point
 * directly, so the hit tests do not read chartLayerInfoRetriever. Toggling the indicator and
 * refreshing the data both schedule a repaint.
 */
package com.talrotia.chart.library.main.layer_chart.layers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import com.talrotia.chart.library.main.drawer.ScrollingIndicatorLayerDrawer
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.interfaces.IScrollable
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper

// 滑動指示圖層
@SuppressLint("ViewConstructor")
internal class ScrollingIndicatorLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawerLayerViewBase<ScrollingIndicatorLayerDrawer>(context, attrs, defStyleAttr),
    IRefreshData, IScrollable {

    init {
        drawer = ScrollingIndicatorLayerDrawer(context)
    }

    fun setDrawScrollingIndicator(isDrawScrollingIndicator: Boolean) {
        // A repaint is requested even when the flag value does not change.
        drawer.isDrawScrollingIndicator = isDrawScrollingIndicator
        repaintChart()
    }

    override fun refreshData(
        data: ChartLayerData,
        postRefreshDataCallback: IRefreshData.PostRefreshDataListener?
    ) {
        synchronized(data) {
            drawer.chartData = data.chartData
        }
        repaintChart()
    }

    /**
     * The left-arrow hit test is handled wholly by the drawer, using the layout and mappers the
     * caller gives; this view requests no repaint.
     */
    fun isInsideLeftArrow(
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        touch: PointF
    ): Boolean {
        return drawer.isInsideLeftArrow(layoutModel, mappers, touch)
    }

    /**
     * This mirrors the left-arrow test for the right arrow, with the same arguments and the same
     * delegation to the drawer.
     */
    fun isInsideRightArrow(
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
        touch: PointF
    ): Boolean {
        return drawer.isInsideRightArrow(layoutModel, mappers, touch)
    }
}
