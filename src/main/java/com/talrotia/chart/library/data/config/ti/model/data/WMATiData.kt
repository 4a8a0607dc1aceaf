/*
 * Holds up to four optional WMA lines, registers each under its WMAKey in the inherited lines map,
 * and can build a copy with every present line filtered to a list of times.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.LineKey
import com.talrotia.chart.library.data.config.ti.model.key.WMAKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

data class WMATiData(
    override val line1: TiLine? = null,
    override val line2: TiLine? = null,
    override val line3: TiLine? = null,
    override val line4: TiLine? = null
) : MATiData<WMAKey>() {

    init {
        // Each key is paired with its constructor line, nulls included, so that getLine lookups by
        // WMAKey go through the inherited map.
        lines.putAll(
            listOf(
                WMAKey.WMA1 to line1,
                WMAKey.WMA2 to line2,
                WMAKey.WMA3 to line3,
                WMAKey.WMA4 to line4
            )
        )
    }

    override fun filterData(timeList: List<Long>): WMATiData {
        // Each present line is filtered through filterLine, and a missing line stays null in the
        // same slot, so a new instance comes back.
        return WMATiData(
            getLine(WMAKey.WMA1)?.filterLine(timeList),
            getLine(WMAKey.WMA2)?.filterLine(timeList),
            getLine(WMAKey.WMA3)?.filterLine(timeList),
            getLine(WMAKey.WMA4)?.filterLine(timeList)
        )
    }

}
