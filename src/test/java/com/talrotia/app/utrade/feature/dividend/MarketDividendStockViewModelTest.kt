/*
 * Drives MarketDividendStockViewModel with the real dividend use case against HTTP stubs, which
 * are started once for the class. Each step picks a code and market, then waits for the Success
 * state for that code. The single test checks the rows of a Hong Kong stock, then switches the
 * market to US and checks an American stock's rows.
 */
package com.talrotia.app.utrade.feature.dividend

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talrotia.app.utrade.data.domain.market.dividend.GetMarketDividendStockDataUseCase
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.http.HttpStubs

/** Dividends by stock: the code and market picked on the page, answered by the content stub. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketDividendStockViewModelTest {

    companion object {
        private lateinit var stubs: HttpStubs

        @JvmStatic
        @BeforeClass
        fun startStubs() {
            stubs = HttpStubs.start()
            // Sets the stubs' setting as the hosts property before any test builds the view model.
            System.setProperty(UtradeSharedModuleBuildVariant.HOSTS_PROPERTY, stubs.setting())
        }

        @JvmStatic
        @AfterClass
        fun stopStubs() = stubs.close()
    }

    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMainDispatcher() = Dispatchers.resetMain()

    /**
     * Skips states until a Success for the given code arrives, so a state left from a previous
     * code is never taken; fails after 10 seconds.
     */
    private fun MarketDividendStockViewModel.awaitRows(code: String) = runBlocking {
        withTimeout(10_000) {
            (dividendStockUiState.first { it is DividendStockUiState.Success && it.data.code == code } as DividendStockUiState.Success).data
        }
    }

    @Test
    fun showsTheDividendsOfThePickedStockInEachMarket() {
        val model = MarketDividendStockViewModel(ApplicationProvider.getApplicationContext(), GetMarketDividendStockDataUseCase())

        model.updateSelectedCode("700")
        val hk = model.awaitRows("700")
        // The stub answers exactly one dividend row for 700.
        assertEquals(1, hk.dataList.size)
        // The stub's final dividend of 00700: HKD 3.40, financial year 2023/12, with book-close dates.
        assertTrue(hk.dataList[0].particular.orEmpty().contains("3.40"))
        assertEquals("2023/12", hk.dataList[0].finYear)
        assertTrue(hk.dataList[0].fromDate != null && hk.dataList[0].recordDate == null)

        // The market is changed before the code, and the wait is keyed on AAPL, so the earlier 700
        // result can't satisfy it.
        model.updateSelectedMarket(DividendMarket.US)
        model.updateSelectedCode("AAPL")
        val us = model.awaitRows("AAPL")
        assertEquals(1, us.dataList.size)
        // US rows carry a record date and no book-close range.
        assertTrue(us.dataList[0].particular.orEmpty().contains("0.24"))
        assertTrue(us.dataList[0].recordDate != null && us.dataList[0].fromDate == null)
    }
}
