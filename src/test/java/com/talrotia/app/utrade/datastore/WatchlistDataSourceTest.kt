/*
 * Tests the per-market watchlists of WatchlistDataSource over the app's data store. withSource
 * opens the store in its own job and cancels it once its block ends. Because of that, a second
 * withSource in the same test reads back what the first one wrote.
 */
package com.talrotia.app.utrade.datastore

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.talrotia.app.utrade.datastore.WatchlistDataSource.WatchlistOperationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatchlistDataSourceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Opens the app's watchlist store, runs [block] and closes the store again. */
    private fun <T> withSource(block: suspend (WatchlistDataSource) -> T): T = runBlocking {
        val job = SupervisorJob()
        try {
            block(WatchlistDataSource(createWatchlistDataStore(context, CoroutineScope(job + Dispatchers.IO))))
        } finally {
            // Waits until the store's scope has fully stopped before the next withSource opens the
            // same store again.
            job.cancelAndJoin()
        }
    }

    @Test
    fun `adds, removes and a new order are kept when the store is opened again`() {
        withSource { source ->
            assertEquals(listOf("700", "9988", "5", "939", "823"), source.hk.watchlist1.first())
            // A single added code goes to the front of the list, as the check below shows.
            source.hk.addToWatchlist1("1")
            // Removing a code leaves the others in their order.
            source.hk.removeFromWatchlist1("9988")
            assertEquals(listOf("1", "700", "5", "939", "823"), source.hk.watchlist1.first())
            // setWatchlist1 replaces the whole order, and the test checks it after reopening the
            // store.
            source.hk.setWatchlist1(listOf("5", "1", "700", "939", "823"))
        }
        withSource { source ->
            assertEquals(listOf("5", "1", "700", "939", "823"), source.hk.watchlist1.first())
            // The US list was never touched, so it still holds its starting codes.
            assertEquals(listOf("US.NVDA", "US.AAPL", "US.TSLA", "US.AMD", "US.MSFT"), source.us.watchlist1.first())
        }
    }

    @Test
    fun `a code already held or a list past the capacity is refused and nothing is written`() = withSource { source ->
        val before = source.a.watchlist1.first()
        // before[2] is already in the list, so adding it is refused.
        assertThrows(WatchlistOperationException.StockCodeExistedException::class.java) {
            runBlocking { source.a.addToWatchlist1(before[2]) }
        }
        assertThrows(WatchlistOperationException.WatchlistCapacityOverflowException::class.java) {
            // Six new codes at once exceed the list's capacity.
            runBlocking { source.a.addToWatchlist1((1..6).map { "00000$it" }) }
        }
        // Neither failed add changed the stored list.
        assertEquals(before, source.a.watchlist1.first())
        // a batch with a known code keeps the new ones, at the end
        source.a.addToWatchlist1(listOf(before[0], "000001"))
        // Unlike a single add, a batch appends its new codes at the end.
        assertEquals(before + "000001", source.a.watchlist1.first())
    }
}
