/*
 * Wraps a per-option key function as an index-based (Int) -> Any lookup.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators

import com.talrotia.chart.library.data.config.ti.options.ChartTiOption

internal class ChartTiKeyIndex(
    private val key: (ChartTiOption) -> Any,
    private val items: List<ChartTiOption>,
) :
    (Int) -> Any {
    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
