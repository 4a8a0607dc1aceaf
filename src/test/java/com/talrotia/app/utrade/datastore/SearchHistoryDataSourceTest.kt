/*
 * Drives SearchHistoryDataSource over the app's search-history data store. The store runs in a
 * scope whose SupervisorJob the test cancels at the end.
 */
package com.talrotia.app.utrade.datastore

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchHistoryDataSourceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun `searches are kept newest last, once each, and a blank one is refused`() = runBlocking {
        val job = SupervisorJob()
        val history = SearchHistoryDataSource(createSearchHistoryDataStore(context, CoroutineScope(job + Dispatchers.IO)))

        history.addSearchHistory("700", SearchHistoryItem.Market.Market_HK)
        history.addSearchHistory("AAPL", SearchHistoryItem.Market.Market_US)
        // Adding "700" again moves it to the end instead of storing a second copy, so AAPL ends up
        // first.
        history.addSearchHistory("700", SearchHistoryItem.Market.Market_HK)
        // A blank query is not thrown as an error. It comes back as a failed Result, and nothing
        // is stored.
        assertTrue(history.addSearchHistory("  ", SearchHistoryItem.Market.Market_HK).isFailure)

        assertEquals(
            listOf("AAPL" to SearchHistoryItem.Market.Market_US, "700" to SearchHistoryItem.Market.Market_HK),
            history.getSearchHistories().map { it.query to it.market },
        )
        // After clear, reading the history gives an empty list.
        history.clear()
        assertEquals(emptyList<SearchHistoryItem>(), history.getSearchHistories())
        job.cancelAndJoin()
    }
}
