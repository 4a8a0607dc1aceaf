/*
 * Exercises the screener view model against the app's own stores, built on the Robolectric
 * application context. Strategy add, rename, update and remove report through onSuccess and
 * onFailed callbacks, which outcome turns into a blocking result. addToWatchlist writes into the
 * HK watchlist, which the test reads back from the same WatchlistHandler. The stores share one IO
 * scope whose job is cancelled after each test, and Main is swapped for an unconfined test
 * dispatcher around each test.
 */
package com.talrotia.app.utrade.feature.screener

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.talrotia.app.utrade.data.domain.CheckSpecialCodeUseCase
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.watchlist.GetIqPortfolioOperationUseCase
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepositoryImpl
import com.talrotia.app.utrade.datastore.QuoteseResourceDataSource
import com.talrotia.app.utrade.datastore.StockScreenerDataSource.StockScreenerDataSourceException
import com.talrotia.app.utrade.datastore.StockScreenerDataSource
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.datastore.createQuoteseResourceDataSource
import com.talrotia.app.utrade.datastore.createStockScreenerDataStore
import com.talrotia.app.utrade.datastore.createWatchlistDataStore
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The screener's saved strategies and its watchlist button, through the view model and the app's stores. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class StockScreenerViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One SupervisorJob owns the stores' scope, so tearDown can cancel every store coroutine at
     * once, and a failing child does not cancel the others.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.IO)
    /**
     * Lazy, so the stores are built on first use inside a test, after the Main dispatcher has been
     * set.
     */
    private val watchlist by lazy {
        val quotese = QuoteseResourceDataRepositoryImpl(Dispatchers.IO, QuoteseResourceDataSource(createQuoteseResourceDataSource(context, scope)))
        WatchlistHandler(context, WatchlistDataSource(createWatchlistDataStore(context, scope)), GetIqPortfolioOperationUseCase(FormatStockCodeUseCase(CheckSpecialCodeUseCase(quotese))))
    }
    /**
     * The view model is given the same watchlist handler, so the watchlist test can read back what
     * addToWatchlist wrote.
     */
    private val model by lazy {
        StockScreenerViewModel(StockScreenerHandler(context, Dispatchers.IO, StockScreenerDataSource(createStockScreenerDataStore(context, scope))), watchlist)
    }

    /**
     * Main becomes an unconfined test dispatcher, so view-model work launched on Main starts at
     * once on the calling thread.
     */
    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        // Cancelling and joining the job stops the stores' coroutines before the next test builds
        // new ones.
        runBlocking { job.cancelAndJoin() }
    }

    /** Runs one view-model call and gives null on success, else what it failed with. */
    private fun outcome(call: (onSuccess: () -> Unit, onFailed: (Throwable?) -> Unit) -> Unit): Throwable? = runBlocking {
        // Success completes with null. A failure with a null cause becomes a bare Exception, so a
        // null result always means success.
        val done = CompletableDeferred<Throwable?>()
        call({ done.complete(null) }, { done.complete(it ?: Exception()) })
        // The 10-second timeout fails a call that never reports back instead of letting it hang
        // the test.
        withTimeout(10_000) { done.await() }
    }

    @Test
    fun strategiesAreSavedRenamedUpdatedAndDeleted() {
        assertEquals(null, outcome { ok, failed -> model.addNewStrategy("Value", "{\"pe\":10}", ok, failed) })
        // Adding under a name that already exists fails with the store's AddStrategyExistName
        // error.
        assertEquals(StockScreenerDataSourceException.AddStrategyExistName, outcome { ok, failed -> model.addNewStrategy("Value", "{}", ok, failed) })
        // A strategy without a body is not saved.
        assertEquals(Exception::class.java, outcome { ok, failed -> model.addNewStrategy("Empty", "", ok, failed) }!!.javaClass)

        // A successful rename frees the old name: renaming Value again then fails with
        // RenameStrategyStrategyNotFound.
        assertEquals(null, outcome { ok, failed -> model.renameStrategy("Value", "Cheap", ok, failed) })
        assertEquals(StockScreenerDataSourceException.RenameStrategyStrategyNotFound, outcome { ok, failed -> model.renameStrategy("Value", "X", ok, failed) })
        assertEquals(null, outcome { ok, failed -> model.updateStrategy("Cheap", "{\"pe\":8}", ok, failed) })
        // getStrategyJson gives the stored list as JSON, with the body kept as an escaped string
        // under strategy_info. Empty does not appear because its add failed.
        assertEquals("""[{"strategy_name":"Cheap","strategy_info":"{\"pe\":8}"}]""", model.getStrategyJson())

        assertEquals(null, outcome { ok, failed -> model.removeStrategy("Cheap", ok, failed) })
        // A second remove of the same name does not succeed quietly; it reports
        // RemoveStrategyStrategyNotFound.
        assertEquals(StockScreenerDataSourceException.RemoveStrategyStrategyNotFound, outcome { ok, failed -> model.removeStrategy("Cheap", ok, failed) })
        assertEquals("[]", model.getStrategyJson())
    }

    @Test
    fun screenedStocksGoToTheHongKongWatchlist() = runBlocking {
        // The HK watchlist may already hold codes, so a snapshot is taken first.
        val before = watchlist.watchlistHk.first()
        model.addToWatchlist(emptyList())
        // The empty list must add nothing, and the two codes must come out in the order given.
        model.addToWatchlist(listOf("1", "2"))
        // Subtracting the earlier set leaves only the new entries. For example, [700, 1, 2] minus
        // {700} gives [1, 2].
        assertEquals(listOf("1", "2"), watchlist.watchlistHk.first() - before.toSet())
    }
}
