/*
 * Derives OBVTiData from the close, high, low and volume series, with a switch for a weighted
 * closing price. It returns null when the chart has no bars.
 */
package com.talrotia.chart.library.data.config.ti.model.calculator.sub

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculationUtil
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculator
import com.talrotia.chart.library.data.config.ti.model.data.OBVTiData
import com.talrotia.chart.library.data.config.ti.options.states.OBVState

internal class OBVTiCalculator(chartData: InternalChartData, state: OBVState) : TiCalculator<OBVState>(chartData,state) {
    override fun getTiData(): OBVTiData? {
        // Emptiness is judged by openList, even though open prices are never passed on. An empty
        // open list returns null before the helper runs.
        return if (chartData.openList.isEmpty()) null
        else{
            // Volume and isUseWeightedClosingPrice come last, after the time and three price
            // series, in the order the helper's parameters take them.
            TiCalculationUtil.OBVCalculationUtil.calculateObv(
                chartData.timeList, chartData.closeList, chartData.highList, chartData.lowList,
                chartData.volumeList, state.isUseWeightedClosingPrice
            )
        }

    }
}
