/*
 * Info drawer base for MainTiKey indicators that only fixes the number pattern: thousands grouping
 * and three decimals, so 1234.5 shows as 1,234.500.
 */
package com.talrotia.chart.library.main.drawer.ti

import android.content.Context

import com.talrotia.chart.library.data.config.ti.model.data.MainTiData
import com.talrotia.chart.library.data.config.ti.model.key.MainTiKey
import com.talrotia.chart.library.data.config.ti.options.states.MainTiState

abstract class MainTiInfoDrawer<STATE : MainTiState, KEY : MainTiKey, DATA : MainTiData<KEY>>(
        context: Context,
        state: STATE
) : TiInfoDrawerBase<STATE, KEY, DATA>(context, state) {

    override var numberFormat = "#,##0.000"
}
