/*
 * KDJ sub-chart data with K, D and J lines, each stored in the lines map by KDJKey and filtered
 * together into a new instance by filterData.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.KDJKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

/**
 * KDJ指标数据模型
 * @param kLine K线条
 * @param dLine D线条
 * @param jLine J线条
 *
 */
data class KDJTiData(
  val kLine: TiLine? = null,
  val dLine: TiLine? = null,
  val jLine: TiLine? = null,
) : SubTiData<KDJKey>() {
  /**
   * Slots whose line is null are still assigned, as a null value.
   */
  init {
    lines[KDJKey.K] = kLine
    lines[KDJKey.D] = dLine
    lines[KDJKey.J] = jLine
  }

  /**
   * The receiver is not modified; a null slot gives a null line in the result.
   */
  override fun filterData(timeList: List<Long>): KDJTiData {
    return KDJTiData(
      kLine = getLine(KDJKey.K)?.filterLine(timeList),
      dLine = getLine(KDJKey.D)?.filterLine(timeList),
      jLine = getLine(KDJKey.J)?.filterLine(timeList)
    )
  }
}
