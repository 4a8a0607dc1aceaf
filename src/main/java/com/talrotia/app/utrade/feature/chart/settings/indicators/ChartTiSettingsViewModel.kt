/*
 * Keeps an editable copy of the chart's technical-indicator states for a settings screen. The
 * saved list comes from the handler's ti flow. localList mirrors that flow, logging each emitted
 * item, and the screen changes it through updateLocalList. softResetLocalList reloads the saved
 * list, and hardResetLocalList rebuilds it from per-type defaults. saveToPersistentStates passes a
 * list back to the handler. Resets and saves run as coroutines in viewModelScope and return their
 * Job, so they finish after the call returns.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrotia.app.shared.components.mutableStateIn
import com.talrotia.app.utrade.feature.chart.settings.ChartSettingsHandler
import com.talrotia.app.utrade.util.AndroidLogger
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

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class ChartTiSettingsViewModel @Inject constructor(
    private val chartSettingsHandler: ChartSettingsHandler,
): ViewModel()
{
    private val _persistentTi: Flow<List<State>> = chartSettingsHandler.ti

    /**
     * Starts as an empty list and is bound to viewModelScope. Local edits live here until saved.
     */
    val localList: MutableStateFlow<List<State>> = _persistentTi
        .onEach {
            for (item in it)
                AndroidLogger.log(item, "ChartTiSettingsViewModel")
        }
        .mutableStateIn(viewModelScope, listOf())

    fun updateLocalList(states: List<State>) {
        // The list is replaced only when it differs by equals, so an identical list causes no new
        // emission.
        if (localList.value != states)
            localList.value = states
    }

    fun softResetLocalList() =
        viewModelScope.launch {
            // Only the first emission is read. If the flow completes without one, the local list
            // stays as it is.
            _persistentTi.firstOrNull()?.let {
                updateLocalList(it)
            }
        }

    fun hardResetLocalList() =
        viewModelScope.launch {
            // The new list keeps the saved order and length, one default per saved state.
            mutableListOf<State>().apply {
                _persistentTi.firstOrNull()?.let {
                    it.forEach {
                        // Each state is reset to its type's defaults, but its isActive flag is
                        // kept. With no else branch, any new State subtype needs its own case
                        // here.
                        val default = when (it) {
                            is SMAState -> SMAState.getDefault(it.isActive)
                            is EMAState -> EMAState.getDefault(it.isActive)
                            is WMAState -> WMAState.getDefault(it.isActive)
                            is BBState -> BBState.getDefault(it.isActive)
                            is SARState -> SARState.getDefault(it.isActive)
                            is DMIState -> DMIState.getDefault(it.isActive)
                            is KDJState -> KDJState.getDefault(it.isActive)
                            is MACDState -> MACDState.getDefault(it.isActive)
                            is OBVState -> OBVState.getDefault(it.isActive)
                            is ROCState -> ROCState.getDefault(it.isActive)
                            is RSIState -> RSIState.getDefault(it.isActive)
                            is STCFastState -> STCFastState.getDefault(it.isActive)
                            is STCSlowState -> STCSlowState.getDefault(it.isActive)
                            is VOLState -> VOLState.getDefault(it.isActive)
                            is WillPRState -> WillPRState.getDefault(it.isActive)
                        }
                        add(default)
                    }
                }
                // This runs inside let, so nothing is updated when the flow gives no value.
                updateLocalList(this)
            }
        }

    fun saveToPersistentStates(
        states: List<State>
    ) = viewModelScope.launch {
        // Whatever list is passed is handed to the handler, so the caller picks between localList
        // and another list.
        chartSettingsHandler.setDataWithoutActive(states)
    }
}
