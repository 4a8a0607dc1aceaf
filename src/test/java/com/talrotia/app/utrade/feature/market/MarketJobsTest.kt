package com.talrotia.app.utrade.feature.market

import android.net.Uri
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import com.talrotia.app.utrade.AppHost
import com.talrotia.app.utrade.delayedTicksSince
import com.talrotia.app.utrade.feature.market.industry.MarketUsIndustryTab
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.market.MarketData

/** The Market section's jobs, from the app's start: log in, the footer's Market, then the screen's own taps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class MarketJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var host: AppHost

    private fun logIn(user: String = "demo") {
        AppHost.stubs
        host = AppHost(compose).launch()
        host.type(user, "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
    }

    private fun market(user: String = "demo") {
        logIn(user)
        host.tap("Market")
    }

    /** Scrolls the screen's list until [text] shows, as a finger swiping up would. */
    private fun scrollTo(text: String) {
        val lists = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        compose.onAllNodes(lists).fetchSemanticsNodes().indices.firstOrNull { i ->
            runCatching { compose.onAllNodes(lists)[i].performScrollToNode(hasText(text)) }.isSuccess
        }
        host.settle()
    }

    /** Opens the section titled [title] with the arrow button under it, once [next] (the section after it) shows. */
    private fun expand(title: String, next: String = title) {
        scrollTo(next)
        val top = compose.onAllNodes(hasText(title), useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot.bottom
        val arrows = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        arrows[arrows.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top >= top }].performClick()
        host.settle()
    }

    /** Logs in and taps the Home quick link [link]. */
    private fun quickLink(link: String) {
        logIn()
        expand("Quick links")
        host.tap(link)
    }

    /**
     * Scrolls the home list item by item until [text] shows, then taps the "More" [pick] chooses by the text's place. Only the
     * list's scroll-to-index action: after performScrollToNode's animated scroll-by, that tap left material3 1.3.1's
     * pull-to-refresh throwing on every frame (a library fault), so the new screen never updated.
     */
    private fun moreBy(text: String, pick: (List<Rect>, Rect) -> Int) {
        scrollByItems(text)
        val at = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().map { it.boundsInRoot }.first { !it.isEmpty }
        val mores = compose.onAllNodes(hasText("More"), useUnmergedTree = true)
        mores[pick(mores.fetchSemanticsNodes().map { it.boundsInRoot }, at)].performClick()
        host.settle()
    }

    /** Scrolls the home list item by item (see [moreBy]) until [text] shows. */
    private fun scrollByItems(text: String) {
        val list = compose.onAllNodes(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))[0]
        // Shown, not only composed: a block's rows below the list's edge are there with empty (clipped) bounds.
        for (i in 0 until 40) {
            if (host.isShown(text)) break
            list.performScrollToIndex(i)
            host.settle()
        }
    }

    /** Taps the [index]-th "More" link of the screen, top to bottom. */
    private fun more(index: Int) {
        compose.onAllNodes(hasText("More"), useUnmergedTree = true)[index].performClick()
        host.settle()
    }

    /** Whether [name]'s row shows its nominal, the text after the name (a ranking row reads name, nominal, % change, rank, code …). */
    private fun showsNominal(name: String) = host.texts().let { it.indexOf(name) >= 0 && it[it.indexOf(name) + 1].matches(Regex("[\\d,]+\\.\\d+")) }

    private fun shows(vararg texts: String) {
        val screen = host.texts().joinToString("\n")
        texts.forEach { assertTrue("no \"$it\" in:\n$screen", host.isShown(it)) }
    }

    @Test
    fun hkHomeShowsIndicesAndTheIpoStrip() {
        val since = MarketData.tickAt(System.currentTimeMillis())
        market()
        shows("Hang Seng Index", "Hang Seng China Enterprises Index", "Stock ranking")
        assertTrue(host.texts().joinToString("\n"), host.texts().any { it.matches(Regex("\\d{5}")) }) // a ranked stock's code
        scrollTo("02501 Harbour Cloud Technology")
        shows("02501 Harbour Cloud Technology")
        expand("Market analysis", next = "Overview")
        shows("Bull bear ratio")
        // The stub's HK stocks and funds rising, unchanged and falling, each count with its label; a count of 0 draws no
        // segment, so no label: at some minutes none rises, at others none falls.
        val counts = host.texts().mapNotNull { Regex("(Advancers|No change|Decliners) (\\d+)").matchEntire(it)?.destructured?.let { (label, count) -> label to count.toInt() } }.toMap()
        val data = MarketData.get()
        val analyses = delayedTicksSince(since).map { tick ->
            data.market("HK").filter { it.type == "STK" || it.type == "ETF" }.groupingBy {
                data.quote(it.code, tick).change.let { change -> if (change > 0) "Advancers" else if (change < 0) "Decliners" else "No change" }
            }.eachCount()
        }
        assertTrue(host.texts().joinToString("\n"), counts in analyses)
    }

    @Test
    fun hkRankingMoreOpensTop20() {
        market()
        more(1)
        shows("Top 20", "Nominal", "% change", "Top gainers")
        assertTrue(host.texts().joinToString("\n"), host.texts().any { it.matches(Regex("[\\d,]+\\.\\d{3}")) }) // a nominal price
        // Top turnover ranks every stock (no filter): more rows than the home's five.
        host.tap("Top gainers %")
        host.tap("Top turnover")
        assertTrue(host.texts().joinToString("\n"), host.texts().count { it.matches(Regex("\\d{5}")) } > 5)
    }

    @Test
    fun lipTabListsLeveragedAndInverseProductsByCategory() {
        quickLink("ETF")
        host.scrollTo("L&I products")
        host.tap("L&I products")
        assertTrue(host.texts().joinToString("\n"), host.isShown("HSI Daily Leveraged (2x)") && host.isShown("HSI Daily Inverse (-1x)"))
        assertFalse(host.isShown("Tencent"))
        host.tap("Inverse")
        assertTrue(host.texts().joinToString("\n"), host.isShown("HSI Daily Inverse (-1x)"))
        assertFalse(host.isShown("HSI Daily Leveraged (2x)"))
    }

    @Test
    fun sectorReitTabListsReits() {
        quickLink("ETF")
        host.scrollTo("REIT")
        host.tap("REIT")
        shows("Link REIT", "00823", "Fortune REIT")
    }

    @Test
    fun sectorHotTabGroupsStocksByConcept() {
        quickLink("ETF")
        host.scrollTo("Hot")
        host.tap("Hot")
        shows("Banks", "HSBC Holdings", "Insurance", "AIA")
    }

    @Test
    fun stockConnectHomeShowsIndexAndDailyQuota() {
        market()
        host.tap("SH/SZ/HK")
        shows("CSI 300 Index", "Net buy turnover", "Southbound net turnover")
    }

    @Test
    fun usHomeShowsTheRanking() {
        market()
        host.tap("US")
        shows("Top gainers %")
        val tickers = setOf("NVDA", "KO", "MSFT", "AAPL", "BABA", "JPM", "HSBC", "TSLA", "SPY")
        assertTrue(host.texts().joinToString("\n"), host.texts().count { it in tickers } == 5)
        scrollTo("Market news")
        val overview = host.texts().let { it.subList(it.indexOf("Overview"), it.indexOf("Market news")) }
        assertTrue(overview.joinToString("\n"), overview.any { it in setOf("Apple Inc", "Microsoft Corp", "NVIDIA Corp", "Tesla Inc", "Coca-Cola Co", "JPMorgan Chase") })
    }

    /**
     * The streaming account's A-share and US rankings: the codes come from the streaming server's sorts (SH and SZ on the
     * HK session's Stock Connect flags, US under request 6), the rows from its quotes. One stream log-in only.
     */
    @Test
    fun streamingAShareAndUsRankingsShowTheirStocks() {
        market("stream")
        host.tap("SH/SZ/HK")
        // Each check holds at one reading: a new order of a ranking refills its rows.
        val sh = (1..10).any { showsNominal("Kweichow Moutai").also { if (!it) host.settle() } }
        assertTrue(host.texts().joinToString("\n"), sh)
        scrollByItems("Wuliangye Yibin") // SZ "000858": its quotes keep the code's zeros
        val sz = (1..10).any { showsNominal("Wuliangye Yibin").also { if (!it) host.settle() } }
        assertTrue(host.texts().joinToString("\n"), sz)
        host.tap("US")
        val tickers = setOf("NVDA", "KO", "MSFT", "AAPL", "BABA", "JPM", "HSBC", "TSLA", "SPY")
        val ranking = { host.texts().let { it.subList(it.indexOf("Stock ranking"), it.indexOf("Overview")) } }
        // Five rows, each with its code and its nominal before its % change.
        val us = (1..10).any {
            val rows = ranking()
            (rows.count { it in tickers } == 5 && rows.zipWithNext().count { (a, b) -> a.matches(Regex("[\\d,]+\\.\\d+")) && b.matches(Regex("[+-]?\\d+\\.\\d+%")) } == 5)
                .also { if (!it) host.settle() }
        }
        assertTrue(ranking().joinToString("\n"), us)
    }

    @Test
    fun usIndustryOverviewMoreListsIndustries() {
        market()
        host.tap("US")
        host.tap("More") // the last one: the industry overview's
        shows("Rising industries", "Semiconductors", "Banks")
    }

    @Test
    fun usIndustryRowOpensItsDetail() {
        market()
        host.tap("US")
        host.tap("More")
        host.tap("Semiconductors")
        shows("NVIDIA Corp")
    }

    /** The US industry page's "tab" argument names a US tab, whose pages are the US industries'. */
    @Test
    fun usIndustryTabKeyNamesAUsTab() {
        assertEquals(MarketUsIndustryTab.INDUSTRY_DOWN, MarketUsIndustryTab.fromKey("down"))
    }

    @Test
    fun sectorDtdcTabComparesBothCounters() {
        quickLink("ETF")
        host.tap("DTDC")
        shows("Premium", "00700", "80700")
        host.tap("DCM")
        shows("Premium", "09988", "89988")
        assertFalse(host.texts().joinToString("\n"), host.isShown("No related information"))
    }

    @Test
    fun globalShowsForexAndCommodities() {
        market()
        host.tap("Global")
        shows("USD/HKD", "EUR/USD", "Global commodities")
        host.tap("HK") // back to the first tab
        shows("Hang Seng Index")
        assertFalse(host.texts().joinToString("\n"), host.isShown("USD/HKD"))
    }

    /**
     * The "Markets today" header's own More, shown beside its title and quotation badge: a badge too wide leaves it no
     * width (seen where texts have their real widths, Robolectric's native graphics; legacy graphics measure a char a pixel).
     */
    @Test
    fun hkIndicesMoreListsLocalAndChinaIndices() {
        market()
        moreBy("Markets today") { mores, title -> mores.indexOfFirst { !it.isEmpty && it.top < title.bottom && it.bottom > title.top } }
        shows("Local index", "Hang Seng Index")
        host.tap("China index")
        shows("CSI 300 Index")
    }

    @Test
    fun hkIndexRowOpensItsConstituents() {
        market()
        host.tap("Hang Seng Index")
        shows("Blue chips", "Tencent", "HSBC Holdings")
        val codes = { host.texts().filter { it.matches(Regex("\\d{5}")) } }
        host.tap("Code") // sorts by code, from the highest; again, from the lowest
        val down = codes()
        host.tap("Code")
        assertTrue(down.joinToString(), down.size > 2 && down == down.sortedDescending())
        val up = codes()
        assertTrue(up.joinToString(), up == up.sorted() && up.first() < down.first())
    }

    @Test
    fun homeIntervalRankingShowsIntervalGainers() {
        quickLink("Interval ranking")
        shows("Minute 5 gain/loss")
        // Every ranked row, the last one too (the stubs rank 17 HK securities): the reply's last line is their count.
        scrollTo("17")
        assertTrue(host.texts().joinToString("\n"), "17" in host.texts())
    }

    @Test
    fun stockConnectRankingMoreOpensATop20() {
        market()
        host.tap("SH/SZ/HK")
        more(1)
        shows("Kweichow Moutai")
        assertTrue(host.texts().joinToString("\n"), showsNominal("Kweichow Moutai"))
        host.tap("SZ")
        assertTrue(host.texts().joinToString("\n"), showsNominal("Wuliangye Yibin"))
        host.back() // the home's rows, updated again
        assertTrue(host.texts().joinToString("\n"), showsNominal("Kweichow Moutai"))
    }

    @Test
    fun usRankingMoreOpensUsTop20() {
        market()
        host.tap("US")
        more(0)
        shows("NASDAQ")
        assertTrue(host.texts().joinToString("\n"), host.texts().any { it in setOf("NVDA", "KO", "MSFT", "AAPL", "JPM", "TSLA") })
        assertTrue(host.texts().joinToString("\n"), showsNominal(listOf("Apple Inc", "Microsoft Corp", "NVIDIA Corp", "Tesla Inc").first(host::isShown)))
        host.tap("NYSE market") // no stub security trades there
        shows("No related information")
    }

    @Test
    fun homeAdrLinkListsAdrs() {
        quickLink("ADR")
        shows("Alibaba", "HSBC Holdings", "Premium")
    }

    /** The stubs' HK ETFs list under every category; the bar's arrow opens the categories, one narrows the list to its ETFs. */
    @Test
    fun homeEtfLinkListsEtfsByCategory() {
        quickLink("ETF")
        shows("02800", "Tracker Fund", "02840", "SPDR Gold Trust")
        val bar = compose.onAllNodes(hasText("Tracker Fund"), useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
        val taps = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        taps[taps.fetchSemanticsNodes().indexOfLast { it.boundsInRoot.top < bar.bottom && it.boundsInRoot.bottom > bar.top }].performClick()
        host.settle()
        host.tap("-- Commodity --")
        shows("02840")
        assertFalse(host.texts().joinToString("\n"), host.isShown("02800"))
    }

    @Test
    fun homeDividendLinkListsLatestDividends() {
        quickLink("Dividend")
        shows("HK stocks", "Ex date")
    }

    @Test
    fun dividendStockTabShowsTheSearchedStocksDividends() {
        quickLink("Dividend")
        host.tap("Dividends by stock")
        host.tap("00001")
        host.tap("Stock code or name")
        host.type("700")
        host.tap("Tencent")
        shows("Final dividend HKD 3.40")
    }

    /** A link to the dividend page's stock tab opens that tab, not the latest dividends. */
    @Test
    fun dividendStockLinkOpensTheStockTab() {
        AppHost.stubs
        host = AppHost(compose).launch(data = Uri.parse(UtradeNavTarget.Market.Dividend.Stock.deepLinkUri))
        shows("00001")
        assertFalse(host.texts().joinToString("\n"), host.isShown("HK stocks"))
    }

    /** The stubs' HK industries of two stocks: the list shows one, its detail both. */
    private val hkIndustries = mapOf("Banks" to arrayOf("HSBC Holdings", "CCB"), "Software" to arrayOf("Tencent", "Meituan"))

    /** Up lists the rising industries with their top gainer, down the falling ones with their top loser; a row opens its members. */
    private fun industriesUpDownAndADetail() {
        shows("Top gainer stock")
        val up = host.texts()
        host.tap("Falling industries")
        shows("Top loser stock")
        val changes = Regex("[+-]?\\d+\\.\\d+%")
        assertTrue(up.joinToString("\n"), up.filter(changes::matches).none { it.startsWith("-") })
        assertTrue(host.texts().joinToString("\n"), host.texts().filter(changes::matches).all { it.startsWith("-") })
        if (hkIndustries.keys.none(host::isShown)) host.tap("Rising industries")
        val industry = hkIndustries.keys.first(host::isShown)
        host.tap(industry)
        shows(*hkIndustries.getValue(industry))
    }

    private fun ipoTabs() {
        shows("02501 Harbour Cloud Technology")
        host.tap("Listed")
        shows("03690 Meituan", "7.2")
        host.tap("Upcoming")
        shows("Peak Tea Holdings")
    }

    @Test
    fun hkIndustryOverviewMoreRanksIndustriesUpAndDown() {
        market()
        moreBy("Overview") { mores, title -> mores.indexOfFirst { it.bottom > title.top } }
        industriesUpDownAndADetail()
    }

    @Test
    fun hkIpoBlockMoreListsListingListedAndUpcoming() {
        market()
        moreBy("02501 Harbour Cloud Technology") { mores, row -> mores.indexOfLast { it.top < row.top } }
        ipoTabs()
    }
}
