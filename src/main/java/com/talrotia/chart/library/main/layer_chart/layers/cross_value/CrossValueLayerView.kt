/*
 * Plugs a CrossValueLayerDrawer into the shared cross-value base, which then routes number format,
 * shape, data and press handling to that drawer.
 */
package com.talrotia.chart.library.main.layer_chart.layers.cross_value

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.main.drawer.cross_value.CrossValueLayerDrawer
import com.talrotia.chart.library.main.layer_chart.interfaces.INumberFormat
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshData
import com.talrotia.chart.library.main.layer_chart.interfaces.IRefreshShape

/**
 * CrossValueLayerView
 * @see [CrossValueLayerViewBase]
 * @see [CrossValueLayerDrawer]
 */
class CrossValueLayerView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CrossValueLayerViewBase<CrossValueLayerDrawer>(context, attrs, defStyleAttr),
    INumberFormat, IRefreshData, IRefreshShape {
    init {
        // The base forwards its calls to drawer, so it is assigned here before any refresh or
        // press call can reach it.
        drawer = CrossValueLayerDrawer(context)
    }
}
