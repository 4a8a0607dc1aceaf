package com.talrotia.chart.library.main.model

/**
 * An element containing data presentable by a chart
 *
 * @property key The identifier for this event object
 * @property eventContainer Data describing what to present on the chart
 */
data class ChartEvent(
    val key : Long,
    val eventContainer : ChartEventContainer,
    val res : ChartEventRes
)
