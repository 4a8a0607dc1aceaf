/*
 * Computes STCFastTiData from the time, close, high and low series, with K and D periods taken
 * from the state.
 */
package com.talrotia.chart.library.data.config.ti.model.calculator.sub

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculationUtil
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculator
import com.talrotia.chart.library.data.config.ti.model.data.STCFastTiData
import com.talrotia.chart.library.data.config.ti.options.states.STCFastState

internal class STCFastTiCalculator(chartData: InternalChartData, state: STCFastState) : TiCalculator<STCFastState>(chartData,state) {
    override fun getTiData(): STCFastTiData? {
        // Close comes before high and low, as in the slow variant. No check ties the high and low
        // lengths together here, so any mismatch is passed on to the helper.
        return TiCalculationUtil.STCFastCalculationUtil.calculateStcFast(chartData.timeList, chartData.closeList, chartData.highList, chartData.lowList, state.timePeriodK, state.timePeriodD)
    }

}
