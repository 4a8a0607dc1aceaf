/*
 * Indicator data holding the WILL line and its SMA line, each registered under its WILLPRKey in
 * the inherited lines map so getLine can find it.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.WILLPRKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

data class WILLPRTiData(
    val willLine: TiLine? = null,
    val smaLine: TiLine? = null
) : SubTiData<WILLPRKey>() {

    init {
        lines.putAll(
            listOf(
                WILLPRKey.WILL to willLine,
                WILLPRKey.SMA to smaLine
            )
        )
    }

    /**
     * Returns a new instance whose lines, read through getLine, are each filtered to timeList; an
     * absent line stays null.
     */
    override fun filterData(timeList: List<Long>): WILLPRTiData {
        return WILLPRTiData(
            willLine = getLine(WILLPRKey.WILL)?.filterLine(timeList),
            smaLine = getLine(WILLPRKey.SMA)?.filterLine(timeList)
        )
    }
}
