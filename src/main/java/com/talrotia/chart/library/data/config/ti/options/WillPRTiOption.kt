/*
 * Declares the SubTiOption singleton keyed "WILL_R", whose title and info text are read from
 * string resources.
 */
package com.talrotia.chart.library.data.config.ti.options

import com.talrotia.chart.library.data.R

object WillPRTiOption : SubTiOption() {
    override val key: String
        get() = "WILL_R"
    override val titleRes: Int
        get() = R.string.com_talrotia_chart_ti_will_title
    override val textRes: Int
        get() = R.string.com_talrotia_chart_ti_will_info

}
