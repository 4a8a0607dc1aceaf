package com.talrotia.chart.library.main.layer_chart

import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper

/**
 * An implementer may return a new value on every read.
 */
interface ChartLayerInfoRetriever {
    val chartLayoutModel: ChartLayoutModel
    val chartMapper: ChartMapper
}
