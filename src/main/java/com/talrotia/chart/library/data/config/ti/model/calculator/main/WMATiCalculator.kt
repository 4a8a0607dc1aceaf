/*
 * Computes WMATiData from the chart's time and close series through a shared helper, passing four
 * periods and four show flags from the state.
 */
package com.talrotia.chart.library.data.config.ti.model.calculator.main

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculationUtil
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculator
import com.talrotia.chart.library.data.config.ti.model.data.WMATiData
import com.talrotia.chart.library.data.config.ti.options.states.WMAState

internal class WMATiCalculator(chartData: InternalChartData, state: WMAState) : TiCalculator<WMAState>(chartData,state) {
    override fun getTiData(): WMATiData? {
        // The periods go in before the flags, in the order the helper expects. No series check is
        // made here, so short or empty data is handled, or not, by the helper alone.
        return TiCalculationUtil.WMACalculationUtil.calculateWMA(chartData.timeList, chartData.closeList, state.timePeriod1, state.timePeriod2, state.timePeriod3, state.timePeriod4,
            state.isShowLine1,state.isShowLine2,state.isShowLine3,state.isShowLine4)
    }
}
