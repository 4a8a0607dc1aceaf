/*
 * Declares the MainTiOption singleton keyed "EMA", whose title and info text are read from string
 * resources.
 */
package com.talrotia.chart.library.data.config.ti.options

import com.talrotia.chart.library.data.R

object EMATiOption : MainTiOption() {
    override val key: String
        get() = "EMA"
    override val titleRes: Int
        get() = R.string.com_talrotia_chart_ti_ema_title
    override val textRes: Int
        get() = R.string.com_talrotia_chart_ti_ema_info

}
