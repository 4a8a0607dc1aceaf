/*
 * Gives a per-option function that returns null for every option.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators

import com.talrotia.chart.library.data.config.ti.options.ChartTiOption

/**
 * Nothing? allows only null.
 */
internal object ChartTiNullKey : (ChartTiOption) -> Nothing? {
    override fun invoke(option: ChartTiOption): Nothing? = null
}
