/*
 * Holds K and D lines under STCFastKey entries in the shared map and builds copies with both lines
 * filtered to the given timestamps.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.STCFastKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

data class STCFastTiData(
  val kLine: TiLine? = null,
  val dLine: TiLine? = null
) : SubTiData<STCFastKey>() {
  init {
    lines += listOf(
      STCFastKey.K to kLine,
      STCFastKey.D to dLine
    )
  }

  /**
   * The arguments follow the constructor order, K then D.
   */
  override fun filterData(timeList: List<Long>): STCFastTiData =
    STCFastTiData(
      getLine(STCFastKey.K)?.filterLine(timeList),
      getLine(STCFastKey.D)?.filterLine(timeList)
    )
}
