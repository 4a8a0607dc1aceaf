/*
 * MACD sub-chart data made up of two MACD lines and a DIFF line. The constructor mirrors them into
 * the inherited lines map by MACDKey, and filterData rebuilds the instance from that map with each
 * present line filtered by the same time list.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.MACDKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

/**
 * MACD指标数据模型
 * @param macdLine1 MACD线条1
 * @param macdLine2 MACD线条2
 * @param diffLine DIFF线条
 *
 */
data class MACDTiData(
  val macdLine1: TiLine? = null,
  val macdLine2: TiLine? = null,
  val diffLine: TiLine? = null,
) : SubTiData<MACDKey>() {
  /**
   * Two separate keys, MACD1 and MACD2, keep the two MACD lines apart in the map.
   */
  init {
    lines[MACDKey.MACD1] = macdLine1
    lines[MACDKey.MACD2] = macdLine2
    lines[MACDKey.DIFF] = diffLine
  }

  /**
   * Reading through getLine rather than the properties means the result depends on what the map
   * holds under each key.
   */
  override fun filterData(timeList: List<Long>): MACDTiData {
    return MACDTiData(
      macdLine1 = getLine(MACDKey.MACD1)?.filterLine(timeList),
      macdLine2 = getLine(MACDKey.MACD2)?.filterLine(timeList),
      diffLine = getLine(MACDKey.DIFF)?.filterLine(timeList)
    )
  }
}
