package com.talrotia.app.utrade.feature.quote

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import com.talrotia.app.utrade.AppHost
import com.talrotia.app.utrade.delayedTicksSince
import java.text.DecimalFormat
import kotlin.math.abs
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.market.MarketData

/** The quote page's jobs (jobs.md section 4), from the app's start: log in, tap a stock on home, use the page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class QuoteJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun quote(user: String = "demo", stock: String = "Tencent"): AppHost {
        AppHost.stubs
        val host = AppHost(compose).launch()
        host.type(user, "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        host.tap(stock)
        return host
    }

    private fun AppHost.screen() = texts().joinToString("\n")

    /** Taps the clickable node (an icon with no label) that [pick] chooses among all of them by place. */
    private fun AppHost.tapIcon(pick: (List<androidx.compose.ui.geometry.Rect>) -> Int) {
        val nodes = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        nodes[pick(nodes.fetchSemanticsNodes().map { it.boundsInRoot })].performClick()
        settle()
    }

    private fun AppHost.quotaLeft() = texts().firstNotNullOfOrNull { Regex("""quotes left: (\d+)""").find(it) }
        ?.groupValues?.get(1)?.toInt() ?: error(screen())

    @Test
    fun hkQuoteShowsHeaderBidAskAndOverview() {
        val host = quote()
        listOf("00700", "Bid", "Ask", "HKD", "Overview", "Price data", "Prev close", "Lot size").forEach {
            assertTrue(host.screen(), host.isShown(it))
        }
    }

    @Test
    fun brokerQueueWithoutStreamingRightOffersTheUpgradeLink() {
        val host = quote()
        host.tap("Broker queue")
        assertTrue(host.screen(), host.isShown("(Broker queue)"))
        host.tap("Log in to see more")
        assertFalse(host.screen(), host.isShown("Capital flow"))
    }

    @Test
    fun brokerQueueStreamsForTheStreamAccount() {
        val host = quote("stream", "00700")
        host.tap("Broker queue")
        assertFalse(host.screen(), host.isShown("Log in to see more"))
    }

    @Test
    fun capitalFlowShowsTodayTransactionChartAndTurnoverHistory() {
        val since = MarketData.tickAt(System.currentTimeMillis())
        val host = quote()
        host.tap("Capital flow")
        assertTrue(host.screen(), host.isShown("VWAP") && host.isShown("Net buy sell") && host.isShown("XXL") && !host.isShown("- -"))
        host.tap("Chart")
        // A row for each price traded today, with its turnover auto-matched and not: in the stub's first minutes one or two prices only.
        val prices = delayedTicksSince(since).minOf { tick -> MarketData.get().minuteBars("00700", tick, 1).map { it.close }.distinct().size }
        assertTrue(host.screen(), host.texts().count { Regex("""\d{1,3}(,\d{3})+""").matches(it) } >= 2 * minOf(prices, 3))
        host.tap("Turnover")
        assertTrue(host.screen(), host.isShown("Vs previous day") && host.texts().any { Regex("""\d\d/\d\d/\d{4}""").matches(it) })
    }

    @Test
    fun newsTabListsTheStockNews() {
        val host = quote()
        host.tap("About")
        host.tap("News")
        assertTrue(host.screen(), host.isShown("Related news") && host.isShown("騰訊"))
    }

    @Test
    fun buyOpensPlaceOrderForTheStock() {
        val host = quote()
        host.tap("Buy")
        assertTrue(host.screen(), host.isShown("Place order") && host.isShown("Order price") && host.isShown("00700"))
    }

    @Test
    fun rtssQuoteShowsTheQuotaLeftAndAPullRefreshTakesOne() {
        val host = quote("rtss")
        // The bid and ask sizes: the heads of the queues the snapshot sends.
        assertTrue(host.screen(), host.texts().count { Regex("""x \d.*""").matches(it) } == 2 && !host.isShown("x -"))
        val left = host.quotaLeft()
        host.swipe("Prev close") { swipeDown(startY = centerY, endY = centerY + 800f) }
        assertEquals(host.screen(), left - 1, host.quotaLeft())
    }

    @Test
    fun disclosureOfInterestLoadsTheStocksPage() {
        val host = quote()
        host.scrollTo("Disclosure interest")
        host.tap("Disclosure interest")
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        val url = shadowOf(web(host.activity.window.decorView)!!).lastLoadedUrl
        assertTrue(url, url.contains("700"))
    }

    @Test
    fun warrantCbbcTabListsTheUnderlyingsWarrantsAndFilters() {
        val host = quote()
        host.scrollTo("Warrant CBBC")
        host.tap("Warrant CBBC")
        assertTrue(host.screen(), host.waitUntil { host.isShown("TC#TENCT@EC") && host.isShown("TC#TENCT@EP") })
        host.tap("Type")
        host.tap("Put")
        host.tap("Confirm")
        assertTrue(host.screen(), host.waitUntil { !host.isShown("TC#TENCT@EC") && host.isShown("TC#TENCT@EP") })
    }

    @Test
    fun searchFromTheQuoteOpensUsAndAShareQuotes() {
        val host = quote()
        host.tapIcon { b -> b.indices.filter { b[it].top < b.minOf { r -> r.top } + 20f }.maxBy { b[it].left } }
        host.type("AAPL", "Stock code or name")
        host.tap("US")
        host.tap("Apple Inc")
        assertTrue(host.screen(), host.isShown("AAPL") && host.isShown("USD"))
    }

    @Test
    fun fullChartOpensFromTheOverview() {
        val host = quote()
        host.tap("full chart")
        assertFalse(host.screen(), host.isShown("Lot size"))
    }

    /**
     * The streaming quote's name and prices, then its Broker queue tab: each side's queue at the best price lists the
     * brokers of its orders, named from the stubs' broker list.
     */
    @Test
    fun streamingQuoteShowsNameAndPrices() {
        val host = quote("stream", "00700")
        assertTrue(host.screen(), host.isShown("Tencent") && !host.isShown("--"))
        host.tap("Broker queue")
        val names = MarketData.get().brokers().map { it.nameEn }
        val queue = Regex("""[\d,.]+ \((\d+)\)""")
        val texts = host.texts()
        val sizes = texts.mapNotNull { queue.matchEntire(it)?.groupValues?.get(1)?.toInt() }
        // The rows under the bid and ask queues' headers, side by side, down to the bottom bar.
        val rows = texts.drop(texts.indexOfLast { queue.matches(it) } + 1).takeWhile { it != "Buy" }
        assertTrue(host.screen(), sizes.size == 2 && sizes.all { it > 0 } && rows.isNotEmpty() && rows.all { it in names })
    }

    /** The A-share tab offers the typed code alone (no name); its row (tapped by place: the field holds the same text) opens the quote. */
    @Test
    fun aShareRowFromTheSearchOpensTheQuote() {
        val host = quote()
        host.tapIcon { b -> b.indices.filter { b[it].top < b.minOf { r -> r.top } + 20f }.maxBy { b[it].left } }
        host.type("600519", "Stock code or name")
        host.tap("A-share")
        host.tapIcon { b -> b.indices.filter { b[it].top > b.maxOf { r -> r.top } - 20f }.minBy { b[it].left } }
        assertTrue(host.screen(), host.isShown("Kweichow Moutai") && host.isShown("A-share bid volume"))
    }

    /** The streaming account's overview fills every price row, the queue sizes and the 52-week range. */
    @Test
    fun streamingOverviewFillsThePriceRows() {
        val host = quote("stream", "00700")
        val texts = host.texts()
        listOf("Open", "Volume", "Lot size", "Prev close").forEach { assertNotEquals(host.screen(), "-", texts[texts.indexOf(it) + 1]) }
        assertTrue(host.screen(), !host.isShown("x -") && texts[texts.indexOf("52 week high low") - 1] != "Todays range")
    }

    /** The streaming account's US quote, opened from the home watchlist (which lets its own quotes go): its price rows fill and stay live. */
    @Test
    fun streamingUsOverviewFillsThePriceRows() {
        val host = quote("stream", "US")
        host.tap("Apple Inc")
        host.scrollTo("Exchange")
        val texts = host.texts()
        assertTrue(host.screen(), host.isShown("NASDAQ") && "-" !in texts.subList(texts.indexOf("Open"), texts.indexOf("Exchange") + 2))
    }

    /** Logged out and in again as the streaming account, in one process: the new session's quote streams as the first did. */
    @Test
    fun streamingQuoteStreamsAgainAfterLoggingOutAndIn() {
        val host = quote("stream", "00700")
        assertFalse(host.screen(), host.isShown("--"))
        host.back()
        host.tap("Menu")
        host.tap("Logout")
        host.tap("Confirm")
        host.type("stream", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        host.tap("00700")
        assertTrue(host.screen(), host.isShown("Tencent") && !host.isShown("--"))
    }

    private fun AppHost.scrollOverview() = swipe("Price data") { swipeUp(startY = centerY, endY = centerY - 1200f) }

    @Test
    fun overviewShowsTheAdrAndTheOtherCounter() {
        val host = quote(stock = "Alibaba")
        host.scrollOverview()
        assertTrue(host.screen(), host.isShown("ADR close") && host.isShown("89988"))
    }

    @Test
    fun warrantOverviewShowsItsUnderlying() {
        val host = quote()
        host.scrollTo("Warrant CBBC")
        host.tap("Warrant CBBC")
        host.tap("TC#TENCT@EC2612A")
        host.scrollOverview()
        assertTrue(host.screen(), host.isShown("00700") && host.isShown("Tencent"))
    }

    /** The overview's Key statistics, expanded: HSBC's dividend per share and, from the US watchlist, Apple's EPS and exchange (the stub's data). */
    @Test
    fun keyStatisticsShowTheStocksFigures() {
        val host = quote(stock = "HSBC Holdings")
        fun AppHost.after(label: String) = texts().let { it[it.indexOf(label) + 1] }
        host.scrollTo("Key statistics")
        host.tap("Key statistics")
        host.scrollTo("Dividend per share")
        assertEquals(host.screen(), "4.850", host.after("Dividend per share"))
        host.back()
        host.tap("US")
        host.tap("Apple Inc")
        host.scrollTo("Exchange")
        assertEquals(host.screen(), "NASDAQ", host.after("Exchange"))
        host.scrollTo("EPS current")
        assertEquals(host.screen(), "6.43", host.after("EPS current"))
    }

    /** A price as the overview shows it. */
    private fun price(v: Double) = DecimalFormat("#,##0.000").format(v)

    /** The overview's VCM rows: the stub's cooling-off periods of the stock so far today (its delayed quote is 15 minutes old), each with its band. */
    @Test
    fun overviewShowsTheVcmCoolingOffPeriods() {
        val since = MarketData.tickAt(System.currentTimeMillis())
        val host = quote()
        val seen = host.texts() + host.apply { swipe("Prev close") { swipeUp(centerY, centerY - 600f, 1000) } }.texts()
        fun clock(tick: Int) = "%02d:%02d:00".format((tick + 480) / 60 % 24, (tick + 480) % 60)
        // The periods of a minute from the start to now: one may start while the quote loads.
        val shown = delayedTicksSince(since).map { MarketData.get().vcm("00700", it) }.any { periods ->
            periods.isNotEmpty() == seen.contains("Limit price") && periods.all { v ->
                listOf("${clock(v.start)} - ${clock(v.end)}", price(v.ref), "${price(v.lower)} - ${price(v.upper)}").all(seen::contains)
            }
        }
        assertTrue(seen.joinToString("\n"), shown)
    }

    /** The overview's pre-opening (09:00-09:30 HK) and closing auction (16:00-16:10 HK) blocks, the stub's clock set into each: the values at the content time the header shows. */
    @Test
    fun overviewShowsThePreOpeningAndClosingAuctions() {
        val market = MarketData.get()
        val s = market.find("00700")!!
        fun step(v: Double) = price(MarketData.round(v, s.tickSize))
        fun clockAt(hkTick: Int) = AppHost.stubs.quoteseShift(MarketData.tickAt(System.currentTimeMillis()) - 15 - hkTick)
        fun AppHost.tick() = Regex("""\d\d/\d\d/\d{4} (\d\d):(\d\d)""").find(screen())?.groupValues?.let { (it[1].toInt() * 60 + it[2].toInt() + 960) % 1440 } ?: error(screen())
        fun AppHost.check(ref: Double, vararg rows: String) {
            val imbalance = market.price(s, tick()).let { if (it > ref) "B" else if (it < ref) "S" else "N" }
            (listOf("Ref. price", price(ref), "Imbalance $imbalance") + rows).forEach { assertTrue(it + "\n" + screen(), texts().contains(it)) }
        }
        val previous = clockAt(78)
        try {
            val host = quote()
            val at0915 = market.quote("00700", 75)
            host.check(s.prevClose, "Buy", "${step(s.prevClose * 0.85)} - ${price(at0915.ask)}", "Sell", "${price(at0915.bid)} - ${step(s.prevClose * 1.15)}")
            clockAt(483)
            host.swipe("Prev close") { swipeDown(startY = centerY, endY = centerY + 800f) }
            val ref = market.price(s, 479)
            host.check(ref, "CAS limit price", "${step(ref * 0.95)} - ${step(ref * 1.05)}")
        } finally {
            AppHost.stubs.quoteseShift(previous)
        }
    }

    /** The overview's LabCI company score, then the LabCI frames each load their page for the stock. */
    @Test
    fun companyScoreAndLabCiFramesLoadTheStocksPages() {
        val host = quote()
        host.scrollOverview()
        assertTrue(host.screen(), host.isShown("Overall score") && host.isShown("Risk"))
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        listOf("About" to "code=700", "Financials" to "financials?", "Comparison" to "comparison?", "Analyst rating" to "analyst-rating?").forEach { (tab, page) ->
            host.scrollTo(tab)
            host.tap(tab)
            val url = shadowOf(web(host.activity.window.decorView)!!).lastLoadedUrl
            assertTrue(url, url.contains(page) && url.contains("700"))
        }
    }
}

