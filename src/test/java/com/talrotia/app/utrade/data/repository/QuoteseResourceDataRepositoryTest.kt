package com.talrotia.app.utrade.data.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.talrotia.app.utrade.datastore.QuoteseResourceDataSource
import com.talrotia.app.utrade.datastore.createQuoteseResourceDataSource
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.http.HttpStubs

/** The start-up resource lists, through the repository, against the quotese stub. */
@RunWith(RobolectricTestRunner::class)
class QuoteseResourceDataRepositoryTest {

    companion object {
        private lateinit var stubs: HttpStubs

        @JvmStatic
        @BeforeClass
        fun startStubs() {
            stubs = HttpStubs.start()
        }

        @JvmStatic
        @AfterClass
        fun stopStubs() = stubs.close()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun online() = System.setProperty(UtradeSharedModuleBuildVariant.HOSTS_PROPERTY, stubs.setting())

    /** quotese at a port nothing listens on. */
    private fun offline() = System.setProperty(UtradeSharedModuleBuildVariant.HOSTS_PROPERTY, "quotese=http://127.0.0.1:9/")

    /** A repository over the app's quotese store, closed again after [block]. */
    private fun <T> withRepository(block: suspend (QuoteseResourceDataRepositoryImpl) -> T): T = runBlocking {
        val job = SupervisorJob()
        try {
            val store = createQuoteseResourceDataSource(context, CoroutineScope(job + Dispatchers.IO))
            block(QuoteseResourceDataRepositoryImpl(Dispatchers.IO, QuoteseResourceDataSource(store)))
        } finally {
            job.cancelAndJoin()
        }
    }

    @Test
    fun `start-up lists are loaded on a new trade day and the stored ones serve the same day`() {
        online()
        var mapping: Map<String, List<String>>? = null
        withRepository { repository ->
            var finished = false
            repository.init(context) { finished = true }
            assertTrue(finished)
            // the trade day is the latest today of the markets, and it is stored
            val tradeDay = repository.tradeDay
            assertNotNull(tradeDay)
            assertEquals(tradeDay, repository.localDataSource.lastTradeDay.first())
            val hkToday = repository.tradeDateHKToday.first()
            assertTrue(hkToday!! in repository.tradeDatesHK.first().orEmpty())
            // lists from the start-up reply
            assertFalse(repository.securityList.first() == null)
            assertTrue(repository.spreadTable.first().orEmpty().isNotEmpty())
            assertTrue(repository.tradingTime.first().orEmpty().isNotEmpty())
            assertTrue(repository.aShareCodeList.first().orEmpty().isNotEmpty())
            assertTrue(repository.aSzShareCodeList.first().orEmpty().isNotEmpty())
            assertTrue(repository.industryList.first().orEmpty().isNotEmpty())
            // lists requested one by one, which are kept in the store under the trade day
            mapping = repository.specialCodeMapping.first()
            assertTrue(mapping.orEmpty().isNotEmpty())
            assertTrue(repository.brokerInfoList.first().orEmpty().isNotEmpty())
            val stored = repository.localDataSource.idToStringResourceMap.first()
            assertTrue(stored.values.isNotEmpty() && stored.values.all { it.timestamp == tradeDay })
        }
        withRepository { repository ->
            // same trade day: init does not ask for the lists again ...
            repository.init(context) {}
            offline()
            // ... and the code mapping comes from the store
            assertEquals(mapping, repository.specialCodeMapping.first())
            assertTrue(repository.isSameTradeDay().not()) // with the server gone no trade day is known
        }
        online()
    }
}
