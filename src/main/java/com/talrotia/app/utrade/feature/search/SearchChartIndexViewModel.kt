/*
 * Turns the shared index JSON flow into the names and searchable index lists for the app locale.
 * Each emission of `IndexJson.indexJsonResponseData` is resolved by locale into a local part and a
 * China part, and each part is held as a `StateFlow`. Names and filtered lists derive from these.
 * All flows start eagerly in `viewModelScope` and hold null or an empty list until data arrives.
 * The locale is read only when the source emits.
 */
package com.talrotia.app.utrade.feature.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.shared.api.app_data.IndexJson
import com.talrotia.app.utrade.shared.api.app_data.IndexMarketData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SearchChartIndexViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
) : ViewModel() {

    /**
     * `code` becomes an empty string when the source code is null.
     */
    data class SearchChartIndexData(
        val name: String?,
        val code: String,
    )

    // Market data for the current app locale
    private val indexLocalList: StateFlow<IndexMarketData?> = IndexJson.indexJsonResponseData
        .map {
            // A null response, or no data for the locale, gives null.
            it?.getJsonData(applicationContext.getCurrentAppLocale())?.local
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val indexChinaList: StateFlow<IndexMarketData?> = IndexJson.indexJsonResponseData
        .map {
            it?.getJsonData(applicationContext.getCurrentAppLocale())?.china
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val indexLocalName = indexLocalList
        .flatMapLatest {
            // Emitting a single `flowOf` value makes this act like a plain map, so null market
            // data gives a null name.
            flowOf(it?.name)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val indexChinaName = indexChinaList
        .flatMapLatest {
            flowOf(it?.name)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Only indices that have detail pages
    val localList = indexLocalList
        .flatMapLatest {
            // A null `hasDetail` counts as 0 and is dropped, while 1 is kept. Null market data or
            // items gives an empty list.
            flowOf(it?.items
                ?.filter {
                    ((it.hasDetail) ?: 0) > 0
                }
                ?.map {
                    SearchChartIndexData(it.longName, it.code ?: "")
                } ?: listOf())
        }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    // Only CSI indices that have detail pages
    val chinaList = indexChinaList
        .flatMapLatest {
            // The prefix check is case-sensitive, and a null code fails `== true`. For example,
            // "CSI300" with `hasDetail` 1 is kept, but "csi300" is dropped.
            flowOf(it?.items
                ?.filter {
                    (((it.hasDetail) ?: 0) > 0) && it.code?.startsWith("CSI") == true
                }
                ?.map {
                    // The filter guarantees a non-null code here, so the `""` fallback is never
                    // used.
                    SearchChartIndexData(it.longName, it.code ?: "")
                } ?: listOf())
        }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

}
