/*
 * Sub-chart DMI indicator data with four lines: +DI, -DI, ADX and ADXR. The constructor fills the
 * inherited lines map under the DMIKey slots, and filterData reads each slot back through getLine
 * to build a narrowed copy. Equality from the data class compares only these four properties, not
 * the map.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.DMIKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

/**
 * DMI指标数据模型
 * @param positiveDiLine +DI线条
 * @param negativeDiLine -DI线条
 * @param adxLine ADX线条
 * @param adxrLine ADXR线条
 *
 */
data class DMITiData(
  val positiveDiLine: TiLine? = null,
  val negativeDiLine: TiLine? = null,
  val adxLine: TiLine? = null,
  val adxrLine: TiLine? = null,
) : SubTiData<DMIKey>() {
  /**
   * Each of the four keys is written on every construction, so the map always has the same key set
   * whichever lines are null.
   */
  init {
    lines[DMIKey.POSITIVE_DI] = positiveDiLine
    lines[DMIKey.NEGATIVE_DI] = negativeDiLine
    lines[DMIKey.ADX] = adxLine
    lines[DMIKey.ADXR] = adxrLine
  }

  /**
   * Every non-null line gets the same timeList, so all four filtered lines are cut by one list of
   * times.
   */
  override fun filterData(timeList: List<Long>): DMITiData {
    return DMITiData(
      positiveDiLine = getLine(DMIKey.POSITIVE_DI)?.filterLine(timeList),
      negativeDiLine = getLine(DMIKey.NEGATIVE_DI)?.filterLine(timeList),
      adxLine = getLine(DMIKey.ADX)?.filterLine(timeList),
      adxrLine = getLine(DMIKey.ADXR)?.filterLine(timeList)
    )
  }
}
