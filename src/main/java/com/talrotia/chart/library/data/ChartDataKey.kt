/*
 * String keys under which chart data pairs are stored.
 */
package com.talrotia.chart.library.data

object ChartDataKey {
    const val KEY_DEFAULT = "default"
    const val KEY_INDEX = "index"
}
