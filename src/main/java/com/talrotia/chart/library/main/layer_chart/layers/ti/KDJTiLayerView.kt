/*
 * Wires a KDJTiLayerDrawer into the SubTiLayerView hierarchy and keeps the view's KDJState and the
 * drawer's state identical after every assignment.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.KDJTiData
import com.talrotia.chart.library.data.config.ti.model.key.KDJKey
import com.talrotia.chart.library.data.config.ti.options.states.KDJState
import com.talrotia.chart.library.main.drawer.ti.sub_ti.kdj.KDJTiLayerDrawer

class KDJTiLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SubTiLayerView<KDJTiLayerDrawer, KDJState, KDJKey, KDJTiData>(context,attrs,defStyleAttr) {

    override var state = KDJState.getDefault()
        set(value) {
            field = value
            // Each assignment after construction reaches the drawer here, handing it the same
            // object the view stores.
            drawer.state = value
        }

    /**
     * The drawer is created once per view, from the state as it stands when init runs.
     */
    init {
        drawer = KDJTiLayerDrawer(
            context = context,
            state = state
        )
    }
}
