/*
 * Holds one SAR line on a MainTiData base and makes copies of it filtered to a list of timestamps.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.SARKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

data class SARTiData(
  val sarLine: TiLine? = null
) : MainTiData<SARKey>() {
  init {
    lines += listOf(
      SARKey.SAR to sarLine
    )
  }

  /**
   * Reads the map through getLine rather than the sarLine property.
   */
  override fun filterData(timeList: List<Long>): SARTiData =
    SARTiData(
      getLine(SARKey.SAR)?.filterLine(timeList)
    )
}
