/*
 * Holds the chart settings screen's editable state: chart shape and active main and sub indicator
 * lists are seeded from ChartSettingsHandler's persisted flows, changed locally by the update
 * methods, and written back only through saveToPersistentStorage. Main indicators allow one
 * selection at most, sub indicators up to four.
 */
package com.talrotia.app.utrade.feature.chart.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.components.mutableStateIn
import com.talrotia.app.utrade.feature.chart.toTiOption
import com.talrotia.chart.library.data.config.ti.options.ChartTiOption
import com.talrotia.chart.library.data.config.ti.options.MainTiOption
import com.talrotia.chart.library.data.config.ti.options.SubTiOption
import com.talrotia.chart.library.data.config.ti.options.states.MainTiState
import com.talrotia.chart.library.data.config.ti.options.states.SubTiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ChartSettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val chartSettingsHandler: ChartSettingsHandler,
) :
    ViewModel() {

    private val _persistentChartShape: Flow<ChartShape> = chartSettingsHandler.chartShape
    /**
     * Initial value is null, so observers must handle a shape not yet loaded.
     */
    val chartShape: MutableStateFlow<ChartShape?> =
        _persistentChartShape.mutableStateIn(viewModelScope, null)

    private val _persistentMainTi: Flow<List<MainTiState>> = chartSettingsHandler.mainTi
    // Active options derived from the distinct persisted states
    val localActiveMainTiList: MutableStateFlow<List<MainTiOption>> =
        _persistentMainTi.map { states ->
            states.distinct()
                .filter { it.isActive }
                .map { it.toTiOption() as MainTiOption }
        }.distinctUntilChanged()
            .mutableStateIn(viewModelScope, emptyList())

    private val _persistentSubTi: Flow<List<SubTiState>> = chartSettingsHandler.subTi
    /**
     * Same pipeline as the main list: duplicates are dropped before filtering, and
     * distinctUntilChanged skips lists equal to the previous one.
     */
    val localActiveSubTiList: MutableStateFlow<List<SubTiOption>> =
        _persistentSubTi.map { states ->
            states.distinct()
                .filter { it.isActive }
                .map { it.toTiOption() as SubTiOption }
        }.distinctUntilChanged()
            .mutableStateIn(viewModelScope, emptyList())


    fun updateChartShape(shape: ChartShape) = viewModelScope.launch {
        chartShape.value = shape
    }

    /**
     * Toggles a main option with single selection: with [A] active, passing B gives [B], and
     * passing A gives [].
     */
    fun updateLocalMainTi(tiOption: MainTiOption) {
        val list = localActiveMainTiList.value.toMutableList()
        if (list.contains(tiOption)) list.remove(tiOption)
        else {
            list.clear()
            list.add(tiOption)
        }
        localActiveMainTiList.value = list
    }

    /**
     * Removing always succeeds, but adding a fifth option throws before the assignment, so the
     * list stays unchanged.
     */
    @Throws(SubTiListIsFullException::class)
    fun updateLocalSubTi(tiOption: SubTiOption) {
        val list = localActiveSubTiList.value.toMutableList()
        if (list.contains(tiOption)) {
            list.remove(tiOption)
        } else {
            if (list.size == 4) {
                throw SubTiListIsFullException
            } else {
                list.add(tiOption)
            }
        }
        localActiveSubTiList.value = list
    }

    /**
     * Writes shape, then options, in sequence; onFinish runs only after both calls return and is
     * skipped if either throws or the scope is cancelled.
     */
    fun saveToPersistentStorage(
        chartShape: ChartShape,
        options: List<ChartTiOption>,
        onFinish: () -> Unit,
    ): Job = viewModelScope.launch {
        chartSettingsHandler.setChartStyle(chartShape)
        chartSettingsHandler.setActive(options)
        onFinish()
    }


    /**
     * A data object, so the same instance is thrown each time.
     */
    data object SubTiListIsFullException : Exception()
}
