/*
 * Stores three per-market lists of stock codes (HK, A-share, US) in one protobuf-backed DataStore
 * file, and exposes each list as a Flow plus suspend editors. createWatchlistDataStore builds the
 * store with seeded defaults and a migration built from the context. WatchlistDataSource wraps
 * that store, and its three inner classes share one read flow that tolerates read errors. Each
 * inner class edits only its own repeated field inside dataStore.updateData, so each write is an
 * atomic read-modify-write of the whole Watchlist. A capacity or duplicate exception thrown inside
 * a transform leaves the stored data unchanged.
 */
package com.talrotia.app.utrade.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Maximum list sizes, checked before anything is written; the A-share list allows far fewer codes
 * than the other two.
 */
private const val HK_WATCHLIST_CAPACITY = 50
private const val US_WATCHLIST_CAPACITY = 50
private const val A_WATCHLIST_CAPACITY = 10
private const val TAG = "WatchlistDataSource"

/**
 * Seed codes, read only by the serializer's defaultValue; lazy, so each list is built on first
 * use.
 */
private val HK_DEFAULT_WATCHLIST by lazy {
    listOf("700", "9988", "5", "939", "823") }

private val A_DEFAULT_WATCHLIST by lazy {
    listOf("600519", "300750", "601398", "601318", "601857") }

private val US_DEFAULT_WATCHLIST by lazy {
    listOf("US.NVDA", "US.AAPL", "US.TSLA", "US.AMD", "US.MSFT") }


/**
 * DataStore allows only one active instance per file, so build this once and share it, for example
 * by injecting it into WatchlistDataSource; the given scope owns the store's background work.
 */
