/*
 * A sealed ChartTiOption branch, extended by objects such as the "BB", "EMA" and "SMA" options.
 */
package com.talrotia.chart.library.data.config.ti.options

sealed class MainTiOption : ChartTiOption()
