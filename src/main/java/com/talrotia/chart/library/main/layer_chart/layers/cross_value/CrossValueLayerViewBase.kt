/*
 * Base view for cross-value layers: setters and refresh calls pass their values to the typed
 * drawer, and the view's own work is deciding when to repaint. Shape changes and data refreshes
 * always repaint. A number format repaints only when forced. Press events repaint through a
 * callback the drawer invokes.
 */
package com.talrotia.chart.library.main.layer_chart.layers.cross_value

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.talrotia.chart.library.data.config.Shape
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.main.drawer.cross_value.CrossValueLayerDrawerBase
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.interfaces.INumberFormat
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshShape
import com.talrotia.chart.library.main.layer_chart.layers.DrawerLayerViewBase
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.model.MagnetStyle
import com.talrotia.chart.library.main.model.ViewVisibleRect
import com.talrotia.chart.library.main.tools.ChartMapper

/**
 * CrossValueLayerViewBase
 * @see [DrawerLayerViewBase]
 * @see [CrossValueLayerDrawer]
 */
abstract class CrossValueLayerViewBase<DRAWER : CrossValueLayerDrawerBase> constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawerLayerViewBase<DRAWER>(context, attrs, defStyleAttr), INumberFormat, IRefreshData, IRefreshShape {
    var isUseKBMFormat: Boolean = false
        set(value) {
            // The value is stored and mirrored to the drawer without a repaint, so the new format
            // appears on the next draw.
            field = value
            drawer.isUseKBMFormat = value
        }

    fun setCrossValueLayerDrawerListener(listener: CrossValueLayerDrawerBase.CrossValueLayerDrawerListener) {
        drawer.crossValueLayerDrawerListener = listener
    }

    fun setStates(states: List<State>) {
        drawer.setStates(states)
    }

    override fun refreshNumberFormat(numberFormat: String, forceRefresh: Boolean) {
        drawer.numberFormat = numberFormat
        // Without forceRefresh the new format waits for a repaint triggered elsewhere.
        if (forceRefresh) {
            repaintChart()
        }
    }

    override fun refreshShape(shape: Shape) {
        drawer.shape = shape
        repaintChart()
    }

    override fun refreshData(data: ChartLayerData, postRefreshDataCallback: IRefreshData.PostRefreshDataListener?) {
        // Holding the data object's monitor keeps the assignment and refreshCrossValue together
        // against other code locking the same object; the repaint runs after the lock is released.
        synchronized(data) {
            drawer.chartData = data.chartData
            drawer.refreshCrossValue()
        }
        repaintChart()
    }

    fun handlePressEvent(
        event: MotionEvent?, layoutModel: ChartLayoutModel, mappers: ChartMapper,
        visibleRect: ViewVisibleRect, magnetStyle: MagnetStyle
    ): Boolean {
        // Returns the drawer's result unchanged; the drawer decides when to call back, and each
        // callback repaints the chart.
        return drawer.handlePressEvent(
            event = event, layoutModel = layoutModel, mappers = mappers, visibleRect = visibleRect,
            magnetStyle = magnetStyle, callback = {
                repaintChart()
            })
    }
}
