/*
 * Keeps K and D lines under STCSlowKey entries in the inherited map and returns new instances with
 * both lines filtered by time.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.STCSlowKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

data class STCSlowTiData(
  val kLine: TiLine? = null,
  val dLine: TiLine? = null
) : SubTiData<STCSlowKey>() {
  init {
    lines += listOf(
      STCSlowKey.K to kLine,
      STCSlowKey.D to dLine
    )
  }

  /**
   * Passing D before K here would swap the lines.
   */
  override fun filterData(timeList: List<Long>): STCSlowTiData =
    STCSlowTiData(
      getLine(STCSlowKey.K)?.filterLine(timeList),
      getLine(STCSlowKey.D)?.filterLine(timeList)
    )
}
