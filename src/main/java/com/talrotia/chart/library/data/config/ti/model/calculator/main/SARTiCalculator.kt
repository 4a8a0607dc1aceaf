/*
 * Produces SARTiData from the time, high and low series, using the state's acceleration factor and
 * its maximum. When high and low lengths differ it returns null.
 */
package com.talrotia.chart.library.data.config.ti.model.calculator.main

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculationUtil
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculator
import com.talrotia.chart.library.data.config.ti.model.data.SARTiData
import com.talrotia.chart.library.data.config.ti.options.states.SARState

internal class SARTiCalculator(chartData: InternalChartData, state: SARState) : TiCalculator<SARState>(chartData,state) {
    override fun getTiData(): SARTiData? {
        // A length mismatch, for example 50 highs against 49 lows, yields null before the helper
        // runs.
        return if(chartData.highList.size != chartData.lowList.size){
            null}
        else{
            // Close is not passed. The maximum acceleration factor goes before accelerationFactor,
            // and the helper's parameters must follow that order.
            TiCalculationUtil.SARCalculationUtil.calculateSAR(
                chartData.timeList, chartData.highList, chartData.lowList,
                state.maxAccelerationFactor, state.accelerationFactor)
        }
    }
}
