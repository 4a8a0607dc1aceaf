/*
 * Keeps per-market lists of recently used stock codes in one DataStore-backed StockCodeHistory
 * record, with one repeated field per market. Each inner class is bound to one field: its history
 * flow maps the shared dataFlow to that field. Its two writers call dataStore.updateData, which
 * rebuilds the record from its current value, so the other markets' lists stay unchanged. Writers
 * return a Result instead of throwing, so callers must check it for failure.
 */
package com.talrotia.app.utrade.datastore

import androidx.datastore.core.DataStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The injected DataStore is the single owner of the record, and all four market views read and
 * write through it.
 */
class StockCodeHistoryDataSource @Inject constructor(
    private val dataStore: DataStore<StockCodeHistory>
) {
    // Read failures fall back to an empty history; other errors propagate.
    private val dataFlow = dataStore.data.catch { ex ->
        when (ex) {
            is IOException -> emit(StockCodeHistory.getDefaultInstance())
            else -> throw ex
        }
    }

    inner class US {
        /**
         * Emits the US list each time the stored record changes; a read IOException yields an
         * empty list through dataFlow.
         */
        val history: Flow<List<String>> = dataFlow.map { it.usStockCodesList }

        /**
         * Replaces the whole US list with codes exactly as given, with no cap or deduplication
         * here; an empty list clears it.
         */
        suspend fun setHistory(codes: List<String>): Result<StockCodeHistory> {
            return runCatching {
                dataStore.updateData { currentSettings ->
                    currentSettings
                        .toBuilder()
                        .clearUsStockCodes()
                        .addAllUsStockCodes(codes)
                        .build()
                }
            }
        }

        /**
         * Appends codes after the existing entries, oldest first, and keeps only the newest 50.
         * For example, 48 stored plus 5 new gives 53, and takeLast drops the 3 oldest. A code
         * already present is added again rather than moved.
         */
        suspend fun addToHistory(codes: List<String>): Result<StockCodeHistory> {
            return runCatching {
                dataStore.updateData { currentSettings ->
                    currentSettings
                        .toBuilder()
                        .clearUsStockCodes()
                        .addAllUsStockCodes((currentSettings.usStockCodesList + codes).takeLast(50))
                        .build()
                }
            }
        }
    }

    /**
     * Declared after dataFlow so that dataFlow is already initialized when US maps it for history;
     * declaring these instances earlier would give the inner classes a null flow.
     */
    val us = US()

    /**
     * Same pattern as US for the HK field, with the same cap of 50.
     */
    inner class HK {
        val history: Flow<List<String>> = dataFlow.map { it.hkStockCodesList }

        suspend fun setHistory(codes: List<String>): Result<StockCodeHistory> {
            return runCatching {
                dataStore.updateData { currentSettings ->
                    currentSettings
                        .toBuilder()
                        .clearHkStockCodes()
                        .addAllHkStockCodes(codes)
                        .build()
                }
            }
        }

        suspend fun addToHistory(codes: List<String>): Result<StockCodeHistory> {
            return runCatching {
                dataStore.updateData { currentSettings ->
                    currentSettings
                        .toBuilder()
                        .clearHkStockCodes()
                        .addAllHkStockCodes((currentSettings.hkStockCodesList + codes).takeLast(50))
                        .build()
                }
            }
        }
    }

    val hk = HK()

    inner class SH {
        val history: Flow<List<String>> = dataFlow.map { it.shStockCodesList }

        suspend fun setHistory(codes: List<String>): Result<StockCodeHistory> {
            return runCatching {
                dataStore.updateData { currentSettings ->
                    currentSettings
                        .toBuilder()
                        .clearShStockCodes()
                        .addAllShStockCodes(codes)
                        .build()
                }
            }
        }

        // The cap is 20 here, lower than for US and HK; with 20 stored, adding 1 code drops the
        // oldest.
        suspend fun addToHistory(codes: List<String>): Result<StockCodeHistory> {
            return runCatching {
                dataStore.updateData { currentSettings ->
                    currentSettings
                        .toBuilder()
                        .clearShStockCodes()
                        .addAllShStockCodes((currentSettings.shStockCodesList + codes).takeLast(20))
                        .build()
                }
            }
        }
    }

    val sh = SH()

    /**
     * Same pattern for the SZ field, capped at 20 like SH.
     */
    inner class SZ {
        val history: Flow<List<String>> = dataFlow.map { it.szStockCodesList }

        suspend fun setHistory(codes: List<String>): Result<StockCodeHistory> {
            return runCatching {
                dataStore.updateData { currentSettings ->
                    currentSettings
                        .toBuilder()
                        .clearSzStockCodes()
                        .addAllSzStockCodes(codes)
                        .build()
                }
            }
        }

        suspend fun addToHistory(codes: List<String>): Result<StockCodeHistory> {
            return runCatching {
                dataStore.updateData { currentSettings ->
                    currentSettings
                        .toBuilder()
                        .clearSzStockCodes()
                        .addAllSzStockCodes((currentSettings.szStockCodesList + codes).takeLast(20))
                        .build()
                }
            }
        }
    }

    val sz = SZ()
}
