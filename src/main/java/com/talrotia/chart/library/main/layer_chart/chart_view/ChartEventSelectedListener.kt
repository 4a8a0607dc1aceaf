/*
 * Declares a callback that receives an optional list of chart event strings.
 */
package com.talrotia.chart.library.main.layer_chart.chart_view

interface ChartEventSelectedListener {
    fun onChartEventSelected(eventContainer: List<String>?)
}
