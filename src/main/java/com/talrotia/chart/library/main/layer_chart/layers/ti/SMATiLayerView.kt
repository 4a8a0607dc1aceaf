/*
 * MainTiLayerView subclass for SMA that ties an SMAState to an SMATiLayerDrawer, which is built in
 * init and updated by the state setter.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.SMATiData
import com.talrotia.chart.library.data.config.ti.model.key.SMAKey
import com.talrotia.chart.library.data.config.ti.options.states.SMAState
import com.talrotia.chart.library.main.drawer.ti.main_ti.sma.SMATiLayerDrawer

class SMATiLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MainTiLayerView<SMATiLayerDrawer, SMAState, SMAKey, SMATiData>(context, attrs, defStyleAttr) {

    override var state = SMAState.getDefault()
        set(value) {
            field = value
            // Keeps the drawer holding the same state object as the view. Without it the drawer
            // would retain the state it was built with.
            drawer.state = value
        }

    /**
     * Runs after the property initializer, so state here is SMAState.getDefault().
     */
    init {
        drawer = SMATiLayerDrawer(
            context = context,
            state = state
        )
    }
}
