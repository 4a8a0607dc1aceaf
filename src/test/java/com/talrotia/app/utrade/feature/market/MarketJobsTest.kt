package com.talrotia.app.utrade.feature.market

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.talrotia.app.utrade.AppHost
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Market section's jobs, from the app's start: log in, the footer's Market, then the screen's own taps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class MarketJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var host: AppHost

    private fun market() {
        AppHost.stubs
        host = AppHost(compose).launch()
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        host.tap("Market")
    }

    /** Taps the [index]-th "More" link of the screen, top to bottom. */
    private fun more(index: Int) {
        compose.onAllNodes(hasText("More"), useUnmergedTree = true)[index].performClick()
        host.settle()
    }

    private fun shows(vararg texts: String) {
        val screen = host.texts().joinToString("\n")
        texts.forEach { assertTrue("no \"$it\" in:\n$screen", host.isShown(it)) }
    }

    @Test
    fun hkHomeShowsIndicesAndTheIpoStrip() {
        market()
        shows("Hang Seng Index", "Hang Seng China Enterprises Index", "Stock ranking", "02501 Harbour Cloud Technology")
    }

    @Test
    fun hkRankingMoreOpensTop20() {
        market()
        more(1)
        shows("Top 20", "Nominal", "% change")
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
    }

    @Test
    fun usIndustryOverviewMoreListsIndustries() {
        market()
        host.tap("US")
        host.tap("More") // the last one: the industry overview's
        shows("Industry industry up", "Semiconductors", "Banks")
    }

    @Test
    fun globalShowsForexAndCommodities() {
        market()
        host.tap("Global")
        shows("USD/HKD", "EUR/USD", "Global commodities")
    }
}
