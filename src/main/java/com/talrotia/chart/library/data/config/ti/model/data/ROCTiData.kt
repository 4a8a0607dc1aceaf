/*
 * Holds one ROC line under ROCKey.ROC and builds a new instance whose line is filtered to the
 * given timestamps; a null line stays null.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.ROCKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

data class ROCTiData(
  val rocLine: TiLine? = null
) : SubTiData<ROCKey>() {
  init {
    lines += listOf(
      ROCKey.ROC to rocLine
    )
  }

  override fun filterData(timeList: List<Long>): ROCTiData =
    ROCTiData(
      getLine(ROCKey.ROC)?.filterLine(timeList)
    )
}
