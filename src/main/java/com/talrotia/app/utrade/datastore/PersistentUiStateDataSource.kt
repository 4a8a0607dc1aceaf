/*
 * Keeps a few home-screen and market-screen UI flags and tab positions in a protobuf file through
 * Jetpack DataStore. The factory function at the bottom builds the store with a serializer for
 * PersistentUiState, and the class wraps that store. For each setting the class offers three
 * things: a Flow that follows the stored state, a blocking getter that takes the flow's first
 * value, and a suspending setter that rewrites that one field. All reads share one flow that
 * swallows read errors, and all writes go through updateData.
 */
package com.talrotia.app.utrade.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class PersistentUiStateDataSource @Inject constructor(
    private val dataStore: DataStore<PersistentUiState>,
) {
    // A read failure ends the flow without a value, so the getters fall back to their defaults.
    private val dataFlow: Flow<PersistentUiState> = dataStore.data.catch { }

    /**
     * Emits again whenever any field of the stored state changes, so collectors can see the same
     * value repeated because nothing filters out unchanged values.
     */
    val isHomePortfolioExpanded: Flow<Boolean> = dataFlow.map { it.homePortfolioExpanded }

    /**
     * @return the stored value, or [defaultValue] if none is available
     */
    fun getIsHomePortfolioExpanded(defaultValue: Boolean): Boolean = runBlocking {
        // runBlocking holds the calling thread until the first state is read from disk.
        // defaultValue is used only when the read fails and the caught flow completes empty.
        isHomePortfolioExpanded.firstOrNull() ?: defaultValue
    }

    suspend fun setIsHomePortfolioExpanded(isExpanded: Boolean): Result<PersistentUiState> = runCatching {
        // updateData applies changes one at a time and returns the state it wrote. copy changes
        // only this field and keeps the others. A failed write comes back as Result.failure
        // instead of being thrown.
        dataStore.updateData { currentSharedPrefs -> currentSharedPrefs.copy { homePortfolioExpanded = isExpanded } }
    }

    val isHomePortfolioPersonalInformationMasked: Flow<Boolean> =
        dataFlow.map { it.homePortfolioPersonalInformationMasked }

    fun getIsHomePortfolioPersonalInformationMasked(defaultValue: Boolean): Boolean = runBlocking {
        isHomePortfolioPersonalInformationMasked.firstOrNull() ?: defaultValue
    }

    suspend fun setIsHomePortfolioPersonalInformationMasked(
        isMasked: Boolean,
    ): Result<PersistentUiState> = runCatching {
        dataStore.updateData { currentSharedPrefs ->
            currentSharedPrefs.copy { homePortfolioPersonalInformationMasked = isMasked }
        }
    }

    val isHomeQuickLinksExpanded: Flow<Boolean> = dataFlow.map { it.homeQuickLinksExpanded }

    fun getIsHomeQuickLinksExpanded(defaultValue: Boolean): Boolean = runBlocking {
        isHomeQuickLinksExpanded.firstOrNull() ?: defaultValue
    }

    suspend fun setIsHomeQuickLinksExpanded(isExpanded: Boolean): Result<PersistentUiState> = runCatching {
        dataStore.updateData { currentSharedPrefs ->
            currentSharedPrefs.copy { homeQuickLinksExpanded = isExpanded }
        }
    }

    val homeWatchedStocksTabIndex: Flow<Int> = dataFlow.map { it.homeWatchedStocksTabIndex }

    fun getHomeWatchedStocksTabIndex(defaultValue: Int): Int = runBlocking {
        // With no file yet, DataStore emits the serializer's default instance, whose int fields
        // are 0. So getHomeWatchedStocksTabIndex(2) returns 0, and 2 is returned only when the
        // read throws.
        homeWatchedStocksTabIndex.firstOrNull() ?: defaultValue
    }

    /**
     * Any Int is stored as given, including negative values, and nothing checks it against a tab
     * count.
     */
    suspend fun setHomeWatchedStocksTabIndex(tabIndex: Int): Result<PersistentUiState> = runCatching {
        dataStore.updateData { currentSharedPrefs ->
            currentSharedPrefs.copy { homeWatchedStocksTabIndex = tabIndex }
        }
    }

    val homeWatchedStocksWatchlistBeforeLoginTabIndex: Flow<Int> =
        dataFlow.map { it.homeWatchedStocksWatchlistBeforeLoginTabIndex }

    fun getHomeWatchedStocksWatchlistBeforeLoginTabIndex(defaultValue: Int): Int = runBlocking {
        homeWatchedStocksWatchlistBeforeLoginTabIndex.firstOrNull() ?: defaultValue
    }

    suspend fun setHomeWatchedStocksWatchlistBeforeLoginTabIndex(
        tabIndex: Int,
    ): Result<PersistentUiState> = runCatching {
        dataStore.updateData { currentSharedPrefs ->
            currentSharedPrefs.copy { homeWatchedStocksWatchlistBeforeLoginTabIndex = tabIndex }
        }
    }

    val homeWatchedStocksWatchlistAfterLoginTabIndex: Flow<Int> =
        dataFlow.map { it.homeWatchedStocksWatchlistAfterLoginTabIndex }

    fun getHomeWatchedStocksWatchlistAfterLoginTabIndex(defaultValue: Int): Int = runBlocking {
        homeWatchedStocksWatchlistAfterLoginTabIndex.firstOrNull() ?: defaultValue
    }

    suspend fun setHomeWatchedStocksWatchlistAfterLoginTabIndex(
        tabIndex: Int,
    ): Result<PersistentUiState> = runCatching {
        dataStore.updateData { currentSharedPrefs ->
            currentSharedPrefs.copy { homeWatchedStocksWatchlistAfterLoginTabIndex = tabIndex }
        }
    }

    val isMarketHomeHkMarketAnalysisExpanded: Flow<Boolean> =
        dataFlow.map { it.marketHomeHkMarketAnalysisExpanded }

    fun getIsMarketHomeHkMarketAnalysisExpanded(defaultValue: Boolean): Boolean = runBlocking {
        isMarketHomeHkMarketAnalysisExpanded.firstOrNull() ?: defaultValue
    }

    suspend fun setIsMarketHomeHkMarketAnalysisExpanded(
        isExpanded: Boolean,
    ): Result<PersistentUiState> = runCatching {
        dataStore.updateData { currentSharedPrefs ->
            currentSharedPrefs.copy { marketHomeHkMarketAnalysisExpanded = isExpanded }
        }
    }
}

private const val TAG = "PersistentUiStateDataSource"

/**
 * Builds the store that the class receives. The scope runs DataStore's internal work, so
 * cancelling it stops the store. DataStore allows only one active instance per file in a process,
 * so this is meant to run once for this file name.
 */
internal fun createPersistentUiStateDataSource(
    context: Context,
    scope: CoroutineScope,
): DataStore<PersistentUiState> = DataStoreFactory.create(
    serializer = object : Serializer<PersistentUiState> {
        // Used when the file does not exist, which gives false for every boolean and 0 for every
        // int.
        override val defaultValue: PersistentUiState
            get() = PersistentUiState.getDefaultInstance()

        // A malformed file makes parseFrom throw. Since no corruption handler is set, the error
        // reaches the data flow, where the class's catch ends it and the getters fall back to
        // defaultValue.
        override suspend fun readFrom(input: InputStream): PersistentUiState =
            PersistentUiState.parseFrom(input)

        override suspend fun writeTo(t: PersistentUiState, output: OutputStream) {
            t.writeTo(output)
        }
    },
    migrations = emptyList(),
    scope = scope,
    produceFile = {
        context.dataStoreFile("persistent_ui_state.pb")
    },
)
