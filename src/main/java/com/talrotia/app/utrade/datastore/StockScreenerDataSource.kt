/*
 * Persists a list of named stock screener strategies and a last-updated timestamp in a DataStore
 * of StockScreenerData. Reads go through a flow that substitutes the default instance when the
 * store raises IOException. Add, update, rename and remove each read the current list, edit a
 * mutable copy and write the whole list back through setStrategyItems, which also stamps the
 * current time. Those four edits hold one Mutex, so concurrent calls cannot overwrite each other's
 * changes.
 */
package com.talrotia.app.utrade.datastore

import androidx.datastore.core.DataStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StockScreenerDataSource
@Inject
constructor(private val dataStore: DataStore<StockScreenerData>) {

  // Keeps each read-modify-write of the strategy list from interleaving with another.
  private val mutex = Mutex()

  // Raised from inside the locked edits before setStrategyItems runs, so a failed edit leaves the
  // stored list as it was.
  sealed class StockScreenerDataSourceException : Exception() {
    data object AddStrategyExistName : StockScreenerDataSourceException()

    data object UpdateStrategyStrategyNotFound : StockScreenerDataSourceException()

    data object RenameStrategyStrategyNotFound : StockScreenerDataSourceException()

    data object RenameStrategyExistName : StockScreenerDataSourceException()

    data object RemoveStrategyStrategyNotFound : StockScreenerDataSourceException()
  }

  // Falls back to the default data when the store cannot be read.
  private val dataFlow =
    dataStore.data.catch {
      if (it is IOException) {
        emit(StockScreenerData.getDefaultInstance())
      } else {
        // Errors other than IOException reach the collector unchanged.
        throw it
      }
    }

  val strategyItems: Flow<List<StockScreenerStrategyItem>> = dataFlow.map { it.strategyItemsList }

  val lastUpdateTime: Flow<Long> = dataFlow.map { it.lastUpdatedTime }

  // Takes only the first emission, giving a one-time snapshot rather than a live stream; it is
  // null only if the flow ends without emitting.
  suspend fun getStrategyItems(): List<StockScreenerStrategyItem>? = strategyItems.firstOrNull()

  // Replaces the entire list rather than merging, and sets lastUpdatedTime to now, so each
  // successful edit also refreshes the timestamp. It does not take the mutex itself; the locked
  // edits call it while holding it.
  suspend fun setStrategyItems(strategyItems: List<StockScreenerStrategyItem>) {
    dataStore.updateData {
      it
        .toBuilder()
        .clearStrategyItems()
        .addAllStrategyItems(strategyItems)
        .setLastUpdatedTime(System.currentTimeMillis())
        .build()
    }
  }

  suspend fun addStrategyItem(strategyName: String, strategyInfo: String) {
    addStrategyItem(
      StockScreenerStrategyItem.newBuilder()
        .setStrategyName(strategyName)
        .setStrategyInfo(strategyInfo)
        .build()
    )
  }

  // Names are compared exactly. With "A" and "B" stored, adding "A" throws AddStrategyExistName,
  // while adding "C" appends it at the end.
  suspend fun addStrategyItem(strategyItem: StockScreenerStrategyItem) = mutex.withLock {
    val strategyItems = (getStrategyItems()?.toMutableList() ?: mutableListOf())
    if (strategyItems.any { it.strategyName == strategyItem.strategyName }) {
      throw StockScreenerDataSourceException.AddStrategyExistName
    }
    strategyItems.add(strategyItem)
    setStrategyItems(strategyItems)
  }

  suspend fun updateStrategyItem(strategyName: String, strategyInfo: String) {
    updateStrategyItem(
      StockScreenerStrategyItem.newBuilder()
        .setStrategyName(strategyName)
        .setStrategyInfo(strategyInfo)
        .build()
    )
  }

  // Matches by name and swaps in the new item at the same position. In [A, B, C], updating B
  // leaves it at index 1 with the new info.
  suspend fun updateStrategyItem(strategyItem: StockScreenerStrategyItem) = mutex.withLock {
    val strategyItems = (getStrategyItems()?.toMutableList() ?: mutableListOf())
    val item =
      strategyItems.firstOrNull { it.strategyName == strategyItem.strategyName }
        ?: throw StockScreenerDataSourceException.UpdateStrategyStrategyNotFound
    val index = strategyItems.indexOf(item)
    if (index == -1)
      throw StockScreenerDataSourceException.UpdateStrategyStrategyNotFound
    strategyItems.remove(item)
    strategyItems.add(index, strategyItem)
    setStrategyItems(strategyItems)
  }

  // Keeps the item's position and strategyInfo and changes only its name. If newName equals
  // oldName, the duplicate check finds the item itself and throws RenameStrategyExistName.
  suspend fun renameStrategyItem(oldName: String, newName: String) = mutex.withLock {
    val strategyItems = (getStrategyItems()?.toMutableList() ?: mutableListOf())
    val item =
      strategyItems.firstOrNull { it.strategyName == oldName }
        ?: throw StockScreenerDataSourceException.RenameStrategyStrategyNotFound
    val index = strategyItems.indexOf(item)
    if (index == -1)
      throw StockScreenerDataSourceException.RenameStrategyStrategyNotFound
    if (strategyItems.any { it.strategyName == newName })
      throw StockScreenerDataSourceException.RenameStrategyExistName
    strategyItems.remove(item)
    strategyItems.add(
      index,
      StockScreenerStrategyItem.newBuilder()
        .setStrategyName(newName)
        .setStrategyInfo(item.strategyInfo)
        .build(),
    )
    setStrategyItems(strategyItems)
  }

  suspend fun removeStrategyItem(strategyName: String) = mutex.withLock {
    val strategyItems = (getStrategyItems()?.toMutableList() ?: mutableListOf())
    if (strategyItems.none { it.strategyName == strategyName }) {
      throw StockScreenerDataSourceException.RemoveStrategyStrategyNotFound
    }
    // Drops every item with this name, not only the first.
    strategyItems.removeAll { it.strategyName == strategyName }
    setStrategyItems(strategyItems)
  }

  suspend fun getLastUpdateTime(): Long {
    // Yields 0 when the flow ends without emitting.
    return lastUpdateTime.firstOrNull() ?: 0L
  }

  // Changes only the timestamp and leaves the list as it is. Failures from updateData come back as
  // a failed Result instead of being thrown.
  suspend fun setLastUpdateTime(unixTimeMillis: Long): Result<StockScreenerData> {
    return runCatching {
      dataStore.updateData { it.toBuilder().setLastUpdatedTime(unixTimeMillis).build() }
    }
  }
}
