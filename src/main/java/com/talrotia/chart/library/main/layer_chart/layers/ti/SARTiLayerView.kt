/*
 * MainTiLayerView subclass for SAR: the SARTiLayerDrawer is built from the default SARState and
 * receives every later assignment to state.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.SARTiData
import com.talrotia.chart.library.data.config.ti.model.key.SARKey
import com.talrotia.chart.library.data.config.ti.options.states.SARState
import com.talrotia.chart.library.main.drawer.ti.main_ti.sar.SARTiLayerDrawer

class SARTiLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MainTiLayerView<SARTiLayerDrawer, SARState, SARKey, SARTiData>(context, attrs, defStyleAttr) {

    override var state = SARState.getDefault()
        set(value) {
            field = value
            drawer.state = value
        }

    init {
        // Arguments are passed by position here rather than by name, so context and state must
        // stay in the drawer constructor's parameter order.
        drawer = SARTiLayerDrawer(context, state)
    }
}
