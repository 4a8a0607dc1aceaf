/*
 * Exposes the title of a locale-specific index list and display names for a fixed set of index
 * codes, both read from the shared index JSON response. One eagerly started StateFlow resolves
 * that response for the app's current locale, and two StateFlows are derived from it, so both
 * follow each update of the shared response.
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
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class SearchStaticIndexViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
) : ViewModel() {

    data class SearchStaticIndexData(
        val name: String?,
        val code: String
    )

    companion object {
        /**
         * The order of this list sets the order of entries in staticList.
         */
        val staticIndexCodes = listOf("HSIS.HSI", "HSIS.CEI")
    }

    /**
     * The locale is read again each time the response emits. The value is null while the response
     * is null or holds no local data for that locale.
     */
    private val indexLocalList: StateFlow<IndexMarketData?> =
        IndexJson.indexJsonResponseData
            .map { indexJsonResponseData ->
                indexJsonResponseData?.getJsonData(applicationContext.getCurrentAppLocale())?.local
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Holds null until resolved local data with a name arrives.
     */
    val listName: StateFlow<String?> = indexLocalList
        .transformLatest { indexLocalList ->
            emitAll(flowOf(indexLocalList?.name))
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * After the first upstream value, this holds exactly one entry per code, in staticIndexCodes
     * order. A code missing from items keeps its entry with a null name, so for example HSIS.CEI
     * still appears.
     */
    val staticList: StateFlow<List<SearchStaticIndexData>> = indexLocalList
        .transformLatest { indexLocalList ->
            emitAll(flowOf(staticIndexCodes.map { code ->
                SearchStaticIndexData(
                    name = indexLocalList?.items?.find { it.code == code }?.name,
                    code = code
                )
            }))
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())
}
