/*
 * Declares the SubTiOption singleton keyed "RSI", whose title and info text are read from string
 * resources.
 */
package com.talrotia.chart.library.data.config.ti.options

import com.talrotia.chart.library.data.R

object RSITiOption : SubTiOption() {
    override val key: String
        get() = "RSI"
    override val titleRes: Int
        get() = R.string.com_talrotia_chart_ti_rsi_title
    override val textRes: Int
        get() = R.string.com_talrotia_chart_ti_rsi_info

}
