package com.talrotia.app.utrade.feature.news

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.core.view.children
import com.talrotia.app.utrade.AppHost
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The news jobs (jobs.md §11) from the app's start: log in, footer "Market", the HK home's news list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class NewsJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

    /** The article's web view, in the news dialog. */
    private fun article() = ShadowDialog.getLatestDialog().window!!.decorView.webView()!!

    /** The page the app last handed the article's web view. */
    private fun html() = shadowOf(article()).lastLoadDataWithBaseURL.data

    /** Logs in, opens the Market's HK home (or [tab]) and the article of the [headline] in its news list. */
    private fun openArticle(tab: String? = null, headline: String = "騰訊季度收入受遊戲及雲業務帶動上升"): AppHost {
        AppHost.stubs
        val host = AppHost(compose).launch()
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        host.tap("Market")
        tab?.let(host::tap)
        compose.onAllNodes(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))[0]
            .let { list -> runCatching { list.performScrollToNode(hasText(headline, substring = true)) } }
        host.settle()
        compose.onAllNodes(hasText(headline, substring = true)).let { found ->
            check(found.fetchSemanticsNodes().isNotEmpty()) { host.texts().joinToString("\n") }
            found[0].performClick()
        }
        host.settle()
        return host
    }

    @Test
    fun marketNewsOpensTheArticleAndStepsToTheNext() {
        val host = openArticle()
        assertTrue(html(), html().contains("騰訊公布季度收入上升"))
        host.tap(SR.strings.news_next_btn.getString(host.app))
        assertTrue(html(), html().contains("本港金融股上升"))
    }

    /** The SH/SZ/HK home's news list (pseudocategory _Z4_) holds the HK and A-share news. */
    @Test
    fun shSzHkMarketNewsOpensAnAShareArticle() {
        openArticle("SH/SZ/HK", "貴州茅台維持派息計劃")
        assertTrue(html(), html().contains("貴州茅台表示派息計劃不變"))
    }

    @Test
    fun articleLinksOpenTheBrowserAndStockCodesThePlaceOrderScreen() {
        val host = openArticle()
        val bridge = shadowOf(article()).getJavascriptInterface("talrotia") as ArticleJavascriptInterface
        while (shadowOf(host.app).nextStartedActivity != null) Unit
        bridge.clickedOnLink("javascript:alert(1)") // not http(s): nothing opens
        bridge.clickedOnLink("https://example.com/a")
        assertEquals("https://example.com/a", shadowOf(host.app).nextStartedActivity.dataString)
        bridge.clickedOnStockSpinClicked("００００５")
        host.settle()
        assertFalse(host.texts().joinToString("\n"), host.isShown(SR.strings.news_next_btn.getString(host.app)))
        assertTrue(host.texts().joinToString("\n"), host.isShown("00005"))
    }

    @Test
    fun headerBellListsPastNoticesAndOpensOne() {
        AppHost.stubs
        val host = AppHost(compose).launch()
        host.tap("Home")
        // The header's icons, left to right: the logo, the bell, search.
        val icons = compose.onAllNodes(hasClickAction() and !hasText("", substring = true))
        icons.fetchSemanticsNodes().withIndex().sortedWith(compareBy({ it.value.boundsInRoot.top }, { it.value.boundsInRoot.left }))[1]
            .let { icons[it.index].performClick() }
        host.settle()
        host.tap("New IPO financing rates")
        assertTrue(host.texts().joinToString("\n"), host.isShown("Close sheet"))
    }

    /** No tap leads to the notification centre: its deep link is the app's way in. */
    @Test
    fun notificationCentreDeepLinkListsNoticesInItsFirstTab() {
        AppHost.stubs
        val host = AppHost(compose).launch(data = Uri.parse(UtradeNavTarget.NotificationCentre.Main.ImportantNotice.deepLinkUri))
        val screen = host.texts().joinToString("\n")
        assertTrue(screen, host.isShown("New IPO financing rates") && host.isShown("Market News"))
        assertFalse(screen, host.isShown("Price Alert")) // logged out: no price alerts
        host.tap("Market News")
        assertFalse(host.texts().joinToString("\n"), host.isShown("New IPO financing rates"))
    }
}
