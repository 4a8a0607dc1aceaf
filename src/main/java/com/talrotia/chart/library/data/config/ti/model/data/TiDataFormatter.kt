/*
 * Turns chart data and a list of indicator states into computed indicator data, keyed by state.
 * calculateTiData starts one coroutine per state. Each coroutine goes through
 * internalCalculateTiData, where createCalculator picks the calculator class that matches the
 * state's type and getTiData produces the result. All results go into one shared map under a lock,
 * and the call returns only after every calculation has finished.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.calculator.TiCalculator
import com.talrotia.chart.library.data.config.ti.model.calculator.main.BBTiCalculator
import com.talrotia.chart.library.data.config.ti.model.calculator.main.EMATiCalculator
import com.talrotia.chart.library.data.config.ti.model.calculator.main.SARTiCalculator
import com.talrotia.chart.library.data.config.ti.model.calculator.main.SMATiCalculator
import com.talrotia.chart.library.data.config.ti.model.calculator.main.WMATiCalculator
import com.talrotia.chart.library.data.config.ti.model.calculator.sub.DMITiCalculator
import com.talrotia.chart.library.data.config.ti.model.calculator.sub.KDJTiCalculator
import com.talrotia.chart.library.data.config.ti.model.calculator.sub.MACDTiCalculator
import com.talrotia.chart.library.data.config.ti.model.calculator.sub.OBVTiCalculator
import com.talrotia.chart.library.data.config.ti.model.calculator.sub.ROCTiCalculator
import com.talrotia.chart.library.data.config.ti.model.calculator.sub.RSITiCalculator
import com.talrotia.chart.library.data.config.ti.model.calculator.sub.STCFastTiCalculator
import com.talrotia.chart.library.data.config.ti.model.calculator.sub.STCSlowTiCalculator
import com.talrotia.chart.library.data.config.ti.model.calculator.sub.VOLTiCalculator
import com.talrotia.chart.library.data.config.ti.model.calculator.sub.WillPRTiCalculator
import com.talrotia.chart.library.data.config.ti.options.states.BBState
import com.talrotia.chart.library.data.config.ti.options.states.DMIState
import com.talrotia.chart.library.data.config.ti.options.states.EMAState
import com.talrotia.chart.library.data.config.ti.options.states.KDJState
import com.talrotia.chart.library.data.config.ti.options.states.MACDState
import com.talrotia.chart.library.data.config.ti.options.states.OBVState
import com.talrotia.chart.library.data.config.ti.options.states.ROCState
import com.talrotia.chart.library.data.config.ti.options.states.RSIState
import com.talrotia.chart.library.data.config.ti.options.states.SARState
import com.talrotia.chart.library.data.config.ti.options.states.SMAState
import com.talrotia.chart.library.data.config.ti.options.states.STCFastState
import com.talrotia.chart.library.data.config.ti.options.states.STCSlowState
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.data.config.ti.options.states.VOLState
import com.talrotia.chart.library.data.config.ti.options.states.WMAState
import com.talrotia.chart.library.data.config.ti.options.states.WillPRState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TiDataFormatter {

    /**
     * Returns an empty map when data is null. A state whose calculator yields null gets no entry.
     * If states holds equal states, the entry comes from whichever calculation finishes last, and
     * the map's order does not follow the list.
     */
    suspend fun calculateTiData(
        data: InternalChartData?,
        states: List<State>
    ): HashMap<State, TiData<*>> = coroutineScope {
        val result = hashMapOf<State, TiData<*>>()
        data?.let {
            // The outer launch is the parent of every per-state job, so join waits for all of them
            // before result is read.
            launch {
                for (state in states) {
                    launch {
                        // Each calculation runs on the Default pool rather than the caller's
                        // thread, so several states can be computed at once.
                        val tiData = withContext(Dispatchers.Default) { internalCalculateTiData(it, state) }
                        // HashMap is not thread-safe and the writes may come from different
                        // threads, so each put holds the map's lock.
                        tiData?.let { synchronized(result) { result[state] = it } }
                    }
                }
            }.join()
        }

        result
    }

    /**
     * Builds the calculator for this state and returns its output, which is null when the
     * calculator gives no data.
     */
    internal fun internalCalculateTiData(
        data: InternalChartData,
        state: State
    ): TiData<*>? {
        val calculator = createCalculator(data, state)

        return calculator.getTiData()
    }

    private fun createCalculator(
        data: InternalChartData,
        state: State
    ): TiCalculator<*> {
        // The when has no else branch, so it must cover every State subtype. A new state type
        // needs its calculator added here, or the code will not compile.
        return when (state) {
            is BBState -> BBTiCalculator(data, state)

            is EMAState -> EMATiCalculator(data, state)
            is SMAState -> SMATiCalculator(data, state)
            is WMAState -> WMATiCalculator(data, state)
            is SARState -> SARTiCalculator(data, state)

            is DMIState -> DMITiCalculator(data, state)

            is KDJState -> KDJTiCalculator(data, state)

            is MACDState -> MACDTiCalculator(data, state)

            is OBVState -> OBVTiCalculator(data, state)

            is ROCState -> ROCTiCalculator(data, state)

            is RSIState -> RSITiCalculator(data, state)

            is STCFastState -> STCFastTiCalculator(data, state)
            is STCSlowState -> STCSlowTiCalculator(data, state)

            is VOLState -> VOLTiCalculator(data, state)

            is WillPRState -> WillPRTiCalculator(data, state)
        }
    }
}
