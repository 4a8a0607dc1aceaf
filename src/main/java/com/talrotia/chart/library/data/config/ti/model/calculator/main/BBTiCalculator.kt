/*
 * Builds BBTiData by handing the chart's time, high, low and close series, plus the state's period
 * and standard deviation setting, to a shared calculation helper. When high and low lengths differ
 * it returns null instead.
 */
package com.talrotia.chart.library.data.config.ti.model.calculator.main

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculationUtil
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculator
import com.talrotia.chart.library.data.config.ti.model.data.BBTiData
import com.talrotia.chart.library.data.config.ti.options.states.BBState

internal class BBTiCalculator(chartData: InternalChartData, state: BBState) : TiCalculator<BBState>(chartData,state) {
    override fun getTiData(): BBTiData? {
        // If the lengths differ, for example 100 highs against 99 lows, null is returned and the
        // helper is never called.
        if(chartData.highList.size != chartData.lowList.size) {
            return null
        }
        return TiCalculationUtil.BBCalculationUtil.calculateBB(chartData.timeList, chartData.highList, chartData.lowList, chartData.closeList, state.timePeriod, state.standardDeviation)
    }
}
