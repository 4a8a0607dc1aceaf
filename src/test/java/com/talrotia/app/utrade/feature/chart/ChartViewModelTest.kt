/*
 * Builds a real ChartViewModel over data stores and use cases that talk to HTTP stubs, which are
 * started once for the class. It then drives the model through updateStockCode and updateInterval
 * and waits on chartDataApiResult for the chart that matches. The chart formatter and the
 * group-time use case built in setUp are kept in fields, so two tests can call them directly with
 * hand-made candle lines and timestamps, without the stubs. JUnit makes a new instance for each
 * test, so setUp builds a fresh scope and dependency graph, and tearDown cancels that scope and
 * restores Main.
 */
package com.talrotia.app.utrade.feature.chart

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.CheckSpecialCodeUseCase
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.GetAStockNameUseCase
import com.talrotia.app.utrade.data.domain.GetHkStockNameUseCase
import com.talrotia.app.utrade.data.domain.GetStockNameUseCase
import com.talrotia.app.utrade.data.domain.GetUsStockNameUseCase
import com.talrotia.app.utrade.data.domain.chart.FormatChartGroupTimeUseCase
import com.talrotia.app.utrade.data.domain.chart.FormatChartSecurityTypeUseCase
import com.talrotia.app.utrade.data.domain.chart.FormatDefaultChartDataUseCase
import com.talrotia.app.utrade.data.domain.chart.GetChartDataUseCase
import com.talrotia.app.utrade.data.domain.chart.GetChartHkStockDataUseCase
import com.talrotia.app.utrade.data.domain.watchlist.GetIqPortfolioOperationUseCase
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepositoryImpl
import com.talrotia.app.utrade.datastore.ChartSettingsDataSource
import com.talrotia.app.utrade.datastore.QuoteseResourceDataSource
import com.talrotia.app.utrade.datastore.UserInfoDataSource
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.datastore.createChartSettingsDataSource
import com.talrotia.app.utrade.datastore.createQuoteseResourceDataSource
import com.talrotia.app.utrade.datastore.createUserInfoDataSource
import com.talrotia.app.utrade.datastore.createWatchlistDataStore
import com.talrotia.app.utrade.feature.chart.settings.ChartSettingsHandler
import com.talrotia.app.utrade.firebase.crashlytics.FirebaseCrashlyticsHandler
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.quote.StockDataCachingHandler
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.config.Interval
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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

