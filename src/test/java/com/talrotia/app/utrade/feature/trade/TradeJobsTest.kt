package com.talrotia.app.utrade.feature.trade

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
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

    private fun assertShown(text: String) = assertTrue(host.texts().joinToString("\n"), host.isShown(text))

    @Test
    fun cashOverviewShowsTheBalances() {
        trade("Cash overview")
        assertShown("HKD")
        assertShown("200,000.00")
        assertShown("CNY")
    }

    @Test
    fun portfolioListsHoldingsAndSellAllFillsTheOrderForm() {
        trade("Portfolio")
        assertShown("Tencent")
        assertShown("Apple Inc")
        compose.onAllNodes(hasText("Sell all"))[0].performClick()
        host.settle()
        assertShown("Order price")
        assertShown("[00700]")
        assertShown("[1,000]")
    }
}
