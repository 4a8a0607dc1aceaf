/*
 * MainTiLayerView subclass for EMA: it builds an EMATiLayerDrawer around EMAState.getDefault() and
 * mirrors each later state assignment into that drawer.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.EMATiData
import com.talrotia.chart.library.data.config.ti.model.key.EMAKey
import com.talrotia.chart.library.data.config.ti.options.states.EMAState
import com.talrotia.chart.library.main.drawer.ti.main_ti.ema.EMATiLayerDrawer

class EMATiLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MainTiLayerView<EMATiLayerDrawer, EMAState, EMAKey, EMATiData>(context, attrs, defStyleAttr) {

    /**
     * Declared before init so the default exists when the drawer is constructed. The initializer
     * bypasses the setter, so drawer is not touched before it exists.
     */
    override var state = EMAState.getDefault()
        set(value) {
            field = value
            drawer.state = value
        }

    init {
        drawer = EMATiLayerDrawer(
            context = context,
            state = state
        )
    }
}
