package com.talrotia.app.utrade.feature.quote

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.talrotia.app.utrade.AppHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
        host.tap("Before login remind")
        assertFalse(host.screen(), host.isShown("Capital flow"))
    }

    @Test
    fun brokerQueueStreamsForTheStreamAccount() {
        val host = quote("stream", "00700")
        host.tap("Broker queue")
        assertFalse(host.screen(), host.isShown("Before login remind"))
    }

    @Test
    fun capitalFlowShowsTodayTransactionChartAndTurnoverHistory() {
        val host = quote()
        host.tap("Capital flow")
        assertTrue(host.screen(), host.isShown("VWAP") && host.isShown("Net buy sell"))
        host.tap("Chart")
        assertTrue(host.screen(), host.texts().count { Regex("""\d{1,3}(,\d{3})+""").matches(it) } > 4)
        host.tap("Turnover")
        assertTrue(host.screen(), host.isShown("Vs previous day") && host.texts().any { Regex("""\d\d/\d\d/\d{4}""").matches(it) })
    }

    @Test
    fun newsTabListsTheStockNews() {
        val host = quote()
        host.tap("About")
        host.tap("News")
        assertTrue(host.screen(), host.isShown("News related news") && host.isShown("騰訊"))
    }

    @Test
    fun buyOpensPlaceOrderForTheStock() {
        val host = quote()
        host.tap("Buy")
        assertTrue(host.screen(), host.isShown("Place order") && host.isShown("Order price") && host.isShown("00700"))
    }
}