/**
 * The add-to-watchlist job, whose toasts are built in a composition coroutine. Composition coroutines here resume on the
 * main thread at settle(), as on a phone (the rule's default resumes them on the thread that answered).
 */
@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class QuoteWatchlistJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private fun AppHost.tapIcon(pick: (List<androidx.compose.ui.geometry.Rect>) -> Int) {
        val nodes = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        nodes[pick(nodes.fetchSemanticsNodes().map { it.boundsInRoot })].performClick()
        settle()
    }

    /** The quote's add-to-watchlist button (left of Buy) adds the stock; a second tap finds it there already. */
    @Test
    fun addToWatchlistFromTheQuoteThenAgainSaysItIsThere() {
        AppHost.stubs
        val host = AppHost(compose).launch()
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        host.tap("Tencent")
        host.tapIcon { b -> b.indices.filter { b[it].top < b.minOf { r -> r.top } + 20f }.maxBy { b[it].left } }
        host.type("388", "Stock code or name")
        host.tap("HKEX")
        val buy = compose.onAllNodes(hasText("Buy"), true).fetchSemanticsNodes().last().boundsInRoot.center.y
        val add = { host.tapIcon { b -> b.indices.filter { abs(b[it].center.y - buy) < 10f }.minBy { b[it].left } } }
        add()
        assertEquals(host.texts().joinToString("\n"), "Added to HK watchlist.", ShadowToast.getTextOfLatestToast())
        add()
        assertEquals(host.texts().joinToString("\n"), "Already in HK watchlist.", ShadowToast.getTextOfLatestToast())
    }
}
