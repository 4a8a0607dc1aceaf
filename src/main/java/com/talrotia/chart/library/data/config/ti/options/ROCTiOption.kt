/*
 * Declares the SubTiOption singleton keyed "ROC", whose title and info text are read from string
 * resources.
 */
package com.talrotia.chart.library.data.config.ti.options

import com.talrotia.chart.library.data.R

object ROCTiOption : SubTiOption() {
    override val key: String
        get() = "ROC"
    override val titleRes: Int
        get() = R.string.com_talrotia_chart_ti_roc_title
    override val textRes: Int
        get() = R.string.com_talrotia_chart_ti_roc_info

}
