package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WatchlistDataSource {

    class HK{

        /**
         * Emits the whole HK list again whenever the stored Watchlist changes.
         */
        val stockCodes: Flow<List<String>> = dataStore.data.map { it.hkStockCodes1List }

        /**
         * Clearing first makes the stored HK list exactly codes, in their order, rather than
         * appending; an empty list empties it.
         */
        suspend fun setWatchlist1(codes: List<String>): Watchlist = dataStore.updateData {
            it.toBuilder().clearHkStockCodes1().addAllHkStockCodes1(codes).build()
        }

        suspend fun addToWatchlist1(codes: List<String>): Flow<List<String>> {
            return dataStore.data.map{
                it.hkStockCodes1List
            }
        }

        suspend fun addToWatchlist1(code: String): Flow<List<String>> {
            return dataStore.data.map{
                it.hkStockCodes1List
            }
        }

        suspend fun removeFromWatchlist1(codes: List<String>): Flow<List<String>> {
            return dataStore.data.map{
                it.hkStockCodes1List
            }
        }
    }

    class US{
        suspend fun addToWatchlist1(): Flow<List<String>> {
            return dataStore.data.map{
                it.usStockCodes1List
            }
        }
    }
}
