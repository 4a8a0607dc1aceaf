/*
 * Displays the slow STC indicator as a sub-indicator layer; its one drawer is created with the
 * default state and then follows each assignment to state.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.STCSlowTiData
import com.talrotia.chart.library.data.config.ti.model.key.STCSlowKey
import com.talrotia.chart.library.data.config.ti.options.states.STCSlowState
import com.talrotia.chart.library.main.drawer.ti.sub_ti.stc.slow.STCSlowTiLayerDrawer

class STCSlowTiLayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SubTiLayerView<STCSlowTiLayerDrawer, STCSlowState, STCSlowKey, STCSlowTiData>(context, attrs, defStyleAttr) {
    override var state: STCSlowState = STCSlowState.getDefault()
        set(value) {
            field = value
            // Only the drawer is updated here; no repaint is requested, so the change appears on
            // the next refresh or repaint.
            drawer.state = value
        }

    init {
        drawer = STCSlowTiLayerDrawer(context, state)
    }
}
