/*
 * Contract for applying a number format pattern, optionally forcing a redraw.
 */
package com.talrotia.chart.library.main.layer_chart.interfaces

interface INumberFormat {

    fun refreshNumberFormat(numberFormat: String, forceRefresh: Boolean)
}
