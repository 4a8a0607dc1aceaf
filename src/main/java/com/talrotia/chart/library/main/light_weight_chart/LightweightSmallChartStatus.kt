package com.talrotia.chart.library.main.light_weight_chart

/**
 * Trend of the small chart; it picks the up, down or default colour of the line, the area and the
 * previous-close line.
 */
enum class LightweightSmallChartStatus {
    UP, DOWN, DEFAULT
}
