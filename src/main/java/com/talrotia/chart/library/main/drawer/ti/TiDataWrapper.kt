/*
 * Mutable holder that lets a drawer swap its indicator data in place.
 */
package com.talrotia.chart.library.main.drawer.ti

import com.talrotia.chart.library.data.config.ti.model.data.TiData
import com.talrotia.chart.library.data.config.ti.model.key.LineKey

data class TiDataWrapper<KEY: LineKey, DATA: TiData<KEY>>(var data: DATA)
