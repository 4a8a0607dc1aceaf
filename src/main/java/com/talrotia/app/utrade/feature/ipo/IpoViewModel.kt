/*
 * Exposes Hong Kong IPO lists for the listing, listed and pre-listing tabs, each built by mapping
 * a use-case flow of ApiResult into a nullable list shared through restartableStateIn. Null means
 * the request is still loading, and an empty list means it failed or returned nothing. The listing
 * query is rebuilt whenever the code filter changes. The pre-listing list is also re-sorted
 * whenever the chosen sorting changes. refresh restarts all three shared flows.
 */
package com.talrotia.app.utrade.feature.ipo

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.PreListingIpoDataSorting
import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.shared.util.toLocalDate
import com.talrotia.app.shared.util.toLocalDateTime
import com.talrotia.app.utrade.data.domain.market.ipo.GetMarketHkIpoListedDataUseCase
import com.talrotia.app.utrade.data.domain.market.ipo.GetMarketHkIpoListingDataUseCase
import com.talrotia.app.utrade.data.domain.market.ipo.GetMarketHkIpoPreListingDataUseCase
import com.talrotia.app.utrade.feature.ipo.IpoListingEntry.Companion.toIpoListingEntry
import com.talrotia.app.utrade.feature.market.hk.MarketIpoListedData
import com.talrotia.app.utrade.feature.market.hk.MarketIpoPreListingData
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class IpoViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    getMarketHkListingIpoData: GetMarketHkIpoListingDataUseCase,
    getMarketHkListedIpoData: GetMarketHkIpoListedDataUseCase,
    getMarketHkPreListingIpoData: GetMarketHkIpoPreListingDataUseCase,
    appSettingsHandler: AppSettingsHandler,
) : ViewModel() {

    /**
     * Shared eagerly so the colour setting is ready before any screen collects it; it reads true
     * until the settings flow emits.
     */
    val isPriceUpDownGreenUp = appSettingsHandler.isPriceUpDownGreenUp()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Holds the codes passed to the listing query. Because StateFlow drops values equal to the
     * current one, setting the same list again does not trigger a new fetch.
     */
    private val _codeFilter = MutableStateFlow<List<String>>(emptyList())

    /**
     * transformLatest cancels the running fetch when a new filter arrives, so only results for the
     * latest filter are emitted. The upstream stays active for 5000 ms after the last collector
     * leaves.
     */
    val listingData: RestartableStateFlow<List<IpoListingEntry>?> =
        _codeFilter.transformLatest { codeFilter ->
            emitAll(
                getMarketHkListingIpoData.invoke(applicationContext, codeFilter).map {
                    when (it) {
                        is ApiResult.Loading -> null
                        is ApiResult.Error -> emptyList()
                        is ApiResult.Success -> {
                            // Today's date is taken in DEFAULT_TIMEZONE at each successful
                            // emission, not once, so entries built later use the current day.
                            val now = Long.getNow().toLocalDateTime(DEFAULT_TIMEZONE).toLocalDate()
                            it.data.map { ipoListingData ->
                                ipoListingData.toIpoListingEntry(now)
                            }
                        }
                    }
                }
            )
        }.restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null,
        )

    /**
     * The locale is read once, when the ViewModel is created. The upstream is kept for 200 ms
     * after the last collector leaves.
     */
    val listedData: RestartableStateFlow<List<MarketIpoListedData>?> =
        getMarketHkListedIpoData(getCurrentAppLocale(applicationContext))
            .map {
                when (it) {
                    is ApiResult.Loading -> null
                    is ApiResult.Error -> emptyList()
                    is ApiResult.Success -> it.data
                }
            }
            .restartableStateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(200),
                initialValue = null,
            )

    val preListingData: RestartableStateFlow<List<MarketIpoPreListingData>?> =
        getMarketHkPreListingIpoData(getCurrentAppLocale(applicationContext))
            .map {
                when (it) {
                    is ApiResult.Loading -> null
                    is ApiResult.Error -> emptyList()
                    is ApiResult.Success -> it.data
                }
            }
            .restartableStateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(200),
                initialValue = null,
            )

    /**
     * Null means no sorting has been chosen, and the list keeps the order from the data source.
     */
    private val _preListingDataSorting = MutableStateFlow<PreListingIpoDataSorting?>(null)

    val preListingDataSorting: StateFlow<PreListingIpoDataSorting?> =
        _preListingDataSorting.asStateFlow()

    /**
     * A cold flow, so each collector runs its own sorting. Every new data value restarts
     * collection of the sorting StateFlow, which emits its current value at once. A change of
     * sorting then re-sorts the same data without fetching again.
     */
    val sortedPreListingData: Flow<List<MarketIpoPreListingData>?> =
        preListingData.transformLatest { data ->
            emitAll(
                preListingDataSorting.map { sorting ->
                    when (sorting) {
                        // A null data value, meaning still loading, passes through unchanged in
                        // every branch because of the safe calls.
                        null -> data
                        is PreListingIpoDataSorting.ByFirstPostingDate ->
                            data?.sortedWith(nullsLast(
                                if (sorting.isSortDescending) {
                                    compareByDescending<MarketIpoPreListingData> { it.firstPostingDate }
                                } else {
                                    compareBy<MarketIpoPreListingData> { it.firstPostingDate }
                                }))

                        is PreListingIpoDataSorting.ByLatestPostingDate ->
                            data?.sortedWith(nullsLast(
                                if (sorting.isSortDescending) {
                                    compareByDescending<MarketIpoPreListingData> { it.latestPostingDate }
                                } else {
                                    compareBy<MarketIpoPreListingData> { it.latestPostingDate }
                                })
                            )
                    }
                }
            )
        }

    /**
     * Replaces the old filter entirely and ignores its previous value.
     */
    fun updateCodeFilter(codeFilter: List<String>): Job = viewModelScope.launch {
        _codeFilter.update { codeFilter }
    }

    fun updateSorting(sorting: PreListingIpoDataSorting): Job = viewModelScope.launch {
        // With no current sorting, the given one is used. Otherwise the result of
        // switchToOrInvertUobCustomized on the current sorting is used, falling back to the given
        // sorting if that returns null.
        _preListingDataSorting.value = preListingDataSorting.value?.switchToOrInvertUobCustomized(sorting, null)
            ?: sorting
    }

    /**
     * Restarts the listing, listed and pre-listing flows one after another, in that order.
     */
    suspend fun refresh() {
        listingData.restart()
        listedData.restart()
        preListingData.restart()
    }
}
