/*
 * Holds the three Bollinger band lines of a main-chart indicator, copies them into the inherited
 * lines map under BBKey slots, and derives a trimmed instance through filterData.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.BBKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

/**
 * BOLL指标数据模型
 * @param upperLine BOLL Up线条
 * @param middleLine BOLL Mid线条
 * @param lowerLine BOLL Low线条
 *
 */
data class BBTiData(
  val upperLine: TiLine? = null,
  val middleLine: TiLine? = null,
  val lowerLine: TiLine? = null,
) : MainTiData<BBKey>() {
  /**
   * Runs after the constructor properties are set, so each slot gets the line that was passed in,
   * including null; because copy() also goes through the constructor, copies keep the map in step.
   */
  init {
    lines[BBKey.UPPER] = upperLine
    lines[BBKey.MIDDLE] = middleLine
    lines[BBKey.LOWER] = lowerLine
  }

  /**
   * Returns a new instance and leaves this one unchanged; a missing line stays null through the
   * safe call.
   */
  override fun filterData(timeList: List<Long>): BBTiData {
    return BBTiData(
      upperLine = getLine(BBKey.UPPER)?.filterLine(timeList),
      middleLine = getLine(BBKey.MIDDLE)?.filterLine(timeList),
      lowerLine = getLine(BBKey.LOWER)?.filterLine(timeList)
    )
  }
}
