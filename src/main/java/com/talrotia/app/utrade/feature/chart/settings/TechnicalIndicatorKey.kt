/*
 * Turns a per-item key function into the index-based form a lazy grid asks for, by looking up
 * items[index].
 */
package com.talrotia.app.utrade.feature.chart.settings

import com.talrotia.chart.library.data.config.ti.options.ChartTiOption

class TechnicalIndicatorKey(
    private val key: (item: ChartTiOption) -> Any,
    private val items: List<ChartTiOption>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
