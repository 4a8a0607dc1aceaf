/*
 * Declares the SubTiOption singleton keyed "VOL", whose title and info text are read from string
 * resources.
 */
package com.talrotia.chart.library.data.config.ti.options

import com.talrotia.chart.library.data.R

object VOLTiOption : SubTiOption() {
    override val key: String
        get() = "VOL"
    override val titleRes: Int
        get() = R.string.com_talrotia_chart_ti_vol_title
    override val textRes: Int
        get() = R.string.com_talrotia_chart_ti_vol_info

}
