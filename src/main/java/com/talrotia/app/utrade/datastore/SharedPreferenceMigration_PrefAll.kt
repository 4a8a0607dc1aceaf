/*
 * Moves the HK and US watchlist code strings and a sort flag from the legacy PrefAll
 * SharedPreferences file into the Watchlist proto, as a DataStore DataMigration. shouldMigrate
 * triggers when any of the three keys exists. migrate splits each stored string into codes,
 * reverses them when the sort flag asks for it, and replaces the matching proto list. cleanUp then
 * removes all three keys with a synchronous commit, so the migration stops triggering.
 */
package com.talrotia.app.utrade.datastore

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.core.content.edit
import androidx.datastore.core.DataMigration

/**
 * Migrates legacy SharedPreferences (PrefAll) to the Watchlist DataStore.
 */
internal class SharedPreferenceMigration_PrefAll(
    val context: Context,
) : DataMigration<Watchlist> {

    companion object {
        // will be migrated to datastore
        private const val FILE_NAME = "PrefAll" // for Watchlist
        private const val KEY_HK_WATCHLIST = "watchListHistory" // for Watchlist
        private const val KEY_US_WATCHLIST = "usWatchlistHistory" // for Watchlist
        private const val KEY_USER_SORT_ORDER = "sortorder" // "" = reverse, otherwise normal
    }

    override suspend fun cleanUp() {
        try {
            context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit(commit = true) {
                remove(KEY_HK_WATCHLIST)
                remove(KEY_US_WATCHLIST)
                remove(KEY_USER_SORT_ORDER)
            }
        } catch (e: Exception) {
            Log.e("WatchlistDataSource", "Migration clean up failed: $e")
        }
    }

    /**
     * invertSort is true only when the stored sort value equals the literal compared below; a
     * missing key gives null and keeps the stored order. Each list is split, stripped of empty
     * pieces and, when inverted, wrapped by asReversed, which gives a reversed view over the
     * filtered list.
     */
    override suspend fun migrate(currentData: Watchlist): Watchlist {
        try {
            val sp: SharedPreferences =
                context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

            // --- Data Extraction ---
            val invertSort: Boolean =
                (sp.getString(KEY_USER_SORT_ORDER, null) == "")

            // --- Stock Codes & Sort Order ---
            // Use Kotlin's split and filter extensions
            val hkStockCodes: List<String>? = sp.getString(KEY_HK_WATCHLIST, null)
                ?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.let { if (invertSort) it.asReversed() else it }
            // US codes go through the same steps as HK codes. A missing key gives null, which
            // leaves the proto's existing US list untouched.
            val usStockCodes: List<String>? = sp.getString(KEY_US_WATCHLIST, null)
                ?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.let { if (invertSort) it.asReversed() else it }

            // --- Proto Building ---
            val newSettings = currentData.toBuilder().apply {

                // Apply stock codes from SharedPreferences if available
                if (hkStockCodes != null) {
                    // A present key clears the old list first. A stored string whose pieces are
                    // all empty therefore leaves the list empty instead of keeping currentData's
                    // codes.
                    clearHkStockCodes1()
                    if (hkStockCodes.isNotEmpty()) addAllHkStockCodes1(hkStockCodes)
                }
                if (usStockCodes != null) {
                    clearUsStockCodes1()
                    if (usStockCodes.isNotEmpty()) addAllUsStockCodes1(usStockCodes)
                }
            }.build()

            return newSettings
        } catch (e: Exception) {
            Log.e("WatchlistDataSource", "Migration failed: $e")
            // On any exception, the returned default Watchlist has no codes, so currentData's
            // lists are dropped too.
            return Watchlist.getDefaultInstance()
        }
    }

    override suspend fun shouldMigrate(currentData: Watchlist): Boolean {
        try {
            val sp: SharedPreferences? =
                context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            // The sort key alone is enough to trigger migration. In that case both lists come back
            // null and migrate returns the current codes unchanged.
            if (sp != null && (sp.contains(KEY_USER_SORT_ORDER) ||
                        sp.contains(KEY_HK_WATCHLIST) ||
                        sp.contains(KEY_US_WATCHLIST))
            ) {
                return true
            }
        } catch(e: Exception) {
            Log.e("WatchlistDataSource", "Migration determination failed: $e")
        }
        return false
    }
}
