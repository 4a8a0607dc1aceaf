/*
 * Displays the VOL indicator as a sub-indicator layer; the drawer is built in init with the
 * default state, and later state assignments are forwarded to it.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.VOLTiData
import com.talrotia.chart.library.data.config.ti.model.key.VOLKey
import com.talrotia.chart.library.data.config.ti.options.states.VOLState
import com.talrotia.chart.library.main.drawer.ti.sub_ti.vol.VOLTiLayerDrawer

class VOLTiLayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SubTiLayerView<VOLTiLayerDrawer, VOLState, VOLKey, VOLTiData>(context, attrs, defStyleAttr) {
    override var state: VOLState = VOLState.getDefault()
        set(value) {
            field = value
            // Forwarding keeps the view and drawer states equal; the setter does not repaint.
            drawer.state = value
        }

    init {
        drawer = VOLTiLayerDrawer(context, state)
    }
}
