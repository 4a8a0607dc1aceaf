/*
 * Declares the SubTiOption singleton keyed "OBV", whose title and info text are read from string
 * resources.
 */
package com.talrotia.chart.library.data.config.ti.options

import com.talrotia.chart.library.data.R

object OBVTiOption : SubTiOption() {
    override val key: String
        get() = "OBV"
    override val titleRes: Int
        get() = R.string.com_talrotia_chart_ti_obv_title
    override val textRes: Int
        get() = R.string.com_talrotia_chart_ti_obv_info

}
