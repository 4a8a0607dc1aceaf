/*
 * Builds RSITiData from the time and close series. An optional extra line is toggled by isShowSMA
 * and sized by timePeriodSMA, separate from the main period.
 */
package com.talrotia.chart.library.data.config.ti.model.calculator.sub

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculationUtil
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculator
import com.talrotia.chart.library.data.config.ti.model.data.RSITiData
import com.talrotia.chart.library.data.config.ti.options.states.RSIState

internal class RSITiCalculator(chartData: InternalChartData, state: RSIState) : TiCalculator<RSIState>(chartData,state) {
    override fun getTiData(): RSITiData? {
        // An empty openList returns null before any work is done, even though only time and close
        // reach the helper.
        return if (chartData.openList.isEmpty()) null
        else{
            // isShowSMA is passed before timePeriod and timePeriodSMA, and the helper's parameters
            // must match that order.
            TiCalculationUtil.RSICalculationUtil.calculateRsi(chartData.timeList, chartData.closeList,state.isShowSMA, state.timePeriod, state.timePeriodSMA)
        }
    }
}
