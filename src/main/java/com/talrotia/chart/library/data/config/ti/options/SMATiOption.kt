/*
 * Declares the MainTiOption singleton keyed "SMA", whose title and info text are read from string
 * resources.
 */
package com.talrotia.chart.library.data.config.ti.options

import com.talrotia.chart.library.data.R

object SMATiOption : MainTiOption() {
    override val key: String
        get() = "SMA"
    override val titleRes: Int
        get() = R.string.com_talrotia_chart_ti_sma_title
    override val textRes: Int
        get() = R.string.com_talrotia_chart_ti_sma_info

}
