/*
 * Drives the app's trade screens from launch under Robolectric. Each test first calls trade(),
 * which logs in, opens the Trade area and picks a tab. The helpers sell(), buy() and retype()
 * build on trade() and find text fields by their order among editable nodes, so their indexes
 * depend on the form's layout. Checks read the host's visible texts and pass them, joined by
 * newlines, as the failure message, so a failing test prints what was on screen. A fresh host is
 * launched before each test.
 */
package com.talrotia.app.utrade.feature.trade

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.talrotia.app.utrade.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The trade jobs from the app's start, logged in as demo (or token, allowed US trading) against the gateway stub. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class TradeJobsTest {
    /**
     * An empty rule hosts no content of its own; the activity that AppHost launches supplies the
     * composition the finders search.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set in start() before each test; any use before that throws.
     */
    private lateinit var host: AppHost

    @Before
    fun start() {
        // The value is discarded: the property is read only for what evaluating it does, and the
        // read comes before launch().
        AppHost.stubs
        host = AppHost(compose).launch()
    }

    /**
     * Every user but "token" skips the one-time password step, so the default "demo" logs in with
     * username and password alone.
     */
    private fun trade(tab: String, user: String = "demo") {
        host.type(user, "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        if (user == "token") {
            // Its second step: the one-time password in the last field.
            compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }
                .performTextReplacement(AppHost.stubs.oneTimePassword(user))
            host.settle()
            host.tap("Log in")
        }
        // Tabs are chosen only after Trade is open, so [tab] must be a label inside the Trade
        // area.
        host.tap("Trade")
        host.tap(tab)
    }

    /**
     * On failure the message lists every text on screen, which shows what was there instead of
     * [text].
     */
    private fun assertShown(text: String) = assertTrue(host.texts().joinToString("\n"), host.isShown(text))

    @Test
    fun cashOverviewShowsTheBalances() {
        trade("Cash overview")
        assertShown("HKD")
        assertShown("200,000.00")
        assertShown("CNY")
    }

    /** Replaces the text of the field now showing [old] with [value] and presses the keyboard's Next, as a user retyping it. */
    private fun retype(old: String, value: String) {
        // Takes the first editable field whose text contains [old] as a substring. A short [old]
        // such as "." matches any field showing a decimal point, so the first such field wins.
        compose.onAllNodes(hasSetTextAction() and hasText(old, substring = true))[0].performTextReplacement(value)
        // onNode needs exactly one focused editable field, so the replaced field must be the one
        // holding focus; no match or two matches fail here.
        compose.onNode(isFocused() and hasSetTextAction()).performImeAction()
        host.settle()
    }

    /** Sells holding [row] of the portfolio from the form its "Sell all" fills, at [price] and on [condition] when given. */
    private fun sell(row: Int, price: String? = null, condition: String? = null) {
        trade("Portfolio")
        // [row] counts the "Sell all" buttons in on-screen order, so 0 is the first listed
        // holding.
        compose.onAllNodes(hasText("Sell all"))[row].performClick()
        host.settle()
        // Passing "." targets the first field that shows a decimal point, which here is the price
        // that "Sell all" filled in.
        price?.let { retype(".", it) }
        // A condition is set by opening the "Now" choice and then picking [condition] from it;
        // without one, the form keeps "Now".
        condition?.let {
            host.tap("Now")
            host.tap(it)
        }
        host.tap("Sell")
        host.tap("Submit")
    }

    @Test
    fun portfolioListsHoldingsAndSellAllFillsTheOrderForm() {
        trade("Portfolio")
        assertShown("Tencent")
        assertShown("Apple Inc")
        // The first row's "Sell all" fills the form with that holding's code (00700) and its whole
        // quantity (1,000).
        compose.onAllNodes(hasText("Sell all"))[0].performClick()
        host.settle()
        assertShown("Order price")
        assertShown("[00700]")
        assertShown("[1,000]")
    }

    @Test
    fun aSellBelowTheMarketIsFilledAndInTradeHistory() {
        // The second holding at price 1 is below the market, so the order fills at once and shows
        // in trade history rather than staying open.
        sell(1, price = "1")
        assertShown("Order submitted")
        host.tap("Confirm")
        host.tap("Trade history")
        assertShown("HSBC Holdings")
    }

    @Test
    fun aHeldOrderIsListedReleasedModifiedCancelledAndDetailed() {
        // The Hold condition keeps the order open at 990, which is what gives it a Release button
        // in the order book.
        sell(0, price = "990", condition = "Hold")
        host.tap("Confirm")
        host.tap("Order book")
        assertShown("990")
        host.tap("Release")
        host.tap("Confirm")
        // Release takes two Confirm taps before the list shows the released order.
        host.tap("Confirm")
        // Once the order is released, no row offers Release any more.
        assertFalse(host.texts().joinToString("\n"), host.isShown("Release"))
        host.tap("Modify")
        retype("990", "970")
        host.tap("Submit")
        assertShown("Order modified")
        host.tap("Confirm")
        assertShown("970")
        host.tap("Cancel")
        host.tap("Confirm")
        host.tap("Confirm")
        // With the only order cancelled, no row offers Modify.
        assertFalse(host.texts().joinToString("\n"), host.isShown("Modify"))
        // "0/1,000" is the row's filled-over-ordered quantity; tapping it opens the detail, which
        // must show the modified price 970.
        host.tap("0/1,000")
        assertShown("Remark")
        assertShown("970")
    }

    /** On the place-order form: picks [market], types [query] in the stock code, picks [pick] from the suggestions, enters price and quantity, and buys. */
    private fun buy(market: String, query: String, pick: String, price: String, quantity: String) {
        // The market is chosen first, so the stock code search is made in that market.
        host.tap(market)
        // Fields 0, 1 and 2 are stock code, price and quantity in form order. Any editable field
        // placed before them would shift all three indexes.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(query)
        // Settles so that the suggestions for [query] are on screen before [pick] is tapped.
        host.settle()
        host.tap(pick)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(price)
        compose.onAllNodes(hasSetTextAction())[2].performTextInput(quantity)
        host.settle()
        host.tap("Buy")
    }

    /**
     * Expects [value] as the text right after [label]. If [label] is missing, indexOf gives -1 and
     * index 0 is read, so the check compares against the first text on screen.
     */
    private fun assertRow(label: String, value: String) =
        host.texts().let { assertEquals(it.joinToString("\n"), value, it[it.indexOf(label) + 1]) }

    @Test
    fun usAndAShareOrdersAreConfirmedSubmittedAndListedNewestFirstUnderTheirMarket() {
        // The US order is 2 Microsoft at 500; the A-share order below is 100 of 601318 at 30.
        trade("Place order")
        buy("Market US", "Micro", "Microsoft Corp", "500", "2")
        assertRow("Exchange", "US")
        assertRow("Order type", "Limit order")
        assertRow("Buy sell", "BUY")
        assertRow("Stock code", "MSFT")
        host.tap("Submit")
        assertShown("Order submitted")
        host.tap("Confirm")
        // Below the market, so it stays open (and is cancelled at the end).
        buy("Market A-share", "601318", "601318", "30", "100")
        assertRow("Stock name", "Ping An Insurance")
        host.tap("Submit")
        host.tap("Confirm")
        host.tap("Order book")
        val all = host.texts()
        // Newest first means Ping An comes before Microsoft. If Ping An is missing, its -1 is out
        // of range; if Microsoft is missing, the range is empty. Either way the check fails.
        assertTrue(all.joinToString("\n"), all.indexOf("Ping An Insurance") in 0 until all.indexOf("Microsoft Corp"))
        host.tap("HK stocks")
        // The HK tab lists neither order, so orders are split by market.
        assertFalse(host.texts().joinToString("\n"), host.isShown("Ping An") || host.isShown("Microsoft"))
        host.tap("A-shares")
        assertShown("Ping An Insurance")
        assertFalse(host.texts().joinToString("\n"), host.isShown("Microsoft"))
        host.tap("Cancel")
        host.tap("Confirm")
        host.tap("Confirm")
        // After the A-share order is cancelled, no order on the A-share tab offers Modify.
        assertFalse(host.texts().joinToString("\n"), host.isShown("Modify"))
    }

    @Test
    fun theUsTabListsUsOrdersOnlyForAnAccountAllowedUsTrading() {
        // The "token" user is allowed US trading, so its US tab lists orders instead of the
        // promotion.
        trade("Place order", user = "token")
        buy("Market US", "Micro", "Microsoft Corp", "500", "2")
        host.tap("Submit")
        host.tap("Confirm")
        host.tap("Order book")
        host.tap("US stocks")
        assertShown("Microsoft Corp")
        host.tap("HK stocks")
        assertFalse(host.texts().joinToString("\n"), host.isShown("Microsoft"))
    }

    @Test
    fun theUsTabPromotesUsTradingToAnAccountNotAllowedIt() {
        // "demo" is not allowed US trading, so its US tab shows the "Contact us" promotion instead
        // of orders.
        trade("Order book")
        host.tap("US stocks")
        assertShown("Contact us")
    }

    @Test
    fun portfolioTabsFilterByMarketAndTheFirstHoldingOpensExpandedUntilTapped() {
        // Tencent is an HK holding, so the A-share filter hides it. The first A-share holding
        // opens expanded and shows its reference cost of 1,650.00.
        trade("Portfolio")
        host.tap("A-shares")
        assertFalse(host.texts().joinToString("\n"), host.isShown("Tencent"))
        assertShown("Reference cost")
        assertShown("1,650.00")
        // Tapping the expanded holding's name collapses it, which hides its "Reference cost" row.
        host.tap("Kweichow Moutai")
        assertFalse(host.texts().joinToString("\n"), host.isShown("Reference cost"))
    }
}
