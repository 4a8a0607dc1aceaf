/*
 * Abstract base that adds no members and only narrows TiLayerView's type parameters to the MainTi
 * state, key and data types.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.MainTiData
import com.talrotia.chart.library.data.config.ti.model.key.MainTiKey
import com.talrotia.chart.library.data.config.ti.options.states.MainTiState
import com.talrotia.chart.library.main.drawer.ti.TiLayerDrawer

/**
 * The drawer must use the same STATE, KEY and DATA as the view, and DATA is parameterized by the
 * view's KEY.
 */
abstract class MainTiLayerView<DRAWER: TiLayerDrawer<STATE, KEY, DATA>, STATE: MainTiState, KEY: MainTiKey, DATA: MainTiData<KEY>>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TiLayerView<DRAWER, STATE, KEY, DATA>(context,attrs,defStyleAttr){

}
