/*
 * Launches the app and opens its web-backed pages from the menu or the research tabs. It then
 * inspects every WebView in the activity's view tree through Robolectric shadows: lastLoadedUrl
 * for pages loaded by URL, and lastLoadDataWithBaseURL for inline HTML. One test calls a WebView's
 * client directly with a hand-made request to check that a report link opens outside that view.
 * The disclaimer test reaches its page through a deep link in the launch intent and does not log
 * in.
 */
package com.talrotia.app.utrade.feature.web

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.talrotia.app.utrade.AppHost
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.UtradeURL.FromUtrade.Research
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The in-app web pages (jobs.md section 13) from the app's start. Robolectric's WebView renders
 * nothing, so the test checks the page the app asks it to load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class WebJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Depth-first in child order. The WebView branch comes before ViewGroup (a WebView is also a
     * ViewGroup), so a WebView's own children are never searched.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun menuPromotionLoadsThePageWithTheAccount() {
        AppHost.stubs
        val host = AppHost(compose).launch()
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        // Labels are read from the string resources, so taps follow the text the app shows.
        host.tap(SR.strings.topleveldest_menu.getString(host.app))
        host.tap(SR.strings.menu_promotion.getString(host.app))
        val urls = webViews(host.activity.window.decorView).map { shadowOf(it).lastLoadedUrl }
        // orEmpty covers a WebView that has loaded nothing, whose last loaded URL is null.
        assertTrue(urls.toString(), urls.any { it.orEmpty().contains("/Mobile/Promotions&Cid=") })
    }


    /**
     * One entry per WebView, null for a view that has loaded no URL.
     */
    private fun urls(host: AppHost) = webViews(host.activity.window.decorView).map { shadowOf(it).lastLoadedUrl }

    private fun logIn(host: AppHost) {
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
    }

    @Test
    fun researchTabsLoadTheirReportPagesAndAReportLinkOpensTheExternalPage() {
        AppHost.stubs
        val host = AppHost(compose).launch()
        logIn(host)
        host.tap(SR.strings.topleveldest_research.getString(host.app))
        // List equality checks two things: exactly one WebView exists, and it loaded the HK and
        // A-share page.
        assertEquals(listOf(Research.HkAndAShare.getURL(host.app, true)), urls(host))
        // Each tab must replace the single view's page instead of adding a second WebView.
        for ((tab, page) in listOf<Pair<dev.icerock.moko.resources.StringResource, Research>>(SR.strings.research_us to Research.US, SR.strings.research_video to Research.Video, SR.strings.research_others to Research.Other)) {
            host.tap(tab.getString(host.app))
            assertEquals(listOf(page.getURL(host.app, true)), urls(host))
        }
        // The report page's link: the app keeps it from the web view and opens it in its external page.
        val view = webViews(host.activity.window.decorView).single()
        // The link sits under the stubbed mcontent base URL, as a report page's link would.
        val link = AppHost.stubs.baseUrls().getValue("mcontent") + "report.html"
        // A main-frame GET with a gesture and no redirect, as a user's tap on a link produces.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client handled the URL itself instead of letting this view load it.
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request))
        host.settle()
        // After settling, some WebView, the external page, has loaded the same link.
        assertTrue(urls(host).toString(), link in urls(host))
    }

    @Test
    fun menuContactUsShowsTheContactPage() {
        AppHost.stubs
        val host = AppHost(compose).launch()
        logIn(host)
        host.tap(SR.strings.topleveldest_menu.getString(host.app))
        host.tap(SR.strings.menu_contact_us.getString(host.app))
        // The contact page is loaded as inline data, not by URL, so its HTML is searched; a view
        // with no such load counts as empty.
        val pages = webViews(host.activity.window.decorView).map { shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() }
        assertTrue(pages.toString(), pages.any { "Customer service hotline" in it })
    }

    /** Only the unused DisclaimerItem navigates to the disclaimer: its deep link is the way in. */
    @Test
    fun disclaimerDeepLinkShowsTheTextUntilConfirmed() {
        AppHost.stubs
        // The deep link goes in the launch intent's data, so the app opens on the disclaimer
        // without logging in.
        val host = AppHost(compose).launch(data = Uri.parse(UtradeNavTarget.Disclaimer.deepLinkUri))
        val text = SR.strings.login_disclaimer_text.getString(host.app)
        assertTrue(host.texts().toString(), host.isShown(text))
        host.tap(SR.strings.action_confirm.getString(host.app))
        assertFalse(host.texts().toString(), host.isShown(text))
    }
}
