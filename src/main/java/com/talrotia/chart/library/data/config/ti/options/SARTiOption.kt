/*
 * Declares the MainTiOption singleton keyed "SAR", whose title and info text are read from string
 * resources.
 */
package com.talrotia.chart.library.data.config.ti.options

import com.talrotia.chart.library.data.R

object SARTiOption : MainTiOption() {
    override val key: String
        get() = "SAR"
    override val titleRes: Int
        get() = R.string.com_talrotia_chart_ti_sar_title
    override val textRes: Int
        get() = R.string.com_talrotia_chart_ti_sar_info

}
