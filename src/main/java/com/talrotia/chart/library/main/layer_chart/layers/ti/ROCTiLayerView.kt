/*
 * Connects ROCState to a ROCTiLayerDrawer under SubTiLayerView. The drawer is built at
 * construction, and later state assignments are forwarded to it.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.ROCTiData
import com.talrotia.chart.library.data.config.ti.model.key.ROCKey
import com.talrotia.chart.library.data.config.ti.options.states.ROCState
import com.talrotia.chart.library.main.drawer.ti.sub_ti.roc.ROCTiLayerDrawer

class ROCTiLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SubTiLayerView<ROCTiLayerDrawer, ROCState, ROCKey, ROCTiData>(context,attrs,defStyleAttr) {

    override var state = ROCState.getDefault()
        set(value) {
            field = value
            // The field is written first, so the view already holds the new state before the
            // drawer is given it.
            drawer.state = value
        }

    init {
        drawer = ROCTiLayerDrawer(
            context = context,
            state = state
        )
    }
}
