/*
 * Computes STCSlowTiData from the time, close, high and low series, with K and D periods taken
 * from the state.
 */
package com.talrotia.chart.library.data.config.ti.model.calculator.sub

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculationUtil
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculator
import com.talrotia.chart.library.data.config.ti.model.data.STCSlowTiData
import com.talrotia.chart.library.data.config.ti.options.states.STCSlowState

internal class STCSlowTiCalculator(chartData: InternalChartData, state: STCSlowState) : TiCalculator<STCSlowState>(chartData,state) {
    override fun getTiData(): STCSlowTiData? {
        // The arguments match the fast variant's call exactly, and only the helper differs. No
        // emptiness or length check is made, so null cases come from the helper.
        return TiCalculationUtil.STCSlowCalculationUtil.calculateStcSlow(chartData.timeList, chartData.closeList, chartData.highList, chartData.lowList, state.timePeriodK, state.timePeriodD)
    }

}
