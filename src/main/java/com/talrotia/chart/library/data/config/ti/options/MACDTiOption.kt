/*
 * Declares the SubTiOption singleton keyed "MACD", whose title and info text are read from string
 * resources.
 */
package com.talrotia.chart.library.data.config.ti.options

import com.talrotia.chart.library.data.R

object MACDTiOption : SubTiOption() {
    override val key: String
        get() = "MACD"
    override val titleRes: Int
        get() = R.string.com_talrotia_chart_ti_macd_title
    override val textRes: Int
        get() = R.string.com_talrotia_chart_ti_macd_info

}
