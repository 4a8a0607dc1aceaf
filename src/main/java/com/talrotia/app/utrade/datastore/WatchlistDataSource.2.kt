package com.talrotia.app.utrade.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

private const val HK_WATCHLIST_CAPACITY = 50
private const val US_WATCHLIST_CAPACITY = 50
private const val A_WATCHLIST_CAPACITY = 10
private const val TAG = "WatchlistDataSource"

private val HK_DEFAULT_WATCHLIST by lazy {
    listOf("700", "9988", "5", "939", "823") }

private val A_DEFAULT_WATCHLIST by lazy {
    listOf("600519", "300750", "601398", "601318", "601857") }

private val US_DEFAULT_WATCHLIST by lazy {
    listOf("US.NVDA", "US.AAPL", "US.TSLA", "US.AMD", "US.MSFT") }


fun createWatchlistDataStore(context: Context, scope: CoroutineScope): DataStore<Watchlist> {
    return DataStoreFactory.create(
        serializer = object : Serializer<Watchlist> {
            // DataStore uses this value only when no file exists yet, after the migrations have
            // run.
            override val defaultValue: Watchlist
                get() = Watchlist.newBuilder()
                    .addAllHkStockCodes1(HK_DEFAULT_WATCHLIST)
                    .addAllAshareCodes1(A_DEFAULT_WATCHLIST)
                    .addAllUsStockCodes1(US_DEFAULT_WATCHLIST)
                    .build()

            override suspend fun readFrom(input: InputStream): Watchlist {
                return Watchlist.parseFrom(input)
            }

            override suspend fun writeTo(
                t: Watchlist,
                output: OutputStream,
            ) = t.writeTo(output)
        },
        migrations = listOf(SharedPreferenceMigration_PrefAll(context)),
        scope = scope
    ) { context.dataStoreFile("watchlist.pb") }
}

class WatchlistDataSource(private val dataStore: DataStore<Watchlist>) {

    // Falls back to the default watchlist when the stored file cannot be read
    private val dataFlow: Flow<Watchlist> = dataStore.data.catch { e ->
        if (e !is IOException) {
            throw e
        }
        // Watchlist.getDefaultInstance() has empty code lists, unlike the serializer's
        // defaultValue, so a read failure shows an empty watchlist rather than the preset codes.
        emit(Watchlist.getDefaultInstance())
    }

    sealed class WatchlistOperationException : Exception() {
        class StockCodeExistedException : WatchlistOperationException()
        class WatchlistCapacityOverflowException : WatchlistOperationException()
    }

    inner class US {

        val ref: Flow<List<String>> = dataFlow.map { it.usStockCodes1List }

        @Throws(
            WatchlistOperationException.StockCodeExistedException::class,
            WatchlistOperationException.WatchlistCapacityOverflowException::class,
        )
        suspend fun addToWatchlist1(stockCodes: List<String>) {
            val current = dataFlow.map { it.usStockCodes1List }.first()
            // Only codes already stored are dropped. Repeats inside stockCodes are not.
            val newCodes = stockCodes.filterNot { it in current }
            if (newCodes.isEmpty()) {
                throw WatchlistOperationException.StockCodeExistedException()
            }
            // The whole batch is rejected, and nothing is written. For example, 48 stored plus 3
            // new gives 51, which is over 50.
            if (current.size + newCodes.size > US_WATCHLIST_CAPACITY) {
                throw WatchlistOperationException.WatchlistCapacityOverflowException()
            }
            setWatchlist1(current + newCodes)
        }

        @Throws(
            WatchlistOperationException.StockCodeExistedException::class,
            WatchlistOperationException.WatchlistCapacityOverflowException::class,
        )
        suspend fun addToWatchlist1(stockCode: String) {
            val current = dataFlow.map { it.usStockCodes1List }.first()
            if (stockCode in current) {
                throw WatchlistOperationException.StockCodeExistedException()
            }
            // >= because exactly one code is added, so 50 stored is already full.
            if (current.size >= US_WATCHLIST_CAPACITY) {
                throw WatchlistOperationException.WatchlistCapacityOverflowException()
            }
            setWatchlist1(current + stockCode)
        }

        @Throws(
            WatchlistOperationException.StockCodeExistedException::class,
            WatchlistOperationException.WatchlistCapacityOverflowException::class,
        )
        suspend fun removeFromWatchlist1(stockCodes: List<String>) {
            val current = dataFlow.map { it.usStockCodes1List }.first()
            // Removes every occurrence and keeps the order of the rest. Codes that are not stored
            // are ignored.
            setWatchlist1(current - stockCodes.toSet())
        }

        suspend fun setWatchlist1(codes: List<String>) {
            dataStore.updateData {
                // Clearing first makes this a full replacement in the given order, not an append.
                it.toBuilder().clearUsStockCodes1().addAllUsStockCodes1(codes).build()
            }
        }
    }
}
