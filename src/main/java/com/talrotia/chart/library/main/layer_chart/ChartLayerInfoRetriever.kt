package com.talrotia.chart.library.main.layer_chart

import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper

/**
 * Both are functions, so an implementer may return a new value per call.
 */
interface ChartLayerInfoRetriever {
    fun getChartLayoutModel(): ChartLayoutModel
    fun getChartMapper(): ChartMapper
}
