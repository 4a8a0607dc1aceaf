package com.talrotia.app.utrade.feature.home

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.talrotia.app.utrade.AppHost
import com.talrotia.app.utrade.shared.resource.SR
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.market.MarketData

/** Section 2's home jobs from the app's start against the stubs. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class HomeJobsTest {
    // Composition coroutines (rememberCoroutineScope) resume on the main thread, as on a phone: the
    // rule's default dispatcher resumes them on the thread that answered (a toast there then fails).
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private lateinit var host: AppHost

    @Before
    fun start() {
        AppHost.stubs
        host = AppHost(compose).launch()
    }

    private fun screen() = host.texts().joinToString("\n")

    private fun logIn(user: String = "demo") {
        host.type(user, "Username")
        host.type("Passw0rd", "Password")
        host.tap(SR.strings.login_button_login.getString(host.app))
    }

    /**
     * Taps the [n]th unlabelled button (an icon) from [text] on: on its row to its right, or else
     * the ones below it, nearest first.
     */
    private fun tapIcon(text: String, n: Int = 0, below: Boolean = false) {
        val anchor = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().last().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction())
        val found = buttons.fetchSemanticsNodes().withIndex().filter { (_, node) ->
            val b = node.boundsInRoot
            SemanticsProperties.Text !in node.config && !b.isEmpty &&
                if (below) b.top >= anchor.bottom else b.center.y in anchor.top..anchor.bottom && b.left >= anchor.right
        }.sortedBy { (_, node) -> if (below) node.boundsInRoot.top else node.boundsInRoot.left }
        buttons[found[n].index].performClick()
        host.settle()
    }

    /** The [n]th text after [text]: a watchlist row reads name, nominal, % change, code, low-high, change. */
    private fun after(text: String, n: Int = 1) = host.texts().let { it[it.indexOf(text) + n] }

    private fun typeInLastField(value: String) {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[fields.fetchSemanticsNodes().lastIndex].performTextInput(value)
        host.settle()
    }

    @Test
    fun loggedOutHomeShowsTheIndexTickerAndLeadsToLogIn() {
        host.tap("Home")
        assertTrue(screen(), host.isShown("DJX"))
        // The ticker turns to the next index every three seconds of the wall clock: the S&P 500 and the VIX have values too.
        val values = mutableMapOf<String, String>()
        val end = System.currentTimeMillis() + 40_000
        while (values.size < 2 && System.currentTimeMillis() < end) {
            host.texts().zipWithNext().forEach { (name, value) -> if (name in listOf("SPX", "VIX") && value != "--") values[name] = value }
            Thread.sleep(500)
            host.settle()
        }
        assertEquals(values.toString(), setOf("SPX", "VIX"), values.keys)
        host.tap(SR.strings.home_before_login_remind.getString(host.app))
        assertTrue(screen(), host.isShown("Username"))
    }

    @Test
    fun quickLinkOpensTheStockScreener() {
        logIn()
        tapIcon(SR.strings.home_quick_links.getString(host.app), below = true)
        host.tap(SR.strings.home_quick_links_stock_screener.getString(host.app))
        assertTrue(screen(), host.isShown("Real-time snapshot"))
        assertFalse(host.isShown("Portfolio value"))
    }

    @Test
    fun editHkWatchlistAddsAStockAndRefusesADuplicate() {
        logIn()
        tapIcon("US", 1)
        host.tap(SR.strings.home_watchlist_add_new_stock.getString(host.app) + " (5/50)")
        typeInLastField("00700")
        host.tap("Tencent")
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Already in"))
        host.tap(SR.strings.home_watchlist_add_new_stock.getString(host.app) + " (5/50)")
        typeInLastField("00001")
        host.tap("CKH Holdings")
        assertTrue(screen(), host.isShown("CKH Holdings"))
        host.tap(SR.strings.popup_menu_default_button_close.getString(host.app))
        assertTrue(screen(), host.isShown("Portfolio value"))
        assertTrue(screen(), host.isShown("CKH Holdings"))
    }

    @Test
    fun footerSwitchesMainSections() {
        logIn()
        host.tap("Market")
        assertTrue(screen(), host.isShown("Hang Seng Index"))
        host.tap("Research")
        assertTrue(screen(), host.isShown("Video"))
        host.tap("Home")
        assertTrue(screen(), host.isShown("Portfolio value"))
    }

    @Test
    fun portfolioBalanceShowsTheAccountsValueAndCashOverview() {
        logIn()
        val amount = Regex("[\\d,]+\\.\\d{2}")
        assertTrue(screen(), host.waitUntil { after("Portfolio value").matches(amount) }) // unmasked at first
        tapIcon("HKD") // the eye: masks the amounts
        assertFalse(screen(), after("Portfolio value").matches(amount))
        tapIcon("HKD") // and unmasks them
        tapIcon("HKD", below = true) // the arrow: shows the other rows
        assertTrue(screen(), host.isShown(SR.strings.home_portfolio_balance_cash_balance.getString(host.app)))
        assertTrue(screen(), host.isShown("1,996,000.00"))
        tapIcon(SR.strings.home_portfolio_balance_cash_balance.getString(host.app), 1) // after the info icon: the cash overview
        assertTrue(screen(), host.isShown("\$100,000.00"))
    }

    @Test
    fun iqPortfolioIsPickedFromTheHkTabAndOpensItsEditor() {
        logIn("stream")
        // The HK watchlist's streamed rows (they come after the log-in's screen settles) fill % change and change too.
        repeat(10) { if (!host.isShown("Tencent")) host.settle() }
        assertTrue(screen(), after("Tencent", 2).matches(Regex("[+-]?\\d+\\.\\d+%")) && after("Tencent", 5).matches(Regex("[+-]?\\d+\\.\\d+")))
        tapIcon(SR.strings.home_watchlist_hk.getString(host.app))
        host.tap(SR.strings.home_iq_portfolio_hk.getString(host.app) + " 1")
        assertTrue(screen(), host.isShown(SR.strings.home_iq_portfolio_hk.getString(host.app) + " 1"))
        tapIcon("US", 2) // after the US list's arrow and the grid toggle: edit
        val add = SR.strings.home_watchlist_add_new_stock.getString(host.app)
        assertTrue(screen(), host.isShown("$add (0/50)"))
        // Add: a stock picked in search, with its shares (the first of the sheet's three fields).
        host.tap("$add (0/50)")
        host.type("1", "Stock code or name")
        host.tap("CKH Holdings")
        fun shares() = compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 3] }
        shares().performTextInput("1,000")
        repeat(2) { host.tap(SR.strings.watchlist_portfolio_button_add.getString(host.app)) } // the first tap commits the field
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("HK portfolio 1"))
        assertTrue(screen(), host.isShown("$add (1/50)") && host.isShown("CKH Holdings") && host.isShown("1,000"))
        // Update: the row opens the sheet to change its shares.
        host.tap("CKH Holdings")
        shares().performTextReplacement("2500")
        repeat(2) { host.tap(SR.strings.watchlist_portfolio_button_change.getString(host.app)) }
        assertTrue(screen(), host.isShown("2,500") && !host.isShown("1,000"))
        // A new log-in reads the portfolio from the IQ server again: the holding as changed.
        host.tap(SR.strings.popup_menu_default_button_close.getString(host.app))
        host.tap("Menu")
        host.tap("Logout")
        if (host.isShown(SR.strings.action_confirm.getString(host.app))) host.tap(SR.strings.action_confirm.getString(host.app))
        logIn("stream")
        tapIcon(SR.strings.home_watchlist_hk.getString(host.app))
        host.tap(SR.strings.home_iq_portfolio_hk.getString(host.app) + " 1")
        assertTrue(screen(), host.isShown("CKH Holdings") && host.isShown("2,500") && host.isShown("Total Value"))
        // The plain US watchlist has no summary: the portfolio's goes with it, streaming updates or not.
        tapIcon("US")
        host.tap(SR.strings.home_watchlist_us.getString(host.app))
        repeat(10) { if (!host.isShown("Microsoft Corp")) host.settle() }
        assertTrue(screen(), host.isShown("Microsoft Corp") && !host.isShown("Total Value"))
        host.tap(SR.strings.home_iq_portfolio_hk.getString(host.app) + " 1")
        // Delete: the row's bin, the first icon below the editor's title.
        tapIcon("US", 2)
        tapIcon(SR.strings.home_iq_portfolio_hk.getString(host.app) + " 1", below = true)
        assertTrue(screen(), host.isShown("$add (0/50)") && !host.isShown("CKH Holdings"))
        host.tap(SR.strings.popup_menu_default_button_close.getString(host.app))
        assertFalse(screen(), host.isShown("CKH Holdings"))
    }

    @Test
    fun watchlistsShowEachMarketsStocksAndARowOpensItsQuote() {
        logIn()
        assertTrue(screen(), host.isShown("Link REIT") && host.isShown("00823"))
        // the stub's event (HSBC's ex-date) and suspension (CCB) show as chips on their rows; while the
        // stub's clock has HSBC in a VCM cooling-off at the content time (HK) that the list shows, that chip shows alone
        val rows = host.texts()
        val tick = Regex("""\d\d/\d\d/\d{4} (\d\d):(\d\d)""").find(screen())!!.groupValues.let { (it[1].toInt() * 60 + it[2].toInt() + 960) % 1440 }
        val chip = if (MarketData.get().vcm("00005", tick).any { tick < it.end }) "VCM" else "Ex date"
        assertTrue(screen(), chip in rows.subList(rows.indexOf("HSBC Holdings"), rows.indexOf("CCB")) && "Suspended" in rows.subList(rows.indexOf("CCB"), rows.indexOf("Link REIT")))
        host.tap(SR.strings.home_watchlist_ashare.getString(host.app)) // A-shares: after log-in only
        assertTrue(screen(), host.isShown("Kweichow Moutai") && host.isShown("601318") && after("Kweichow Moutai").matches(Regex("[\\d,]+\\.\\d+")))
        host.tap(SR.strings.home_watchlist_us.getString(host.app))
        assertTrue(screen(), host.isShown("Microsoft Corp") && !host.isShown("Link REIT"))
        host.tap("Tesla Inc")
        assertFalse(screen(), host.isShown("Portfolio value"))
        assertTrue(screen(), host.isShown("TSLA"))
    }

    @Test
    fun tradePortfolioHoldingsSortByQuantityThenName() {
        logIn()
        host.tap(SR.strings.home_portfolio_title.getString(host.app)) // the holdings tab
        fun order() = host.texts().let { t -> listOf("00700", "00005", "AAPL", "600519").sortedBy { t.indexOf(it) } }
        assertEquals(listOf("00700", "00005", "AAPL", "600519"), order())
        val quantity = SR.strings.home_portfolio_quantity.getString(host.app)
        host.tap(quantity)
        assertEquals(listOf("00005", "00700", "600519", "AAPL"), order())
        host.tap(quantity)
        assertEquals(listOf("AAPL", "600519", "00700", "00005"), order())
        host.tap(quantity) // a third tap drops the sorting
        assertEquals(listOf("00700", "00005", "AAPL", "600519"), order())
        host.tap(SR.strings.home_portfolio_name.getString(host.app)) // Tencent, Kweichow Moutai, HSBC Holdings, Apple Inc
        assertEquals(listOf("00700", "600519", "00005", "AAPL"), order())
    }

    @Test
    fun searchResultStarAddsTheStockToTheHomeWatchlist() {
        logIn()
        // The header's search icon: the right-most button of the top row.
        val nodes = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        val found = nodes.fetchSemanticsNodes().withIndex().toList()
        val top = found.minOf { it.value.boundsInRoot.top }
        nodes[found.filter { it.value.boundsInRoot.top < top + 20f }.maxBy { it.value.boundsInRoot.left }.index].performClick()
        host.settle()
        host.type("1", "Stock code or name")
        tapIcon("CKH Holdings") // the row's star: the HK tab's watchlist
        host.back()
        assertTrue(screen(), host.isShown("Portfolio value") && host.isShown("CKH Holdings"))
    }
}
