package com.talrotia.app.utrade.feature.screener

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.talrotia.app.utrade.AppHost
import com.talrotia.app.utrade.shared.resource.SR
import kotlin.concurrent.thread
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The stock screener (jobs.md section 13) from the app's start: log in, search, Screener. Robolectric's WebView runs
 * no script, so the test calls the bridge the app registers for the page ("App") as the page's script would, on
 * another thread, and checks what the app does: the name dialog, the stored strategies, the page's notices, the watchlist.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class StockScreenerJobsTest {
    /**
     * As on a phone, what the screen launches runs on the UI thread, not on the thread that called or resumed it
     * (the rule's default dispatcher is unconfined: a Toast after a store write would be shown from the store's thread).
     */
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private lateinit var host: AppHost

    private fun webView(view: View = host.activity.window.decorView): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** Logs in, opens the search from the header's right-most icon, then its Screener button; gives the page's bridge. */
    private fun screener(): StockScreenerJavascriptInterface {
        AppHost.stubs
        host = AppHost(compose).launch()
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        val nodes = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        val found = nodes.fetchSemanticsNodes().withIndex().toList()
        val top = found.minOf { it.value.boundsInRoot.top }
        nodes[found.filter { it.value.boundsInRoot.top < top + 20f }.maxBy { it.value.boundsInRoot.left }.index].performClick()
        host.settle()
        host.tap(SR.strings.search_screener.getString(host.app))
        return shadowOf(webView()).getJavascriptInterface("App") as StockScreenerJavascriptInterface
    }

    /** The page's script calls the bridge on the WebView's own thread, not the main one. */
    private fun page(call: () -> Unit) {
        thread { call() }.join()
        host.settle()
    }

    /** Names the strategy in the app's dialog. */
    private fun name(value: String) {
        compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().lastIndex] }.performTextReplacement(value)
        host.tap(SR.strings.action_confirm.getString(host.app))
    }

    private fun lastNotice() = shadowOf(webView()).lastEvaluatedJavascript

    @Test
    fun pageSavesRenamesAndDeletesStrategiesAndAddsItsResultsToTheHkWatchlist() {
        val app = screener()
        page { app.addOrUpdateStInfo("", """{"pe":10}""") }
        name("Value")
        assertEquals("""[{"strategy_name":"Value","strategy_info":"{\"pe\":10}"}]""", app.getStrategyList())
        assertEquals("""notice({"opr":"saveNotice","strategy_name":"Value"})""", lastNotice())

        page { app.renameStrategy("Value") }
        name("Cheap")
        page { app.addOrUpdateStInfo("Cheap", """{"pe":8}""") }
        assertEquals("""[{"strategy_name":"Cheap","strategy_info":"{\"pe\":8}"}]""", app.getStrategyList())

        page { app.deleteStrategy("Cheap") }
        assertEquals("[]", app.getStrategyList())
        assertEquals("""notice({"opr":"deleteNotice"})""", lastNotice())

        page { app.addToWatchList("00001,abc") }
        page { app.back() }
        assertTrue(host.texts().joinToString("\n"), host.isShown("CKH Holdings"))
    }
}
