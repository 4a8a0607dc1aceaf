package com.talrotia.chart.library.data.config.ti.model.calculator.sub

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculationUtil
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculator
import com.talrotia.chart.library.data.config.ti.model.data.MACDTiData
import com.talrotia.chart.library.data.config.ti.options.states.MACDState

internal class MACDTiCalculator(chartData: InternalChartData, state: MACDState) : TiCalculator<MACDState>(chartData,state) {
    /**
     * Only time and close series are used. timePeriod1, timePeriod2 and diff are passed in that
     * order. An empty series gives null.
     */
    override fun getTiData(): MACDTiData? {
        return TiCalculationUtil.MACDCalculationUtil.calculateMacd(chartData.timeList, chartData.closeList, state.timePeriod1, state.timePeriod2, state.diff)
    }

}
