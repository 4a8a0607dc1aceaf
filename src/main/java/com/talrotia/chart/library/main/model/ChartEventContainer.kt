package com.talrotia.chart.library.main.model

/**
 * A wrapper class for a list of `String`
 */
@JvmInline
value class ChartEventContainer(val eventIDs : List<String>)
