/*
 * Displays the WillPR indicator as a sub-indicator layer, pairing WillPRState with WILLPRKey keys
 * and WILLPRTiData; data refresh and scaling come from TiLayerView.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.WILLPRTiData
import com.talrotia.chart.library.data.config.ti.model.key.WILLPRKey
import com.talrotia.chart.library.data.config.ti.options.states.WillPRState
import com.talrotia.chart.library.main.drawer.ti.sub_ti.will_p_r.WillPRTiLayerDrawer

class WILLPRTiLayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SubTiLayerView<WillPRTiLayerDrawer, WillPRState, WILLPRKey, WILLPRTiData>(context, attrs, defStyleAttr) {
    override var state: WillPRState = WillPRState.getDefault()
        set(value) {
            field = value
            drawer.state = value
        }

    init {
        // The drawer is created after the state initializer has run, so it starts with
        // WillPRState's default; the setter is not called during construction.
        drawer = WillPRTiLayerDrawer(context, state)
    }
}
