/*
 * A sealed ChartTiOption branch, extended by objects such as the "MACD", "RSI" and "VOL" options.
 */
package com.talrotia.chart.library.data.config.ti.options

sealed class SubTiOption : ChartTiOption()
