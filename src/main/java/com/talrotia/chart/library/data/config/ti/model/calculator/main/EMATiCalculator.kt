/*
 * Turns the chart's time and close series into EMATiData through a shared helper, reading four
 * periods and four show flags from the state.
 */
package com.talrotia.chart.library.data.config.ti.model.calculator.main

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculationUtil
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculator
import com.talrotia.chart.library.data.config.ti.model.data.EMATiData
import com.talrotia.chart.library.data.config.ti.options.states.EMAState

internal class EMATiCalculator(chartData: InternalChartData, state: EMAState) : TiCalculator<EMAState>(chartData,state) {
    override fun getTiData(): EMATiData? {
        // The four periods come first, then the four show flags, and this order must match the
        // helper's parameters. No length check is made here, so any null comes straight from the
        // helper.
        return TiCalculationUtil.EMACalculationUtil.calculateEMA(chartData.timeList, chartData.closeList, state.timePeriod1, state.timePeriod2, state.timePeriod3, state.timePeriod4,
            state.isShowLine1,state.isShowLine2,state.isShowLine3,state.isShowLine4)
    }
}
