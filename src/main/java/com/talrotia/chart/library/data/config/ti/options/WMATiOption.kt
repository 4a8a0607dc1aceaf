/*
 * Declares the MainTiOption singleton keyed "WMA", whose title and info text are read from string
 * resources.
 */
package com.talrotia.chart.library.data.config.ti.options

import com.talrotia.chart.library.data.R

object WMATiOption : MainTiOption() {
    override val key: String
        get() = "WMA"
    override val titleRes: Int
        get() = R.string.com_talrotia_chart_ti_wma_title
    override val textRes: Int
        get() = R.string.com_talrotia_chart_ti_wma_info

}
