/*
 * Stores indicator lines by key in a map that each subclass fills during construction.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.LineKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

sealed class TiData<KEY : LineKey>(
  val lines: HashMap<KEY, TiLine?> = hashMapOf()
) {
  /**
   * Returns null both for a key that is absent and for a line stored as null.
   */
  fun getLine(key: KEY) = lines[key]

  /**
   * Includes null lines, and the order follows the HashMap, not the order of insertion.
   */
  fun getLineList() = lines.values.toList()

  abstract fun filterData(timeList: List<Long>): TiData<KEY>
}
