/*
 * SubTiLayerView subclass typed to MACDState, MACDKey and MACDTiData. Its drawer is created in
 * init and updated by the state setter.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.MACDTiData
import com.talrotia.chart.library.data.config.ti.model.key.MACDKey
import com.talrotia.chart.library.data.config.ti.options.states.MACDState
import com.talrotia.chart.library.main.drawer.ti.sub_ti.macd.MACDTiLayerDrawer

class MACDTiLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SubTiLayerView<MACDTiLayerDrawer, MACDState, MACDKey, MACDTiData>(context,attrs,defStyleAttr) {

    override var state = MACDState.getDefault()
        set(value) {
            field = value
            // Without this line the drawer would keep the state it was constructed with while the
            // view reported a newer one.
            drawer.state = value
        }

    /**
     * Assigns the inherited drawer. No state change can reach it earlier because the property
     * initializer skips the setter.
     */
    init {
        drawer = MACDTiLayerDrawer(
            context = context,
            state = state
        )
    }
}
