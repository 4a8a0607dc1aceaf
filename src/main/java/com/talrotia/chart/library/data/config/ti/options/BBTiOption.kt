/*
 * Declares the MainTiOption singleton keyed "BB", whose title and info text come from string
 * resources.
 */
package com.talrotia.chart.library.data.config.ti.options

import com.talrotia.chart.library.data.R

object BBTiOption : MainTiOption() {
    override val key: String
        get() = "BB"
    override val titleRes: Int
        get() = R.string.com_talrotia_chart_ti_bb_title
    override val textRes: Int
        get() = R.string.com_talrotia_chart_ti_bb_info

}
