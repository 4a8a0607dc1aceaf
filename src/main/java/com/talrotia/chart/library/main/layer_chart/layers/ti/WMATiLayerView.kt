/*
 * Displays the WMA indicator through MainTiLayerView instead of SubTiLayerView; its single drawer
 * is created with the default state and then follows each state assignment.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.WMATiData
import com.talrotia.chart.library.data.config.ti.model.key.WMAKey
import com.talrotia.chart.library.data.config.ti.options.states.WMAState
import com.talrotia.chart.library.main.drawer.ti.main_ti.wma.WMATiLayerDrawer

class WMATiLayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MainTiLayerView<WMATiLayerDrawer, WMAState, WMAKey, WMATiData>(context, attrs, defStyleAttr) {
    override var state: WMAState = WMAState.getDefault()
        set(value) {
            field = value
            // No repaint is requested here, so a new state shows only once the layer is next
            // refreshed or repainted.
            drawer.state = value
        }

    init {
        drawer = WMATiLayerDrawer(context, state)
    }
}
