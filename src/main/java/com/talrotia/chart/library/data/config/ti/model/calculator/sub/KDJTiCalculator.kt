package com.talrotia.chart.library.data.config.ti.model.calculator.sub

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculationUtil
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculator
import com.talrotia.chart.library.data.config.ti.model.data.KDJTiData
import com.talrotia.chart.library.data.config.ti.options.states.KDJState

internal class KDJTiCalculator(chartData: InternalChartData, state: KDJState) : TiCalculator<KDJState>(chartData,state) {
    /**
     * Series go in time, close, high, low order. rsvDay, kDay and dDay follow in that order. An
     * empty series gives null.
     */
    override fun getTiData(): KDJTiData? {
        return TiCalculationUtil.KDJCalculationUtil.calculateKdj(chartData.timeList, chartData.closeList, chartData.highList, chartData.lowList,state.rsvDay,state.kDay,state.dDay)
    }

}
