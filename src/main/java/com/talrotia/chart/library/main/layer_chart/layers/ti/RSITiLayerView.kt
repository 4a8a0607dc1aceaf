/*
 * SubTiLayerView subclass for RSI that creates an RSITiLayerDrawer from its default RSIState and
 * pushes each later state into it.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.RSITiData
import com.talrotia.chart.library.data.config.ti.model.key.RSIKey
import com.talrotia.chart.library.data.config.ti.options.states.RSIState
import com.talrotia.chart.library.main.drawer.ti.sub_ti.rsi.RSITiLayerDrawer

class RSITiLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SubTiLayerView<RSITiLayerDrawer, RSIState, RSIKey, RSITiData>(context,attrs,defStyleAttr) {

    /**
     * Declaration order applies this default before init runs, so the drawer below starts from it
     * without going through the setter.
     */
    override var state = RSIState.getDefault()
        set(value) {
            field = value
            drawer.state = value
        }

    init {
        drawer = RSITiLayerDrawer(
            context = context,
            state = state
        )
    }
}
