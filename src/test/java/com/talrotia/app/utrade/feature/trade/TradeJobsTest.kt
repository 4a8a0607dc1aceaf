package com.talrotia.app.utrade.feature.trade

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.talrotia.app.utrade.AppHost
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The trade jobs from the app's start, logged in as demo against the gateway stub. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class TradeJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var host: AppHost

    @Before
    fun start() {
        AppHost.stubs
        host = AppHost(compose).launch()
    }

    private fun trade(tab: String) {
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        host.tap("Trade")
        host.tap(tab)
    }

    /** Sells all of a holding from the portfolio (the form comes prefilled), on [condition]; ends in the order book. */
    private fun sellAllTencent(condition: String? = null) {
        trade("Portfolio")
        host.tap("Tencent")
        host.tap("Sell all")
        condition?.let { host.tap("Now"); host.tap(it) }
        host.tap("Sell")
        dump("confirmation")
        host.tap("Submit")
        assertShown("Message reference number")
        host.tap("Confirm")
        host.tap("Order book")
    }

    private fun dump(tag: String) = println("=== $tag\n" + host.texts().joinToString("\n"))

    private fun assertShown(text: String) = assertTrue(host.texts().joinToString("\n"), host.isShown(text))

    @Test
    fun portfolioListsTheHoldings() {
        trade("Portfolio")
        assertShown("Tencent")
        assertShown("00700")
    }

    @Test
    fun soldHoldingFillsIntoTheOrderBookAndHistory() {
        sellAllTencent()
        dump("orderbook")
        assertShown("Tencent")
        assertShown("Fully executed")
        host.tap("Trade history")
        assertShown("Tencent")
    }

    @Test
    fun heldOrderIsReleased() {
        sellAllTencent("Hold")
        host.tap("Release")
        host.tap("Confirm")
        assertShown("Release title success")
    }

    @Test
    fun orderIsModified() {
        sellAllTencent("Hold")
        host.tap("Modify")
        dump("modify")
        host.tap("Submit")
        assertShown("Modify title success")
    }

    @Test
    fun orderIsCancelled() {
        sellAllTencent("Hold")
        host.tap("Cancel")
        host.tap("Confirm")
        assertShown("Cancel title success")
        host.tap("Confirm")
        assertShown("Cancelled")
    }

    @Test
    fun cashOverviewShowsTheBalances() {
        trade("Cash overview")
        dump("cash")
        assertShown("HKD")
    }
}
