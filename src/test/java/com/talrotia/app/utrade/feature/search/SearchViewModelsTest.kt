/*
 * Tests the search view models directly against an HTTP stub server started once per class. Its
 * host setting is published through a system property. Each view model gets stores built on one IO
 * scope that tearDown cancels, while Main runs on an unconfined test dispatcher. Flows are read
 * with await, which blocks until a value matches a predicate or ten seconds pass. Tests therefore
 * wait for the wanted state rather than taking the first emission.
 */
package com.talrotia.app.utrade.feature.search

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.CheckSpecialCodeUseCase
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.search.GetHotStockHkUseCase
import com.talrotia.app.utrade.data.domain.search.GetHotStockUsUseCase
import com.talrotia.app.utrade.data.domain.search.GetSearchAutoCompleteDataUseCase
import com.talrotia.app.utrade.data.domain.watchlist.GetIqPortfolioOperationUseCase
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepositoryImpl
import com.talrotia.app.utrade.datastore.AppSettingsDataSource
import com.talrotia.app.utrade.datastore.QuoteseResourceDataSource
import com.talrotia.app.utrade.datastore.SearchHistoryDataSource
import com.talrotia.app.utrade.datastore.SearchHistoryItem
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.datastore.createAppSettingsDataStore
import com.talrotia.app.utrade.datastore.createQuoteseResourceDataSource
import com.talrotia.app.utrade.datastore.createSearchHistoryDataStore
import com.talrotia.app.utrade.datastore.createWatchlistDataStore
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.app_data.IndexData
import com.talrotia.app.utrade.shared.api.app_data.IndexJson
import com.talrotia.app.utrade.shared.api.app_data.IndexJsonData
import com.talrotia.app.utrade.shared.api.app_data.IndexJsonResponseData
import com.talrotia.app.utrade.shared.api.app_data.IndexMarketData
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.http.HttpStubs

