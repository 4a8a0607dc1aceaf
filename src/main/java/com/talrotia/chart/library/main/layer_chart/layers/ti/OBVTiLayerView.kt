/*
 * SubTiLayerView subclass for OBV: it stores an OBVState and keeps its OBVTiLayerDrawer's state in
 * step with it.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.OBVTiData
import com.talrotia.chart.library.data.config.ti.model.key.OBVKey
import com.talrotia.chart.library.data.config.ti.options.states.OBVState
import com.talrotia.chart.library.main.drawer.ti.sub_ti.obv.OBVTiLayerDrawer

class OBVTiLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SubTiLayerView<OBVTiLayerDrawer, OBVState, OBVKey, OBVTiData>(context,attrs,defStyleAttr){

    /**
     * Starts at OBVState.getDefault(). The backing field is set directly, so drawer is not read
     * before init assigns it.
     */
    override var state = OBVState.getDefault()
        set(value) {
            field = value
            drawer.state = value
        }

    init {
        drawer = OBVTiLayerDrawer(
            context = context,
            state = state
        )
    }
}
