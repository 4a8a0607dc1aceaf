/*
 * Base class for indicator calculators. Each subclass reads the shared chart data and its own
 * typed state and turns them into indicator data. The helper pairs timestamps with values to build
 * line points.
 */
package com.talrotia.chart.library.data.config.ti.model.calculator

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.data.TiData
import com.talrotia.chart.library.data.config.ti.model.line.TiLineData
import com.talrotia.chart.library.data.config.ti.options.states.State

abstract class TiCalculator<STATE : State>(
    protected val chartData: InternalChartData,
    protected val state: STATE
) {

    abstract fun getTiData(): TiData<*>?

    companion object {
        @JvmStatic
        protected fun createTiLineData(timeList: List<Long>, valueList: List<Double>): List<TiLineData> {
            val tiList: MutableList<TiLineData> = ArrayList()

            // Lists of different lengths give an empty result rather than a partial one. When the
            // sizes match, getOrNull always finds a value, so the NaN fallback is never used.
            if (timeList.size == valueList.size) {
                timeList.forEachIndexed { index, time ->
                    tiList.add(TiLineData(time, valueList.getOrNull(index) ?: Double.NaN))
                }
            }
            return tiList
        }
    }
}
