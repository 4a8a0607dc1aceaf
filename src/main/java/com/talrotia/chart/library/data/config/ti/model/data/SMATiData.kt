/*
 * Holds up to four SMA lines that override the line properties from MATiData, and makes filtered
 * copies of them.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.SMAKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

data class SMATiData(
  override val line1: TiLine? = null,
  override val line2: TiLine? = null,
  override val line3: TiLine? = null,
  override val line4: TiLine? = null
) : MATiData<SMAKey>() {
  init {
    // Each property maps to its own key, so getLine(SMA2) returns line2; keeping these pairs lined
    // up keeps the argument order in filterData correct.
    lines += listOf(
      SMAKey.SMA1 to line1,
      SMAKey.SMA2 to line2,
      SMAKey.SMA3 to line3,
      SMAKey.SMA4 to line4
    )
  }

  override fun filterData(timeList: List<Long>): SMATiData =
    SMATiData(
      getLine(SMAKey.SMA1)?.filterLine(timeList),
      getLine(SMAKey.SMA2)?.filterLine(timeList),
      getLine(SMAKey.SMA3)?.filterLine(timeList),
      getLine(SMAKey.SMA4)?.filterLine(timeList)
    )
}
