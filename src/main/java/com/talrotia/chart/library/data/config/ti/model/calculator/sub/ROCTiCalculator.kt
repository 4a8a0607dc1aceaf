/*
 * Computes ROCTiData from the time and close series, using one period taken from the state.
 */
package com.talrotia.chart.library.data.config.ti.model.calculator.sub

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculationUtil
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculator
import com.talrotia.chart.library.data.config.ti.model.data.ROCTiData
import com.talrotia.chart.library.data.config.ti.options.states.ROCState

internal class ROCTiCalculator(chartData: InternalChartData, state: ROCState) : TiCalculator<ROCState>(chartData,state) {
    override fun getTiData(): ROCTiData? {
        // There is no length or emptiness check here. What an empty series or one shorter than the
        // period gives is decided by the helper, and its result is returned unchanged.
        return TiCalculationUtil.ROCCalculationUtil.calculateRoc(chartData.timeList, chartData.closeList, state.timePeriod)
    }

}
