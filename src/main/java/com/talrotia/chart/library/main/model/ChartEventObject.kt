package com.talrotia.chart.library.main.model

/**
 * A list of `ChartEvent`
 */
@JvmInline
value class ChartEventObject(val events : List<ChartEvent>)
