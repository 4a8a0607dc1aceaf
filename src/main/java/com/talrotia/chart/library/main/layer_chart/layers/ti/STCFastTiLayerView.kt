/*
 * Displays the fast STC indicator as a sub-indicator layer whose single drawer receives every
 * state change; data loading and scaling come from TiLayerView.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.STCFastTiData
import com.talrotia.chart.library.data.config.ti.model.key.STCFastKey
import com.talrotia.chart.library.data.config.ti.options.states.STCFastState
import com.talrotia.chart.library.main.drawer.ti.sub_ti.stc.fast.STCFastTiLayerDrawer

class STCFastTiLayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SubTiLayerView<STCFastTiLayerDrawer, STCFastState, STCFastKey, STCFastTiData>(context, attrs, defStyleAttr) {
    override var state: STCFastState = STCFastState.getDefault()
        set(value) {
            field = value
            drawer.state = value
        }

    /**
     * Runs after the state initializer, which writes the backing field without calling the setter,
     * so the drawer is built with the default state.
     */
    init {
        drawer = STCFastTiLayerDrawer(context, state)
    }
}
