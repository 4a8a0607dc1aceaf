/*
 * Declares the SubTiOption singleton keyed "STC_SLOW", whose title and info text use resources
 * separate from "STC_FAST".
 */
package com.talrotia.chart.library.data.config.ti.options

import com.talrotia.chart.library.data.R

object STCSlowTiOption : SubTiOption() {
    override val key: String
        get() = "STC_SLOW"
    override val titleRes: Int
        get() = R.string.com_talrotia_chart_ti_stcl_title
    override val textRes: Int
        get() = R.string.com_talrotia_chart_ti_stcl_info

}
