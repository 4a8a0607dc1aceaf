/*
 * Turns a per-item content-type function into the index-based form a lazy grid asks for, by
 * looking up items[index]; the index must be within items.
 */
package com.talrotia.app.utrade.feature.chart.settings

import com.talrotia.chart.library.data.config.ti.options.ChartTiOption

class TechnicalIndicatorContentType(
    private val contentType: (item: ChartTiOption) -> Any?,
    private val items: List<ChartTiOption>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
