/*
 * Produces VOLTiData from the time and volume series alone. An optional extra line is toggled by
 * isShowSMA and sized by timePeriodSMA.
 */
package com.talrotia.chart.library.data.config.ti.model.calculator.sub

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculationUtil
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculator
import com.talrotia.chart.library.data.config.ti.model.data.VOLTiData
import com.talrotia.chart.library.data.config.ti.options.states.VOLState

internal class VOLTiCalculator(chartData: InternalChartData, state: VOLState) : TiCalculator<VOLState>(chartData,state) {
    override fun getTiData(): VOLTiData? {
        // No price series is read. Because there is no emptiness check, the helper decides what
        // empty volume data returns.
        return TiCalculationUtil.VOLCalculationUtil.calculateVol(chartData.timeList,chartData.volumeList,state.isShowSMA, state.timePeriod, state.timePeriodSMA)
    }

}
