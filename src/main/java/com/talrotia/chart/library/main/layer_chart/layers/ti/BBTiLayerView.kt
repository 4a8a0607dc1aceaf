/*
 * Ties a BBState to a BBTiLayerDrawer in a MainTiLayerView subclass. The drawer is built from the
 * default state, and later assignments to state are pushed to it.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.BBTiData
import com.talrotia.chart.library.data.config.ti.model.key.BBKey
import com.talrotia.chart.library.data.config.ti.options.states.BBState
import com.talrotia.chart.library.main.drawer.ti.main_ti.bb.BBTiLayerDrawer

class BBTiLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MainTiLayerView<BBTiLayerDrawer, BBState, BBKey, BBTiData>(context, attrs, defStyleAttr) {

    /**
     * Initializing writes the backing field without calling the custom setter. This matters
     * because drawer has not been assigned yet at this point.
     */
    override var state = BBState.getDefault()
        set(value) {
            field = value
            drawer.state = value
        }

    init {
        drawer = BBTiLayerDrawer(
            context = context,
            state = state
        )
    }
}
