/*
 * Wraps a per-option content-type function so callers can look it up by list position.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators

import com.talrotia.chart.library.data.config.ti.options.ChartTiOption

internal class ChartTiContentTypeIndex(
    private val contentType: (ChartTiOption) -> Any?,
    private val items: List<ChartTiOption>,
) :
    (Int) -> Any? {
    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
