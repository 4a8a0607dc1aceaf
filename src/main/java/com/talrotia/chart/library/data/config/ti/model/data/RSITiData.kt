/*
 * Holds the RSI line and its SMA line, stored in the shared map so filterData can read them back
 * by key.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.RSIKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

data class RSITiData(
  val rsiLine: TiLine? = null,
  val smaLine: TiLine? = null
) : SubTiData<RSIKey>() {
  init {
    lines += listOf(
      RSIKey.RSI to rsiLine,
      RSIKey.SMA to smaLine
    )
  }

  /**
   * Each line is filtered on its own, and a missing one stays null in the copy.
   */
  override fun filterData(timeList: List<Long>): RSITiData =
    RSITiData(
      getLine(RSIKey.RSI)?.filterLine(timeList),
      getLine(RSIKey.SMA)?.filterLine(timeList)
    )
}
