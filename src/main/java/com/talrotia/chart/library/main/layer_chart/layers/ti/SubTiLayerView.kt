/*
 * Narrows TiLayerView to sub-indicator types, requiring SubTiState, SubTiKey and SubTiData of that
 * key. It adds no members, so refresh and config work as in TiLayerView; being sealed, its
 * subclasses must share its module and package.
 */
package com.talrotia.chart.library.main.layer_chart.layers.ti

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.data.config.ti.model.data.SubTiData
import com.talrotia.chart.library.data.config.ti.model.key.SubTiKey
import com.talrotia.chart.library.data.config.ti.options.states.SubTiState
import com.talrotia.chart.library.main.drawer.ti.TiLayerDrawer

sealed class SubTiLayerView<DRAWER : TiLayerDrawer<STATE, KEY, DATA>, STATE : SubTiState, KEY : SubTiKey, DATA : SubTiData<KEY>> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TiLayerView<DRAWER, STATE, KEY, DATA>(context, attrs, defStyleAttr)
