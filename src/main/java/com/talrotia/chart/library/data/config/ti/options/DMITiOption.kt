/*
 * Declares the SubTiOption singleton keyed "DMI", whose title and info text are read from string
 * resources.
 */
package com.talrotia.chart.library.data.config.ti.options

import com.talrotia.chart.library.data.R

object DMITiOption : SubTiOption() {
    override val key: String
        get() = "DMI"
    override val titleRes: Int
        get() = R.string.com_talrotia_chart_ti_dmi_title
    override val textRes: Int
        get() = R.string.com_talrotia_chart_ti_dmi_info

}
