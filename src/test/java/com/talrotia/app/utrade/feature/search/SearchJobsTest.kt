/*
 * Drives the search screen end to end through AppHost. Most tests launch the app, log in as demo
 * and open search from the header, then type, tap and read the shown texts. Assertions pass the
 * whole screen's text as their message, so a failure shows what was on screen. The screener test
 * reads each WebView's last loaded URL through Robolectric's shadow, and the underlying-picker
 * test enters by deep link without logging in.
 */
package com.talrotia.app.utrade.feature.search

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.talrotia.app.utrade.AppHost
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Search (jobs.md section 6) from the app's start: log in, tap the header's search icon, search against the stubs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class SearchJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun start(): AppHost {
        AppHost.stubs
        val host = AppHost(compose).launch()
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        // also returns the host after opening search, so every test begins on the search screen.
        return host.also { openSearch(it) }
    }

    /** The header's search icon: the right-most clickable node of the top row. */
    private fun openSearch(host: AppHost) {
        // useUnmergedTree keeps each icon as its own clickable node, not folded into a merged
        // parent.
        val nodes = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        val found = nodes.fetchSemanticsNodes().withIndex().toList()
        // Nodes whose top lies within 20 px of the highest clickable node form the top row, and
        // the one with the largest left edge is the right-most. For example, tops 10, 12 and 400
        // with lefts 0, 340 and 50 pick the node at left 340.
        val top = found.minOf { it.value.boundsInRoot.top }
        nodes[found.filter { it.value.boundsInRoot.top < top + 20f }.maxBy { it.value.boundsInRoot.left }.index].performClick()
        host.settle()
    }

    /**
     * Joins every shown text, one per line, for assertion messages.
     */
    private fun AppHost.screen() = texts().joinToString("\n")

    private fun AppHost.text(res: dev.icerock.moko.resources.StringResource) = res.getString(app)

    @Test
    fun searchByCodeListsTheStockAndOpensItsQuote() {
        val host = start()
        // A three-digit query must list the stock under its five-digit code 00700.
        host.type("700", "Stock code or name")
        assertTrue(host.screen(), host.isShown("00700") && host.isShown("Tencent"))
        host.tap("Tencent")
        // Bid together with the code marks the stock's quote page as open.
        assertTrue(host.screen(), host.isShown("Bid") && host.isShown("00700"))
    }

    @Test
    fun searchByNameListsTheStockAndTheAShareTabTakesCodesOnly() {
        val host = start()
        host.type("Tencent", "Stock code or name")
        assertTrue(host.screen(), host.isShown("00700"))
        host.tap("A-share")
        // onNode expects exactly one editable field on this tab. edit settles the UI after each
        // replacement.
        fun edit(text: String) = compose.onNode(hasSetTextAction()).performTextReplacement(text).also { host.settle() }
        edit("600519")
        edit("Moutai")
        // The check runs after Moutai has been typed, and the list must still show [600519].
        assertTrue(host.screen(), host.texts().contains("[600519]"))
    }

    @Test
    fun searchHistoryKeepsTheQueryUntilCleared() {
        val host = start()
        host.type("700", "Stock code or name")
        host.tap("Tencent")
        // Going back and reopening search shows the default view, where the earlier query 700 must
        // now be listed instead of the no-history text.
        host.back()
        openSearch(host)
        assertFalse(host.screen(), host.isShown(host.text(SR.strings.search_no_search_history)))
        assertTrue(host.screen(), host.texts().contains("700"))
        host.tap(host.text(SR.strings.search_clear_search_history))
        // After clearing, the no-history text returns.
        assertTrue(host.screen(), host.isShown(host.text(SR.strings.search_no_search_history)))
    }

    @Test
    fun hotStocksListTheStubsLeadersAndOpenTheirQuote() {
        val host = start()
        // HK or US hot stocks, by the markets' hours; the first row is the stub's leader
        val texts = host.texts()
        // Which market's hot list shows depends on the time of day, so either header is accepted.
        // The text right after the header is taken as the first stock's name.
        val header = texts.indexOfFirst { it == host.text(SR.strings.search_hot_stock_hk) || it == host.text(SR.strings.search_hot_stock_us) }
        assertTrue(host.screen(), header >= 0)
        val name = texts[header + 1]
        host.tap(name)
        // The quote page must open for that same name.
        assertTrue(host.screen(), host.isShown("Bid") && host.isShown(name))
    }

    @Test
    fun screenerButtonOpensTheScreenerPage() {
        val host = start()
        host.tap(host.text(SR.strings.search_screener))
        // The screener page may sit in any WebView, so every WebView in the tree is checked for
        // its last loaded URL.
        val url = webViews(host.activity.window.decorView).map { shadowOf(it).lastLoadedUrl }
        // The URL must point at the broker index page and carry a token parameter. The URL list is
        // printed on failure.
        assertTrue(url.toString(), url.any { it.orEmpty().contains("/broker/index.html?") && it.orEmpty().contains("token=") })
    }

    /** The warrant/CBBC page's underlying box opens the search on its static indices; no tap reaches that page (its Home quick link does nothing), its deep link does. */
    @Test
    fun underlyingPickerListsTheStaticIndicesAndPicksOne() {
        AppHost.stubs
        // Enters the warrant/CBBC list straight from its deep link, with no login step.
        val host = AppHost(compose).launch(data = Uri.parse(UtradeNavTarget.Market.WarrantCbbc.Main.WarrCbbcList.deepLinkUri))
        // HSIS.HSI is the underlying box's shown value, and tapping it opens the index picker.
        host.tap("HSIS.HSI")
        assertTrue(host.screen(), host.isShown("Hang Seng Index") && host.texts().contains("CEI"))
        host.tap("Hang Seng China Enterprises Index")
        // After a pick, the page shows the chosen index's code and full name.
        assertTrue(host.screen(), host.isShown("HSIS.CEI") && host.isShown("Hang Seng China Enterprises Index"))
    }

    /**
     * Depth-first walk of the view tree that collects every WebView, not just the first one.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