fun createWatchlistDataStore(context: Context, scope: CoroutineScope): DataStore<Watchlist> {
    // Migrations run on first access, before any read or write completes, so migrated data is in
    // place before readers or editors see the store.
    return DataStoreFactory.create(
        serializer = object : Serializer<Watchlist> {
            // Used when watchlist.pb does not exist yet, so a first launch shows five seed codes
            // per market; the getter builds a new message on each access.
            override val defaultValue: Watchlist
                get() = Watchlist.newBuilder()
                    .addAllHkStockCodes1(HK_DEFAULT_WATCHLIST)
                    .addAllAshareCodes1(A_DEFAULT_WATCHLIST)
                    .addAllUsStockCodes1(US_DEFAULT_WATCHLIST)
                    .build()

            // A corrupt file makes parseFrom throw InvalidProtocolBufferException, an IOException
            // subtype, which dataFlow turns into the empty instance.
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

/**
 * Per-market editors reach the store through hk, us and a; every edit goes through updateData, so
 * concurrent calls are applied one after another and never overwrite each other.
 */
class WatchlistDataSource @Inject constructor(
    private val dataStore: DataStore<Watchlist>
) {
    // Falls back to an empty watchlist when the stored data cannot be read
    private val dataFlow = dataStore.data.catch { exception ->
        if (exception is IOException) {
            emit(Watchlist.getDefaultInstance())
        } else {
            // Errors other than IO reach collectors unchanged; this catch covers reads only, never
            // updateData.
            throw exception
        }
    }

    val hk: HK
    val us: US
    val a: A
    /**
     * dataFlow is declared above this block, so it is already set when the inner classes read it
     * in their property initializers; moving it below would hand them null.
     */
    init {
        hk = HK()
        us = US()
        a = A()
    }

    inner class A {
        /**
         * Emits the stored A-share list, in stored order, again after every change to the store.
         */
        val watchlist1: Flow<List<String>> = dataFlow.map { it.ashareCodes1List }

        @Throws(
            WatchlistOperationException.WatchlistCapacityOverflowException::class,
            WatchlistOperationException.StockCodeExistedException::class
        )
        /**
         * Replaces the whole list; capacity is checked before updateData, and duplicates within
         * codes are kept as given.
         */
        suspend fun setWatchlist1(codes: List<String>) {
            if (codes.size > A_WATCHLIST_CAPACITY) throw WatchlistOperationException.WatchlistCapacityOverflowException
            dataStore.updateData { watchlist ->
                watchlist.toBuilder().clearAshareCodes1().addAllAshareCodes1(codes).build()
            }
        }

        /**
         * Shared by the add and remove paths and run inside their updateData transforms, so a
         * capacity throw here cancels the entire update.
         */
        private fun Watchlist.withAshareCodes1(codes: List<String>): Watchlist {
            if (codes.size > A_WATCHLIST_CAPACITY) throw WatchlistOperationException.WatchlistCapacityOverflowException
            return toBuilder().clearAshareCodes1().addAllAshareCodes1(codes).build()
        }

        @Throws(
            WatchlistOperationException.WatchlistCapacityOverflowException::class,
            WatchlistOperationException.StockCodeExistedException::class
        )
        suspend fun addToWatchlist1(codes: List<String>) {
            dataStore.updateData { watchlist ->
                val tempMutableSet = watchlist.ashareCodes1List.toMutableSet()

                // apply changes the set and returns it; the left side is read first (old size),
                // then the right (new size). Equal sizes mean no code was new, which includes an
                // empty codes list. Example: stored [a, b] plus [b, c] gives 2 vs 3 and passes,
                // while [a] gives 2 vs 2 and throws.
                if (tempMutableSet.size == tempMutableSet.apply { addAll(codes) }.size) {
                    throw WatchlistOperationException.StockCodeExistedException
                }
                // toMutableSet keeps insertion order, so new codes are appended at the end and
                // repeated stored codes collapse into one. Example: 9 stored plus 2 new gives 11,
                // over the limit of 10, so nothing is saved.
                watchlist.withAshareCodes1(tempMutableSet.toList())
            }
        }

        @Throws(
            WatchlistOperationException.WatchlistCapacityOverflowException::class,
            WatchlistOperationException.StockCodeExistedException::class
        )
        /**
         * Unlike the list overload, this puts the code first (index 0). Example: with 10 of 10
         * stored, the insert makes 11 and the overflow exception aborts the write.
         */
        suspend fun addToWatchlist1(code: String) {
            dataStore.updateData { watchlist ->
                val tempList = watchlist.ashareCodes1List
                if (tempList.contains(code)) throw WatchlistOperationException.StockCodeExistedException

                watchlist.withAshareCodes1(tempList.toMutableList().apply {
                    add(0, code)
                }.toList())
            }
        }

        @Throws(
            WatchlistOperationException.StockCodeExistedException::class,
            WatchlistOperationException.WatchlistCapacityOverflowException::class
        )
        /**
         * Passes through a set, so order is kept but repeated stored codes collapse; codes that
         * are not stored are ignored, and removing a code throws nothing.
         */
        suspend fun removeFromWatchlist1(codes: List<String>) {
            dataStore.updateData { watchlist ->
                watchlist.withAshareCodes1(
                    watchlist.ashareCodes1List
                    .toMutableSet().apply { removeAll(codes.toSet()) }
                    .toList()
                )
            }
        }

        @Throws(
            WatchlistOperationException.StockCodeExistedException::class,
            WatchlistOperationException.WatchlistCapacityOverflowException::class
        )
        /**
         * Shares the list path, so it runs as a single update transaction.
         */
        suspend fun removeFromWatchlist1(code: String) {
            removeFromWatchlist1(listOf(code))
        }
    }

    /**
     * Same rules as A, applied to the HK field with a capacity of 50.
     */
    inner class HK {
        val watchlist1: Flow<List<String>> = dataFlow.map { it.hkStockCodes1List }

        @Throws(
            WatchlistOperationException.WatchlistCapacityOverflowException::class,
            WatchlistOperationException.StockCodeExistedException::class
        )
        suspend fun setWatchlist1(codes: List<String>) {
            if (codes.size > HK_WATCHLIST_CAPACITY) throw WatchlistOperationException.WatchlistCapacityOverflowException
            dataStore.updateData { watchlist ->
                watchlist.toBuilder().clearHkStockCodes1().addAllHkStockCodes1(codes).build()
            }
        }

        private fun Watchlist.withHkStockCodes1(codes: List<String>): Watchlist {
            if (codes.size > HK_WATCHLIST_CAPACITY) throw WatchlistOperationException.WatchlistCapacityOverflowException
            return toBuilder().clearHkStockCodes1().addAllHkStockCodes1(codes).build()
        }

        @Throws(
            WatchlistOperationException.WatchlistCapacityOverflowException::class,
            WatchlistOperationException.StockCodeExistedException::class
        )
        suspend fun addToWatchlist1(codes: List<String>) {
            dataStore.updateData { watchlist ->
                val tempMutableSet = watchlist.hkStockCodes1List.toMutableSet()

                // Same size comparison as A. Example: stored [700] plus [700] gives 1 vs 1 and
                // throws StockCodeExistedException.
                if (tempMutableSet.size == tempMutableSet.apply { addAll(codes) }.size) {
                    throw WatchlistOperationException.StockCodeExistedException
                }
                watchlist.withHkStockCodes1(tempMutableSet.toList())
            }
        }

        @Throws(
            WatchlistOperationException.WatchlistCapacityOverflowException::class,
            WatchlistOperationException.StockCodeExistedException::class
        )
        suspend fun addToWatchlist1(code: String) {
            dataStore.updateData { watchlist ->
                val tempList = watchlist.hkStockCodes1List
                if (tempList.contains(code)) throw WatchlistOperationException.StockCodeExistedException

                watchlist.withHkStockCodes1(tempList.toMutableList().apply {
                    add(0, code)
                }.toList())
            }
        }

        @Throws(
            WatchlistOperationException.StockCodeExistedException::class,
            WatchlistOperationException.WatchlistCapacityOverflowException::class
        )
        suspend fun removeFromWatchlist1(codes: List<String>) {
            dataStore.updateData { watchlist ->
                watchlist.withHkStockCodes1(
                    watchlist.hkStockCodes1List
                    .toMutableSet().apply { removeAll(codes.toSet()) }
                    .toList()
                )
            }
        }

        @Throws(
            WatchlistOperationException.StockCodeExistedException::class,
            WatchlistOperationException.WatchlistCapacityOverflowException::class
        )
        suspend fun removeFromWatchlist1(code: String) {
            removeFromWatchlist1(listOf(code))
        }
    }

    /**
     * Same rules as A, applied to the US field with a capacity of 50.
     */
    inner class US {
        val watchlist1: Flow<List<String>> = dataFlow.map { it.usStockCodes1List }

        @Throws(
            WatchlistOperationException.WatchlistCapacityOverflowException::class,
            WatchlistOperationException.StockCodeExistedException::class
        )
        suspend fun setWatchlist1(codes: List<String>) {
            if (codes.size > US_WATCHLIST_CAPACITY) throw WatchlistOperationException.WatchlistCapacityOverflowException
            dataStore.updateData { watchlist ->
                watchlist.toBuilder().clearUsStockCodes1().addAllUsStockCodes1(codes).build()
            }
        }

        private fun Watchlist.withUsStockCodes1(codes: List<String>): Watchlist {
            if (codes.size > US_WATCHLIST_CAPACITY) throw WatchlistOperationException.WatchlistCapacityOverflowException
            return toBuilder().clearUsStockCodes1().addAllUsStockCodes1(codes).build()
        }

        @Throws(
            WatchlistOperationException.WatchlistCapacityOverflowException::class,
            WatchlistOperationException.StockCodeExistedException::class
        )
        suspend fun addToWatchlist1(codes: List<String>) {
            dataStore.updateData { watchlist ->
                val tempMutableSet = watchlist.usStockCodes1List.toMutableSet()

                if (tempMutableSet.size == tempMutableSet.apply { addAll(codes) }.size) {
                    throw WatchlistOperationException.StockCodeExistedException
                }
                watchlist.withUsStockCodes1(tempMutableSet.toList())
            }
        }

        @Throws(
            WatchlistOperationException.WatchlistCapacityOverflowException::class,
            WatchlistOperationException.StockCodeExistedException::class
        )
        suspend fun addToWatchlist1(code: String) {
            dataStore.updateData { watchlist ->
                val tempList = watchlist.usStockCodes1List
                if (tempList.contains(code)) throw WatchlistOperationException.StockCodeExistedException

                watchlist.withUsStockCodes1(tempList.toMutableList().apply {
                    add(0, code)
                }.toList())
            }
        }

        @Throws(
            WatchlistOperationException.StockCodeExistedException::class,
            WatchlistOperationException.WatchlistCapacityOverflowException::class
        )
        suspend fun removeFromWatchlist1(codes: List<String>) {
            dataStore.updateData { watchlist ->
                watchlist.withUsStockCodes1(
                    watchlist.usStockCodes1List
                        .toMutableSet().apply { removeAll(codes.toSet()) }
                        .toList()
                )
            }
        }

        @Throws(
            WatchlistOperationException.StockCodeExistedException::class,
            WatchlistOperationException.WatchlistCapacityOverflowException::class
        )
        suspend fun removeFromWatchlist1(code: String) {
            removeFromWatchlist1(listOf(code))
        }
    }

    /**
     * Both cases are singleton data objects, so callers can match them with `is` or compare them
     * with ==; each carries a fixed message.
     */
    sealed class WatchlistOperationException(message: String) : Exception(message) {
        data object StockCodeExistedException :
            WatchlistOperationException(message = "StockCode exist in watchlist already")
        data object WatchlistCapacityOverflowException :
            WatchlistOperationException(message = "exceed watchlist available capacity")
    }
}
