/*
 * Narrows the shared info drawer base to SubTiKey types and adds nothing, so subclasses still
 * supply numberFormat and the line-info methods.
 */
package com.talrotia.chart.library.main.drawer.ti

import android.content.Context

import com.talrotia.chart.library.data.config.ti.model.data.SubTiData
import com.talrotia.chart.library.data.config.ti.model.key.SubTiKey
import com.talrotia.chart.library.data.config.ti.options.states.SubTiState

abstract class SubTiInfoDrawer<STATE : SubTiState, KEY : SubTiKey, DATA : SubTiData<KEY>>(
        context: Context,
        state: STATE
) : TiInfoDrawerBase<STATE, KEY, DATA>(context, state)