/** The full-screen chart: candles of the shown stock from the chart server stub, by interval. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChartViewModelTest {

    companion object {
        /**
         * Shared by every test in the class; lateinit because it is only assigned in startStubs.
         */
        private lateinit var stubs: HttpStubs

        @JvmStatic
        @BeforeClass
        fun startStubs() {
            stubs = HttpStubs.start()
            // Publishes the stubs' setting under the shared module's hosts property; @BeforeClass
            // runs before any setUp builds the use cases and the view model.
            System.setProperty(UtradeSharedModuleBuildVariant.HOSTS_PROPERTY, stubs.setting())
        }

        /**
         * Closes the stubs once, after the last test of the class.
         */
        @JvmStatic
        @AfterClass
        fun stopStubs() = stubs.close()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Owns the coroutines of the four data stores built in setUp; SupervisorJob keeps one failing
     * child from cancelling the others, and tearDown cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var model: ChartViewModel
    /**
     * Kept as fields so the candle-merging and volume tests can invoke the formatter directly, and
     * the session test can call the grouping.
     */
    private lateinit var formatChartData: FormatDefaultChartDataUseCase
    private lateinit var groupTime: FormatChartGroupTimeUseCase

    @Before
    fun setUp() {
        // With an unconfined test dispatcher as Main, work launched on Main starts at once on the
        // calling thread instead of waiting for a looper.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // FirebaseApp.initializeApp throws if the default app already exists, so it is only called
        // while none is registered in this process.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build(),
            )
        }
        // One quote-resource repository feeds code formatting, security type, time grouping and
        // chart formatting, so all of them read the same data.
        val quotese = QuoteseResourceDataRepositoryImpl(Dispatchers.IO, QuoteseResourceDataSource(createQuoteseResourceDataSource(context, scope)))
        val formatStockCode = FormatStockCodeUseCase(CheckSpecialCodeUseCase(quotese))
        val securityType = FormatChartSecurityTypeUseCase(quotese)
        val cache = StockDataCachingHandler(context)
        groupTime = FormatChartGroupTimeUseCase(securityType, quotese)
        formatChartData = FormatDefaultChartDataUseCase(quotese, securityType, groupTime)
        // Built last, from the use cases above plus a login session handler and a chart settings
        // handler, each over its own data store in scope.
        model = ChartViewModel(
            context,
            GetChartDataUseCase(formatChartData),
            GetStockNameUseCase(GetHkStockNameUseCase(cache), GetAStockNameUseCase(cache), GetUsStockNameUseCase(cache)),
            GetChartHkStockDataUseCase(),
            formatStockCode,
            LoginSessionHandler(
                context,
                UserInfoDataSource(createUserInfoDataSource(context, scope)),
                WatchlistHandler(context, WatchlistDataSource(createWatchlistDataStore(context, scope)), GetIqPortfolioOperationUseCase(formatStockCode)),
                FirebaseCrashlyticsHandler(context),
            ),
            ChartSettingsHandler(context, Dispatchers.IO, ChartSettingsDataSource(createChartSettingsDataSource(context, scope))),
        )
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        // Cancelling the scope stops the data stores' coroutines, so they don't outlive the test
        // that made them.
        scope.cancel()
    }

    /**
     * Returns the first Success whose container has both the requested code and interval; earlier
     * emissions, such as results for the previous stock or interval, are skipped. withTimeout
     * fails the test after 10 seconds if none arrives, and successData!! relies on the matched
     * value being a Success.
     */
    private fun awaitChart(code: String, interval: Interval): ChartDataContainer = runBlocking {
        withTimeout(10_000) {
            model.chartDataApiResult.first { (it as? ApiResult.Success)?.data?.let { d -> d.code == code && d.interval == interval } == true }.successData!!
        }
    }

    /**
     * Counts the entries in the chart data map; a null anywhere on the path counts as 0 bars.
     */
    private fun ChartDataContainer.bars() = defaultChartData?.chartData?.chartDataMap?.size ?: 0

    @Test
    fun `shows the candles of the stock and interval picked`() {
        // The chart's code matches the raw input 700, while stockCode holds the formatted code, as
        // the last test checks.
        model.updateStockCode("700")
        val days = awaitChart("700", Interval.DAY)
        assertTrue(days.bars() > 100)

        // Weekly bars cover several days each, so there must be at least one and fewer than the
        // daily count.
        model.updateInterval(Interval.WEEK)
        val weeks = awaitChart("700", Interval.WEEK)
        assertTrue(weeks.bars() in 1 until days.bars())
    }

    @Test
    fun `candles sharing a time are merged into one bar`() {
        // it % 3 cycles 0, 1, 2, so the 32 lines carry only three timestamps, one day (86,400,000
        // ms) apart; the formatter keeps one bar per time, giving 3.
        val lines = (0 until 32).map { "${1_700_000_000_000L + it % 3 * 86_400_000L},1,2,0.5,1.5,100" }
        assertEquals(3, formatChartData("00700", Interval.DAY, lines, isLoggedIn = true)!!.bars())
    }

    @Test
    fun `a candle line without volume is kept with volume 0`() {
        // Five fields instead of six: the line still yields exactly one bar, and its volume comes
        // out as 0.
        val chart = formatChartData("00700", Interval.DAY, listOf("1700000000000,1,2,0.5,1.5"), isLoggedIn = true)!!
        assertEquals(0L, chart.defaultChartData!!.chartData!!.chartDataMap.values.single().volume)
    }

    @Test
    fun `minute bars of SZ and US stocks are grouped by their own sessions`() {
        // SZ: morning close 11:30, cut-off 12:30 (SH's is 12:00), so 12:10 joins the last morning bar.
        assertEquals("202401021130", groupTime("SZ.000001", Interval.MIN_5, "202401021210"))
        // US: no lunch break, so noon is an ordinary 5-minute bar.
        assertEquals("202401021205", groupTime("US.AAPL", Interval.MIN_5, "202401021200"))
    }

    @Test
    fun `a stock picked in search replaces the chart`() {
        model.updateStockCode("700")
        awaitChart("700", Interval.DAY)
        // After the 700 chart, picking 5 must produce a chart for 5 and pad the stored code to
        // 00005.
        model.updateStockCode("5")
        assertTrue(awaitChart("5", Interval.DAY).bars() > 0)
        assertEquals("00005", model.stockCode.value?.string)
    }
}
