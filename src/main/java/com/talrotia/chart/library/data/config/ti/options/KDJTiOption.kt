/*
 * Declares the SubTiOption singleton keyed "KDJ", whose title and info text are read from string
 * resources.
 */
package com.talrotia.chart.library.data.config.ti.options

import com.talrotia.chart.library.data.R

object KDJTiOption : SubTiOption() {
    override val key: String
        get() = "KDJ"
    override val titleRes: Int
        get() = R.string.com_talrotia_chart_ti_kdj_title
    override val textRes: Int
        get() = R.string.com_talrotia_chart_ti_kdj_info

}
