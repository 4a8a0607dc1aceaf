/*
 * Turns the screener's stored strategy items into a stream of JSON text and passes add, update,
 * rename and remove requests on to StockScreenerDataSource. Reads go from the data source's
 * strategyItems, through a per-item conversion to StockScreenerStrategy, to one JSON string per
 * emission. Writes build a StockScreenerStrategy only to hand its two fields back to the data
 * source, and any exception it throws reaches the caller unchanged.
 */
package com.talrotia.app.utrade.feature.screener

import android.content.Context
import com.talrotia.app.utrade.datastore.StockScreenerDataSource
import com.talrotia.app.utrade.datastore.StockScreenerStrategyItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class StockScreenerHandler(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val dataSource: StockScreenerDataSource,
) {
    private fun getStrategyItems(): Flow<List<StockScreenerStrategyItem>> {
        return dataSource.strategyItems
    }

    /**
     * Each emitted item list is converted item by item; the conversion below never returns null,
     * so the output list is always the same length as the input.
     */
    private fun getStrategies(): Flow<List<StockScreenerStrategy>> {
        return getStrategyItems().map { items ->
            items.mapNotNull { item ->
                item.toStockScreenerStrategy()
            }
        }
    }

    /**
     * The whole list is encoded again on every upstream emission, so collectors always get the
     * full array, never a delta; an empty store yields "[]".
     */
    fun getStrategiesJson(): Flow<String> {
        return getStrategies().map { Json.encodeToString(it) }
    }

    @Throws(StockScreenerDataSource.StockScreenerDataSourceException.AddStrategyExistName::class)
    suspend fun addStrategy(strategyName: String, strategyInfo: String) {
        addStrategy(
            strategy = StockScreenerStrategy(
                strategyName = strategyName,
                strategyInfo = strategyInfo,
            )
        )
    }

    /**
     * No checks happen here: the listed exception can only come from addStrategyItem.
     */
    @Throws(StockScreenerDataSource.StockScreenerDataSourceException.AddStrategyExistName::class)
    suspend fun addStrategy(strategy: StockScreenerStrategy) {
        dataSource.addStrategyItem(
            strategyName = strategy.strategyName,
            strategyInfo = strategy.strategyInfo,
        )
    }

    @Throws(StockScreenerDataSource.StockScreenerDataSourceException.UpdateStrategyStrategyNotFound::class)
    suspend fun updateStrategy(strategyName: String, strategyInfo: String) {
        updateStrategy(
            strategy = StockScreenerStrategy(
                strategyName = strategyName,
                strategyInfo = strategyInfo,
            )
        )
    }

    @Throws(StockScreenerDataSource.StockScreenerDataSourceException.UpdateStrategyStrategyNotFound::class)
    suspend fun updateStrategy(strategy: StockScreenerStrategy) {
        dataSource.updateStrategyItem(
            strategyName = strategy.strategyName,
            strategyInfo = strategy.strategyInfo,
        )
    }

    @Throws(
        StockScreenerDataSource.StockScreenerDataSourceException.RenameStrategyExistName::class,
        StockScreenerDataSource.StockScreenerDataSourceException.RenameStrategyStrategyNotFound::class,
    )
    /**
     * Both names go straight to the data source, and nothing here checks that they differ.
     */
    suspend fun renameStrategy(oldName: String, newName: String) {
        dataSource.renameStrategyItem(
            oldName = oldName,
            newName = newName,
        )
    }

    @Throws(StockScreenerDataSource.StockScreenerDataSourceException.RemoveStrategyStrategyNotFound::class)
    suspend fun removeStrategy(strategyName: String) {
        dataSource.removeStrategyItem(strategyName = strategyName)
    }
}

/**
 * Copies only the name and info fields into a new StockScreenerStrategy.
 */
fun StockScreenerStrategyItem.toStockScreenerStrategy(): StockScreenerStrategy {
    return StockScreenerStrategy(
        strategyName = strategyName,
        strategyInfo = strategyInfo,
    )
}
