/*
 * Feeds an index bar that shows one global index at a time, rotating through a fixed list of
 * codes. A restartable use-case flow supplies index lists, which are keyed by code and merged into
 * an accumulated map. Starting a collection also starts a loop that restarts the data flow on a
 * timer. A separate ticker emits the focused code every few seconds, and combining it with the
 * accumulated map yields a single index result, exposed as shared state.
 */
package com.talrotia.app.utrade.feature.index_bar

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.filterNotLoadingAfterSuccessResult
import com.talrotia.app.shared.components.asRestartableFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.utrade.data.domain.global_index.GetGlobalIndexDataUseCase
import com.talrotia.app.utrade.feature.global_index.GlobalIndexField
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class IndexBarViewModel @Inject constructor(
    getGlobalIndexData: GetGlobalIndexDataUseCase,
    appSettingsHandler: AppSettingsHandler
) : ViewModel() {
    /**
     * Eagerly shared, so the flag is read even with no UI subscriber; it stays true until the
     * settings flow emits.
     */
    val isPriceUpDownGreenUp = appSettingsHandler.isPriceUpDownGreenUp().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = true
    )

    /**
     * Asks for change, change percent and nominal for every bar code in a single request;
     * restart() on this flow drives the periodic refresh.
     */
    private val dataRestartableFlow = getGlobalIndexData(
        INDEX_CODES.map { it.code },
        listOf(
            GlobalIndexField.CHANGE,
            GlobalIndexField.CHANGE_PERCENT,
            GlobalIndexField.NOMINAL
        )
    ).asRestartableFlow()

    /**
     * Kept so that each new collection can cancel the previous refresh loop before starting its
     * own.
     */
    private var refreshJob: Job? = null

    // Map each list into map<code, data>, then merge entries that have a nominal value
    // into the accumulated map
    private val accumulatedDataFlow = dataRestartableFlow
        .map { result ->
            when (result) {
                is ApiResult.Error,
                is ApiResult.Loading -> result
                is ApiResult.Success ->
                    mutableMapOf<String, IndexListData>().apply {
                        // If a list holds the same code twice, the later entry overwrites the
                        // earlier one.
                        result.data.forEach { data ->
                            this[data.code] = data
                        }
                    }.let { dataMap ->
                        ApiResult.Success(
                            data = dataMap,
                            timeTag = result.timeTag,
                            connectionTag = result.connectionTag
                        )
                    }
            }
        }
        .filterNotLoadingAfterSuccessResult(true, true)
        .runningFold(ApiResult.Loading) { acc: ApiResult<Map<String, IndexListData>>, value ->
            when (value) {
                is ApiResult.Error,
                is ApiResult.Loading -> value
                is ApiResult.Success -> ApiResult.Success(
                    data = acc.successData?.toMutableMap()?.also { accMap ->
                        value.data.forEach { dataEntry: Map.Entry<String, IndexListData> ->
                            if (dataEntry.value.nominal != null) {
                                // Entries whose nominal is null are skipped, so a refresh missing
                                // a value keeps the last known data for that code instead of
                                // blanking it.
                                accMap[dataEntry.key] = dataEntry.value.copy()
                            }
                        }
                    } ?: value.data,
                    timeTag = value.timeTag,
                    connectionTag = value.connectionTag
                )
            }
        }
        .onStart {
            // Launched in viewModelScope, not the collector; onStart runs again on each new
            // collection, which replaces the previous refresh loop.
            refreshJob?.cancel()
            refreshJob = viewModelScope.launch {
                // Waits before the first restart, because starting the collection already fetches
                // once; with 15000 ms, restarts happen at 15 s, 30 s and so on.
                delay(INDEX_DATA_REFRESH_FREQUENCY)
                // Ends only through cancellation, either by the next onStart or when
                // viewModelScope is cleared.
                while (true) {
                    dataRestartableFlow.restart()
                    delay(INDEX_DATA_REFRESH_FREQUENCY)
                }
            }
        }

    /**
     * The focused code changes every 3s, cycling through the index codes. The data is
     * transformed by the following operations:
     *
     * Flow<List<IndexListData>> ->
     * Map<String, IndexListData> ->
     * IndexListData (Current code based on focusedCode value)
     */
    private val focusedCodeFlow = flow {
        // Cold and endless, so each collector starts its own cycle from the first code; with three
        // codes, one full rotation takes 9 s.
        while (true) {
            INDEX_CODES.forEach { code ->
                emit(code)
                delay(INDEX_DATA_POSITION_CHANGE_FREQUENCY)
            }
        }
    }
    /**
     * Emits when either the data or the focused code changes, so rotation re-reads the latest map.
     * Loading and Error pass through whatever the code is, and a code absent from the map becomes
     * an Error.
     */
    val indexData = accumulatedDataFlow.combine(focusedCodeFlow) { dataListResult, code ->
        when (dataListResult) {
            is ApiResult.Error,
            is ApiResult.Loading -> dataListResult
            is ApiResult.Success -> dataListResult.data[code.code]?.let { data ->
                ApiResult.Success(
                    data = data,
                    timeTag = dataListResult.timeTag,
                    connectionTag = dataListResult.connectionTag
                )
            } ?: ApiResult.Error(Exception("Value transformation failed."))
        }
    }.flowOn(Dispatchers.IO).restartableStateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = ApiResult.Loading
    )
}
