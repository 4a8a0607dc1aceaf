/*
 * Declares a single-method callback that receives the chart code, interval, index, optional
 * original values and time zone type for a selected crosshair point.
 */
package com.talrotia.chart.library.main.layer_chart.chart_view

import com.talrotia.chart.library.data.OriginalChartValues
import com.talrotia.chart.library.data.config.Interval
import com.talrotia.chart.library.data.config.TimeZoneType

fun interface ChartCrossValueSelectedListener {
    fun onItemSelected(
        code: String,
        interval: Interval,
        index: Int,
        value: OriginalChartValues?,
        timeZoneType: TimeZoneType,
    )
}
