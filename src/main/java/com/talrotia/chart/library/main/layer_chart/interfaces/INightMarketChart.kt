/*
 * Contract for views that redraw when the night-market flag changes.
 */
package com.talrotia.chart.library.main.layer_chart.interfaces

interface INightMarketChart {

    fun refreshIsNightMarketChart(isNightMarketChart: Boolean)
}
