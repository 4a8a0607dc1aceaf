/*
 * EMA data for the main chart that fills the four line slots required by MATiData. It also
 * registers them in the lines map under EMAKey slots EMA1 to EMA4, so callers can work through
 * either named properties or keys.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.EMAKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

/**
 * EMA指标数据模型
 * @param line1 EMA线条1
 * @param line2 EMA线条2
 * @param line3 EMA线条3
 * @param line4 EMA线条4
 */
data class EMATiData(
  override val line1: TiLine? = null,
  override val line2: TiLine? = null,
  override val line3: TiLine? = null,
  override val line4: TiLine? = null
) : MATiData<EMAKey>() {
  /**
   * The overriding properties' backing fields are assigned before this block runs, so line1 to
   * line4 here hold the constructor values.
   */
  init {
    lines[EMAKey.EMA1] = line1
    lines[EMAKey.EMA2] = line2
    lines[EMAKey.EMA3] = line3
    lines[EMAKey.EMA4] = line4
  }

  /**
   * Keys map one to one onto line1 to line4, so EMA1's filtered line becomes line1 of the result.
   */
  override fun filterData(timeList: List<Long>): EMATiData {
    return EMATiData(
      line1 = getLine(EMAKey.EMA1)?.filterLine(timeList),
      line2 = getLine(EMAKey.EMA2)?.filterLine(timeList),
      line3 = getLine(EMAKey.EMA3)?.filterLine(timeList),
      line4 = getLine(EMAKey.EMA4)?.filterLine(timeList)
    )
  }
}
