/*
 * Keeps a list of search history items and a last-updated timestamp in a protobuf-backed
 * DataStore. Reads share one flow that turns an IOException into the default instance, so a failed
 * read looks like an empty history with time 0 instead of an error. Writes return a Result, and
 * adding a query or clearing both set the stored time to now.
 */
package com.talrotia.app.utrade.datastore

import android.util.Log
import androidx.datastore.core.DataStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class SearchHistoryDataSource @Inject constructor(
    private val dataStore: DataStore<SearchHistory>
) {

    /**
     * Only IOException is replaced by the default instance; any other exception still reaches
     * collectors of searchHistories and lastUpdatedTime.
     */
    private val dataFlow = dataStore.data.catch { exception ->
        if (exception is IOException) {
            emit(SearchHistory.getDefaultInstance())
        } else {
            throw exception
        }
    }

    val searchHistories: Flow<List<SearchHistoryItem>> =
        dataFlow.map { it.searchHistoriesList }


    suspend fun getSearchHistories(): List<SearchHistoryItem> {
        // firstOrNull takes the current stored value and stops collecting; the empty fallback
        // applies only if the flow completes without emitting.
        return searchHistories.firstOrNull() ?: emptyList()
    }

    private suspend fun setSearchHistories(update: (List<SearchHistoryItem>) -> List<SearchHistoryItem>): Result<SearchHistory> {
        return runCatching {
            // The stored list is read and rewritten in one update, so concurrent writes don't lose
            // each other's items. Blank queries are dropped on every write. Each full rewrite also
            // stamps the current time.
            dataStore.updateData { history ->
                history.toBuilder()
                    .clearSearchHistories()
                    .addAllSearchHistories(update(history.searchHistoriesList).filter { it.query.trim().isNotEmpty() })
                    .setLastUpdatedTime(System.currentTimeMillis())
                    .build()
            }
        }.also { result ->
            result.onSuccess {
                Log.d("SearchHistoryDataSource", "setSearchHistories success")
            }.onFailure { e ->
                Log.e("SearchHistoryDataSource", "setSearchHistories failed", e)
            }
        }

    }

    /**
     * Any earlier item with exactly the same query is removed and the new one is appended, so the
     * newest entry is last. For example, [a, b] plus a gives [b, a]. The match is not trimmed, so
     * " a" and "a" are kept as separate items.
     */
    suspend fun addSearchHistory(
        query: String,
        market: SearchHistoryItem.Market
    ): Result<Result<SearchHistory>> {
        return runCatching {
            if (query.trim().isEmpty())
                throw Exception("empty query")
            // The outer Result fails only on a blank query. A failed read or write still gives an
            // outer success, because setSearchHistories catches its own error and returns it in the
            // inner Result.
            setSearchHistories { histories ->
                histories.filterNot { it.query == query } + SearchHistoryItem.newBuilder()
                    .setQuery(query)
                    .setMarket(market)
                    .build()
            }
        }.also { result ->
            result.onSuccess {
                Log.d("SearchHistoryDataSource", "addSearchHistory success")
            }.onFailure { e ->
                Log.e("SearchHistoryDataSource", "addSearchHistory failed", e)
            }
        }
    }

    private val lastUpdatedTime: Flow<Long> = dataFlow.map { it.lastUpdatedTime }

    suspend fun getLastUpdatedTime(): Long {
        // A timestamp that was never set reads as 0, the protobuf default.
        return lastUpdatedTime.firstOrNull() ?: 0
    }

    /**
     * Changes only the timestamp and leaves the stored list as it is.
     */
    private suspend fun setLastUpdatedTime(unixTimeMillis: Long): Result<SearchHistory> {
        return runCatching {
            dataStore.updateData { history ->
                history.toBuilder().setLastUpdatedTime(unixTimeMillis).build()
            }
        }.also { result ->
            result.onFailure { e ->
                Log.e("SearchHistoryDataSource", "setLastUpdatedTime failed", e)
            }
        }
    }

    /**
     * Unlike the other writes, it logs nothing on failure. After it succeeds the list is empty but
     * getLastUpdatedTime returns the clearing time, not 0.
     */
    suspend fun clear(): Result<SearchHistory> {
        return runCatching {
            dataStore.updateData { history ->
                history.toBuilder()
                    .clearSearchHistories()
                    .setLastUpdatedTime(System.currentTimeMillis())
                    .build()
            }
        }
    }
}
