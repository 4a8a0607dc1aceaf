/*
 * Drives IpoViewModel against an HTTP stub server that is started once for the class. The server's
 * host setting is published as a system property before any model is built. Each test swaps the
 * Main dispatcher for an unconfined test dispatcher. The model's flows are read through a blocking
 * await that takes the first non-null value passing a predicate. The single test checks, in order,
 * the listing stages and lot table, the code filter, the listed IPO and the upcoming IPO.
 */
package com.talrotia.app.utrade.feature.ipo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.talrotia.app.utrade.data.domain.market.ipo.GetMarketHkIpoListedDataUseCase
import com.talrotia.app.utrade.data.domain.market.ipo.GetMarketHkIpoListingDataUseCase
import com.talrotia.app.utrade.data.domain.market.ipo.GetMarketHkIpoPreListingDataUseCase
import com.talrotia.app.utrade.datastore.AppSettingsDataSource
import com.talrotia.app.utrade.datastore.createAppSettingsDataStore
import com.talrotia.app.utrade.feature.ipo.IpoListingEntry.IpoStage
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.http.HttpStubs

/** The HK market IPO block: listing, listed and upcoming IPOs from the content stub. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class IpoViewModelTest {

    companion object {
        private lateinit var stubs: HttpStubs

        @JvmStatic
        @BeforeClass
        fun startStubs() {
            stubs = HttpStubs.start()
            // Set once the server runs and before the test builds a model, so code reading
            // HOSTS_PROPERTY sees this server's setting; nothing here clears it afterwards.
            System.setProperty(UtradeSharedModuleBuildVariant.HOSTS_PROPERTY, stubs.setting())
        }

        /**
         * Closes the stub server once, after every test of the class has run.
         */
        @JvmStatic
        @AfterClass
        fun stopStubs() = stubs.close()
    }

    /**
     * Runs before each test, so anything launched on Dispatchers.Main starts eagerly on the
     * calling thread instead of needing an Android main looper.
     */
    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Undoes setMain after each test, so the next test's setMain starts from the real Main
     * dispatcher.
     */
    @After
    fun resetMainDispatcher() = Dispatchers.resetMain()

    /**
     * Blocks until the flow emits a non-null value accepted by test, skipping nulls and rejected
     * values. After 10 000 ms withTimeout throws, which fails the test. The !! cannot fail because
     * null was already excluded.
     */
    private fun <T> Flow<T?>.await(test: (T) -> Boolean = { true }): T = runBlocking {
        withTimeout(10_000) { first { it != null && test(it) }!! }
    }

    @Test
    fun listsTheIposOfEachStageWithTheirApplicationStageAndFiltersByCode() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A real DataStore-backed settings handler on the application context, with its own IO
        // scope that the test never cancels.
        val settings = AppSettingsHandler(
            context, Dispatchers.IO,
            AppSettingsDataSource(createAppSettingsDataStore(context, CoroutineScope(SupervisorJob() + Dispatchers.IO))),
        )
        val model = IpoViewModel(
            context, GetMarketHkIpoListingDataUseCase(), GetMarketHkIpoListedDataUseCase(),
            GetMarketHkIpoPreListingDataUseCase(), settings,
        )

        // 02501 takes applications now, 02502 opens in three trading days
        val listing = model.listingData.await { it.isNotEmpty() }.associateBy { it.code }
        // The await waits for a non-empty list, not just the first emission. associateBy keeps the
        // last entry for a repeated code, so this check is on the set of codes.
        assertEquals(setOf("02501", "02502"), listing.keys)
        assertEquals(IpoStage.BEFORE_APPLICATION_END, listing.getValue("02501").ipoStage)
        assertEquals(IpoStage.BEFORE_APPLICATION_START, listing.getValue("02502").ipoStage)
        // Exactly five rows in 02501's lot table.
        assertEquals(5, listing.getValue("02501").lotTableData.size)

        model.updateCodeFilter(listOf("02502"))
        // The await waits until the list has size 1, because right after updateCodeFilter the flow
        // can still hold the two-entry list.
        assertEquals(listOf("02502"), model.listingData.await { it.size == 1 }.map { it.code })

        // single() throws unless exactly one listed IPO is emitted.
        val listed = model.listedData.await().single()
        assertEquals("03690", listed.code)
        // Compared as text, so the two-decimal formatting is checked as well.
        assertEquals("69.00", listed.listingPrice)

        val upcoming = model.sortedPreListingData.await().single()
        assertEquals("Main", upcoming.board)
    }
}
