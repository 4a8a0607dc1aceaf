/*
 * Computes WILLPRTiData from the time, high, low and close series, with a main period and an
 * optional second line. When high and low lengths differ it returns null.
 */
package com.talrotia.chart.library.data.config.ti.model.calculator.sub

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculationUtil
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculator
import com.talrotia.chart.library.data.config.ti.model.data.WILLPRTiData
import com.talrotia.chart.library.data.config.ti.options.states.WillPRState

internal class WillPRTiCalculator(chartData: InternalChartData, state: WillPRState) : TiCalculator<WillPRState>(chartData,state) {
    override fun getTiData(): WILLPRTiData? {
        // A when on a Boolean covers both values, so it needs no else branch. For example, 30
        // highs and 30 lows take the true branch.
        return when (chartData.highList.size == chartData.lowList.size) {
            false -> null
            // High and low come before close, as in BB. isShowSMA is passed after both periods
            // here, unlike in RSI and VOL.
            true -> TiCalculationUtil.WillPRCalculationUtil.calculateWillPR(chartData.timeList, chartData.highList, chartData.lowList, chartData.closeList, state.timePeriod, state.timePeriodSMA, state.isShowSMA)
        }
    }

}