/** Search: stocks by tab, watchlist star, history, hot stocks and index lists, against the stubs. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SearchViewModelsTest {

    companion object {
        private lateinit var stubs: HttpStubs

        @JvmStatic
        @BeforeClass
        fun startStubs() {
            // The server starts once for the whole class. Its host setting is written under
            // HOSTS_PROPERTY before any test in the class runs.
            stubs = HttpStubs.start()
            System.setProperty(UtradeSharedModuleBuildVariant.HOSTS_PROPERTY, stubs.setting())
        }

        @JvmStatic
        @AfterClass
        fun stopStubs() = stubs.close()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.IO)
    /**
     * Built lazily on first use and shared by the watchlist and the view models, so one instance
     * formats codes throughout a test.
     */
    private val formatStockCode by lazy {
        val quotese = QuoteseResourceDataRepositoryImpl(Dispatchers.IO, QuoteseResourceDataSource(createQuoteseResourceDataSource(context, scope)))
        FormatStockCodeUseCase(CheckSpecialCodeUseCase(quotese))
    }
    private val watchlist by lazy {
        WatchlistHandler(context, WatchlistDataSource(createWatchlistDataStore(context, scope)), GetIqPortfolioOperationUseCase(formatStockCode))
    }

    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        runBlocking { job.cancelAndJoin() }
    }

    /**
     * Blocks for the first value that passes predicate. The 10-second timeout turns a state that
     * never arrives into a failure.
     */
    private fun <T> Flow<T>.await(predicate: (T) -> Boolean): T = runBlocking { withTimeout(10_000) { first(predicate) } }

    private fun autoComplete() = SearchAutoCompleteViewModel(context, formatStockCode, GetSearchAutoCompleteDataUseCase(), watchlist)

    /** Searches [query] on [tab] and waits until the shown state is one [until] accepts. */
    private fun SearchAutoCompleteViewModel.search(tab: SearchAutoCompleteTab, query: String, until: (SearchResultState) -> Boolean) {
        // The tab is set before the query. The wait then skips states on searchResultUiState until
        // one is accepted.
        updateSelectedSearchTab(tab)
        updateQuery(query)
        searchResultUiState.await(until)
    }

    /**
     * Builds a predicate that accepts only a Success holding at least one result that passes
     * check. Loading and error states keep the wait going.
     */
    private fun results(check: (SearchResult) -> Boolean): (SearchResultState) -> Boolean =
        { it is SearchResultState.Success && it.dataList.any(check) }

    @Test
    fun findsStocksByCodeOrNameInTheMarketOfTheSelectedTab() {
        val model = autoComplete()
        // The HK code may arrive padded with zeros, so leading zeros are trimmed before comparing;
        // 00700 becomes 700.
        model.search(SearchAutoCompleteTab.HK, "700", results { it.stockCode.trimStart('0') == "700" && it.stockName.isNotEmpty() })
        // US results keep the full code and show it without the "US." prefix.
        model.search(SearchAutoCompleteTab.US, "APPLE", results { it.stockCode == "US.AAPL" && it.displayStockCode == "AAPL" })
        // The A-share tab offers the typed code itself, padded to six digits.
        model.search(SearchAutoCompleteTab.ASHARE, "42") { it == SearchResultState.Success(listOf(SearchResult("", "000042"))) }
    }

    @Test
    fun emptyOrMalformedSearchTextGivesNoResults() {
        val model = autoComplete()
        // Each check starts from a shown result, so the error seen is the new text's.
        for ((tab, text) in listOf(SearchAutoCompleteTab.HK to "", SearchAutoCompleteTab.US to "", SearchAutoCompleteTab.ASHARE to "",
                SearchAutoCompleteTab.ASHARE to "60a519", SearchAutoCompleteTab.ASHARE to "6005190")) {
            model.search(SearchAutoCompleteTab.ASHARE, "600519") { it is SearchResultState.Success }
            // Each case must end in Error: empty text on every tab, 60a519 with a letter, and the
            // seven-digit 6005190.
            model.search(tab, text) { it is SearchResultState.Error }
        }
    }

    @Test
    fun addsAResultToTheWatchlistOfTheSelectedTab() = runBlocking {
        val model = autoComplete()
        model.updateSelectedSearchTab(SearchAutoCompleteTab.US)
        // The size is taken first because the US list may already hold entries.
        val before = watchlist.watchlistUs.first()
        model.addToWatchlist("US.GOOG")
        // An empty code adds nothing, so the list grows by exactly one, for US.GOOG.
        model.addToWatchlist("")
        assertEquals(before.size + 1, watchlist.watchlistUs.first().size)
        // The starred list must come to include the added code.
        model.favoriteStockList.await { "US.GOOG" in it }

        // The HK tab's list already holds 700.
        model.updateSelectedSearchTab(SearchAutoCompleteTab.HK)
        // A code already on the selected tab's list makes addToWatchlist throw
        // StockCodeExistedException.
        assertThrows(WatchlistDataSource.WatchlistOperationException.StockCodeExistedException::class.java) {
            // addToWatchlist suspends, so it needs its own runBlocking inside the assertThrows
            // lambda.
            runBlocking { model.addToWatchlist("700") }
        }
        // Unit makes the runBlocking body, and so the test method, return Unit rather than the
        // value of assertThrows.
        Unit
    }

    @Test
    fun historyShowsTheTenLatestSearchesNewestFirstAndClears() {
        val history = SearchHistoryDataSource(createSearchHistoryDataStore(context, scope))
        // Eleven queries are written so that one must fall outside the ten shown.
        runBlocking { (1..11).forEach { history.addSearchHistory("$it", SearchHistoryItem.Market.Market_HK) } }
        val model = SearchDefaultViewModel(history)

        // The wait accepts only a Success of exactly ten items, skipping any earlier state.
        val shown = model.searchHistoryState.await { it is SearchHistoryState.Success && it.dataList.size == 10 } as SearchHistoryState.Success
        // Newest first: queries 11 down to 2, with 1 left out.
        assertEquals((11 downTo 2).map { "$it" }, shown.dataList.map { it.query })

        model.clearSearchHistory()
        // After clearing, the state must become a Success with an empty list, not an error.
        model.searchHistoryState.await { it == SearchHistoryState.Success(emptyList()) }
    }

    @Test
    fun hotStocksOfBothMarketsComeWithTheirChange() {
        val settings = AppSettingsHandler(context, Dispatchers.IO, AppSettingsDataSource(createAppSettingsDataStore(context, scope)))
        val model = SearchRecommendationViewModel(context, GetHotStockHkUseCase(formatStockCode), GetHotStockUsUseCase(formatStockCode), settings)

        for (result in listOf(model.hkStockRecommendationResult, model.usStockRecommendationResult)) {
            // The wait goes past any Success in which a stock still lacks its change percent.
            // successData then unwraps the list.
            val hot = result.await { (it as? ApiResult.Success)?.data?.all { stock -> stock.changePercent != null } == true }.successData!!
            // Each market must give five stocks, all with non-empty names.
            assertEquals(5, hot.size)
            assertTrue(hot.all { !it.name.isNullOrEmpty() })
        }
    }

    @Test
    fun theUsTabOpensFirstOutsideHongKongTradingHours() {
        val settings = AppSettingsHandler(context, Dispatchers.IO, AppSettingsDataSource(createAppSettingsDataStore(context, scope)))
        val model = SearchRecommendationViewModel(context, GetHotStockHkUseCase(formatStockCode), GetHotStockUsUseCase(formatStockCode), settings)

        // Under EDT the US tab is first at 16:15 but not at 16:14. Under EST it is not first at
        // 16:59 or 8:00 but is at 7:59. A zone other than these two gives null.
        assertEquals(false, model.isUseUsTabAsDefault(QuoteseApi.TIMEZONE_EDT, LocalTime(16, 14)))
        assertEquals(true, model.isUseUsTabAsDefault(QuoteseApi.TIMEZONE_EDT, LocalTime(16, 15)))
        assertEquals(false, model.isUseUsTabAsDefault(QuoteseApi.TIMEZONE_EST, LocalTime(16, 59)))
        assertEquals(true, model.isUseUsTabAsDefault(QuoteseApi.TIMEZONE_EST, LocalTime(7, 59)))
        assertEquals(false, model.isUseUsTabAsDefault(QuoteseApi.TIMEZONE_EST, LocalTime(8, 0)))
        assertNull(model.isUseUsTabAsDefault(TimeZone.UTC, LocalTime(20, 0)))
    }

    @Test
    fun indexPickersListTheIndicesThatHaveDetails() {
        // Indices with hasDetail 1 are expected in the pickers; those with 0 are expected to be
        // left out.
        fun index(code: String, hasDetail: Int) = IndexData(name = "N-$code", longName = "L-$code", hasDetail = hasDetail, code = code)
        val data = IndexJsonData(
            local = IndexMarketData("Hong Kong", listOf(index("HSIS.CEI", 1), index("HSIS.HSI", 1), index("HSIS.HSCI", 0))),
            china = IndexMarketData("China", listOf(index("CSI.000300", 1), index("SZSE.399001", 1), index("CSI.000905", 0))),
        )
        // The pickers read the shared IndexJson value, so the test writes one response into it,
        // with the same data in all three slots.
        IndexJson.indexJsonResponseData.value = IndexJsonResponseData(data, data, data)

        // Static mode: the two fixed HSI indices, in their own order, named from the list.
        val static = SearchStaticIndexViewModel(context)
        // Static mode gives HSIS.HSI before HSIS.CEI, though the data lists CEI first, and names
        // each by its short name.
        assertEquals(
            listOf(SearchStaticIndexViewModel.SearchStaticIndexData("N-HSIS.HSI", "HSIS.HSI"), SearchStaticIndexViewModel.SearchStaticIndexData("N-HSIS.CEI", "HSIS.CEI")),
            static.staticList.value,
        )
        // listName is the local market's name.
        assertEquals("Hong Kong", static.listName.value)

        // Chart mode: local indices with details, and only the CSI ones of China.
        val chart = SearchChartIndexViewModel(context)
        // Local indices come in data order and drop HSIS.HSCI, whose hasDetail is 0.
        assertEquals(listOf("HSIS.CEI", "HSIS.HSI"), chart.localList.value.map { it.code })
        // China keeps only CSI.000300. SZSE.399001 has details but is not a CSI code, and
        // CSI.000905 has none. Chart entries carry the long name.
        assertEquals(listOf(SearchChartIndexViewModel.SearchChartIndexData("L-CSI.000300", "CSI.000300")), chart.chinaList.value)
        // Cleared so later tests do not pick up this test's index data.
        IndexJson.indexJsonResponseData.value = null
    }
}
