/*
 * Persists the user's enabled notification topics and a last-update timestamp in a DataStore of
 * AppNotificationTopic messages. Reads go through dataFlow and are offered both as flows and as
 * one-shot suspend getters. Each write runs a single updateData transform inside runCatching, so a
 * failure comes back as a failed Result instead of being thrown. The add and remove methods first
 * check their argument, then share updateEnabledNotificationTopics, which removes duplicates from
 * the list. Those methods and setEnabledNotificationTopics stamp the current clock time.
 */
package com.talrotia.app.utrade.datastore

import androidx.datastore.core.DataStore
import com.talrotia.app.utrade.datastore.AppNotificationTopic.TopicType
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class AppNotificationTopicDataSource @Inject constructor(
    private val dataStore: DataStore<AppNotificationTopic>,
) {
    // Unreadable stored data falls back to the default instance; other errors propagate.
    private val dataFlow: Flow<AppNotificationTopic> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                // After catch emits this default, the flow completes, so collectors see no later
                // stored values.
                emit(AppNotificationTopic.getDefaultInstance())
            } else {
                throw exception
            }
        }

    val enabledNotificationTopics: Flow<List<TopicType>> = dataFlow
        .map { it.enabledNotificationTopicsList }

    val lastUpdateTime: Flow<Long> = dataFlow.map { it.lastUpdateTime }

    /**
     * firstOrNull takes only the current value, and orEmpty gives an empty list if the flow ends
     * without emitting.
     */
    suspend fun getEnabledNotificationTopics(): List<TopicType> =
        enabledNotificationTopics.firstOrNull().orEmpty()

    suspend fun setEnabledNotificationTopics(
        enabledTopics: List<TopicType>,
    ): Result<AppNotificationTopic> {
        return runCatching {
            dataStore.updateData {
                // The stored list is replaced exactly as given, duplicates included: [A, A] stays
                // [A, A] until an add or remove passes it through a set.
                it.toBuilder()
                    .clearEnabledNotificationTopics()
                    .addAllEnabledNotificationTopics(enabledTopics)
                    .setLastUpdateTime(System.currentTimeMillis())
                    .build()
            }
        }
    }

    // Reads and writes the topics in one updateData, so concurrent changes are not lost.
    private suspend fun updateEnabledNotificationTopics(
        change: MutableSet<TopicType>.() -> Unit,
    ): Result<AppNotificationTopic> {
        return runCatching {
            dataStore.updateData {
                // toMutableSet keeps first-seen order, so adding A to [A, B] leaves [A, B], yet
                // the timestamp is still refreshed.
                it.toBuilder()
                    .clearEnabledNotificationTopics()
                    .addAllEnabledNotificationTopics(
                        it.enabledNotificationTopicsList.toMutableSet().apply(change).toList()
                    )
                    .setLastUpdateTime(System.currentTimeMillis())
                    .build()
            }
        }
    }

    suspend fun addEnabledNotificationTopics(
        type: TopicType?,
    ): Result<Result<AppNotificationTopic>> {
        // The outer Result fails when the argument is rejected, and nothing is written. The inner
        // Result carries the outcome of the read and write.
        return runCatching {
            if (type == null) throw Exception()

            updateEnabledNotificationTopics { add(type) }
        }
    }

    suspend fun addEnabledNotificationTopics(
        types: Set<TopicType>,
    ): Result<Result<AppNotificationTopic>> {
        return runCatching {
            // An empty set fails the outer Result before updateData runs, leaving both topics and
            // timestamp untouched.
            if (types.isEmpty()) throw Exception()

            updateEnabledNotificationTopics { addAll(types.filterNotNull()) }
        }
    }

    suspend fun removeEnabledNotificationTopics(
        type: TopicType?,
    ): Result<Result<AppNotificationTopic>> {
        return runCatching {
            if (type == null) throw Exception()

            updateEnabledNotificationTopics { remove(type) }
        }
    }

    suspend fun removeEnabledNotificationTopics(
        types: Set<TopicType>,
    ): Result<Result<AppNotificationTopic>> {
        return runCatching {
            if (types.isEmpty()) throw Exception()

            // Removing types that are not stored leaves the list unchanged but still rewrites the
            // timestamp.
            updateEnabledNotificationTopics { removeAll(types) }
        }
    }

    /**
     * Returns 0 when the flow ends without emitting.
     */
    suspend fun getLastUpdateTime(): Long =
        lastUpdateTime.firstOrNull() ?: 0

    suspend fun setLastUpdateTime(unixTimeMillis: Long): Result<AppNotificationTopic> {
        return runCatching {
            // Only the timestamp changes here, and topics are left as stored.
            dataStore.updateData {
                it.toBuilder()
                    .setLastUpdateTime(unixTimeMillis)
                    .build()
            }
        }
    }

    suspend fun clear(): Result<AppNotificationTopic> {
        return runCatching {
            dataStore.updateData {
                // The builder's clear resets every field to its default, which empties the topic
                // list.
                it.toBuilder().clear().build()
            }
        }
    }
}
