package com.talrotia.app.utrade.feature.market

import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.talrotia.app.utrade.AppHost
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Market section's turnover analysis, warrant/CBBC and top 20 tabs. No tap of the app leads to
 * the turnover analysis or warrant/CBBC screens (their Home quick links are off), so those tests
 * open them by their deep links, as a link from outside the app does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class MarketTurnoverJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var host: AppHost

    private fun start(link: String? = null) {
        AppHost.stubs
        host = AppHost(compose).launch(data = link?.let(Uri::parse))
    }

    /** Logs in and opens the Market footer tab. */
    private fun market() {
        start()
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        host.tap("Market")
    }

    private fun shows(vararg texts: String) {
        val screen = host.texts().joinToString("\n")
        texts.forEach { assertTrue("no \"$it\" in:\n$screen", host.isShown(it)) }
    }

    /** Taps the [index]-th "More" link of the screen, top to bottom. */
    private fun more(index: Int) {
        compose.onAllNodes(hasText("More"), useUnmergedTree = true)[index].performClick()
        host.settle()
    }

    /** The listed codes (HK five digits, US tickers) are all among [allowed]. */
    private fun listsOnly(allowed: Set<String>, codes: Regex) {
        val listed = host.texts().filter { it.matches(codes) }
        assertTrue(host.texts().joinToString("\n"), listed.all { it in allowed })
    }

    @Test
    fun capitalFlowSplitsTodaysMarketTurnoverByOrderSize() {
        start(UtradeNavTarget.Market.TurnoverAnalysis.Main.TurnoverShortSell.deepLinkUri)
        host.tap("Capital flow")
        shows("XXL", "48 : 52", "Vs previous day", "5 day avg") // the stub has 48% of each order size's auction turnover bought
        assertFalse(host.texts().joinToString("\n"), host.isShown("- -")) // the boxes hold the market's past days, summed from its stocks
    }

    @Test
    fun turnoverListsTodayAndPastDaysWithWarrantAndCbbcShares() {
        start(UtradeNavTarget.Market.TurnoverAnalysis.Main.Turnover.deepLinkUri)
        shows("Market trading", "Warrants trading", "CBBC trading")
        val dates = host.texts().filter { it.matches(Regex("""\d\d/\d\d/\d{4}""")) }
        assertTrue(dates.joinToString(), dates.size > 5 && dates.toSet().size == dates.size)
        assertFalse(host.texts().joinToString("\n"), host.isShown("--")) // each day has its warrant and CBBC turnover
    }

    @Test
    fun warrantCbbcListShowsTheIndexWarrants() {
        start(UtradeNavTarget.Market.WarrantCbbc.Main.WarrCbbcList.deepLinkUri)
        shows("Hang Seng Index", "26001", "HS#HSI@EC2609A", "26002")
        assertFalse(host.isShown("16001")) // a warrant on Tencent
    }

    @Test
    fun cbbcOutTabSplitsOutstandingBullsAndBears() {
        start(UtradeNavTarget.Market.WarrantCbbc.Main.WarrCbbcList.deepLinkUri)
        host.tap("CBBC out")
        shows("Previous close", "52.2% (24.8K)", "47.8% (22.7K)")
        assertTrue(host.texts().joinToString("\n"), host.texts().any { it.matches(Regex("""\d\d/\d\d/20\d\d""")) }) // the last trade day, not 1970
    }

    @Test
    fun hkTop20CbbcAndWarrantTabsRankTheirOwnKind() {
        market()
        more(1)
        host.tap("CBBC")
        host.tap("Top gainers %")
        host.tap("Top turnover") // every CBBC trades, so all rank
        listsOnly(setOf("55001", "55002", "55003", "55004", "56001", "56002"), Regex("""\d{5}"""))
        assertTrue(host.texts().joinToString("\n"), host.texts().count { it.matches(Regex("""5[56]00\d""")) } >= 4)
        host.tap("Warrant")
        listsOnly(setOf("16001", "16002", "26001", "26002"), Regex("""\d{5}"""))
    }

    @Test
    fun usTop20ExchangeTabsRankThatExchangesStocks() {
        market()
        host.tap("US")
        more(0)
        host.tap("NYSE")
        val tickers = Regex("[A-Z]{2,4}")
        val tabs = setOf("NYSE", "ARCA")
        listsOnly(tabs + setOf("KO", "JPM", "BABA", "HSBC"), tickers)
        shows("JPM", "BABA")
        host.tap("NASDAQ")
        listsOnly(tabs + setOf("AAPL", "MSFT", "NVDA", "TSLA"), tickers)
        shows("AAPL", "TSLA")
    }
}
