/*
 * Declares the SubTiOption singleton keyed "STC_FAST", whose title and info text are read from
 * string resources.
 */
package com.talrotia.chart.library.data.config.ti.options

import com.talrotia.chart.library.data.R

object STCFastTiOption : SubTiOption() {
    override val key: String
        get() = "STC_FAST"
    override val titleRes: Int
        get() = R.string.com_talrotia_chart_ti_stc_title
    override val textRes: Int
        get() = R.string.com_talrotia_chart_ti_stc_info

}
