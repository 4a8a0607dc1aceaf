/*
 * Sealed base for main-chart moving-average data that requires four nullable lines, implemented by
 * EMATiData.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.MainTiKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine

/**
 * 移动均线模型 (Moving Average)
 */
sealed class MATiData<KEY : MainTiKey> : MainTiData<KEY>() {
  /**
   * Declared abstract so subclasses supply them, for example as constructor properties; nothing
   * here stores them in lines.
   */
  abstract val line1: TiLine?
  abstract val line2: TiLine?
  abstract val line3: TiLine?
  abstract val line4: TiLine?
}
