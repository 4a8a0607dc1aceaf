package com.talrotia.chart.library.data.config.ti.model.calculator.sub

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculationUtil
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculator
import com.talrotia.chart.library.data.config.ti.model.data.DMITiData
import com.talrotia.chart.library.data.config.ti.options.states.DMIState

internal class DMITiCalculator(chartData: InternalChartData, state: DMIState) : TiCalculator<DMIState>(chartData,state) {
    /**
     * Close comes before high and low here, and no high/low length check is made. Fewer bars than
     * the period give null.
     */
    override fun getTiData(): DMITiData? {
        return TiCalculationUtil.DMICalculationUtil.calculateDmi(chartData.timeList, chartData.closeList, chartData.highList,
            chartData.lowList,state.timePeriod,state.isShowADXR)
    }

}
