/*
 * Volume indicator data holding the VOL and SMA lines, each registered under its VOLKey in the
 * inherited lines map so getLine can find it.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.VOLKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

data class VOLTiData(
    val volLine: TiLine? = null,
    val smaLine: TiLine? = null
) : SubTiData<VOLKey>() {

    init {
        lines.putAll(
            listOf(
                VOLKey.VOL to volLine,
                VOLKey.SMA to smaLine
            )
        )
    }

    /**
     * Builds a new instance from the lines filtered to timeList; a missing line stays null.
     */
    override fun filterData(timeList: List<Long>): VOLTiData {
        return VOLTiData(
            volLine = getLine(VOLKey.VOL)?.filterLine(timeList),
            smaLine = getLine(VOLKey.SMA)?.filterLine(timeList)
        )
    }
}
