/*
 * Holds one optional OBV line and can build a copy of itself with that line filtered to given
 * timestamps.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.OBVKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

data class OBVTiData(
  val obvLine: TiLine? = null
) : SubTiData<OBVKey>() {
  init {
    // Puts the pair into the inherited map, so a null line is still stored as an entry.
    lines += listOf(
      OBVKey.OBV to obvLine
    )
  }

  override fun filterData(timeList: List<Long>): OBVTiData =
    OBVTiData(
      getLine(OBVKey.OBV)?.filterLine(timeList)
    )
}
