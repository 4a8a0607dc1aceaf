/*
 * SubTiLayerView subclass for DMI that owns a DMIState and keeps its DMITiLayerDrawer holding the
 * same state object.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.DMITiData
import com.talrotia.chart.library.data.config.ti.model.key.DMIKey
import com.talrotia.chart.library.data.config.ti.options.states.DMIState
import com.talrotia.chart.library.main.drawer.ti.sub_ti.dmi.DMITiLayerDrawer

class DMITiLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SubTiLayerView<DMITiLayerDrawer, DMIState, DMIKey, DMITiData>(context,attrs,defStyleAttr) {

    override var state = DMIState.getDefault()
        set(value) {
            field = value
            // The field is stored first and then forwarded, so view and drawer end up with one
            // state. The drawer itself is not recreated.
            drawer.state = value
        }

    /**
     * Runs after the state initializer above, so the drawer is constructed with
     * DMIState.getDefault().
     */
    init {
        drawer = DMITiLayerDrawer(
            context = context,
            state = state
        )
    }
}
