package com.talrotia.app.utrade.feature.eipo

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import com.talrotia.app.utrade.AppHost
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The IPO and e-IPO jobs, from the app's start: log in as demo, then Menu, E-IPO.
 * The stubs keep demo's applications for the class, so subscribing comes before the history (names keep the order).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class EipoJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var host: AppHost

    private fun logIn() {
        AppHost.stubs
        host = AppHost(compose).launch()
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
    }

    private fun eipo(tab: String) {
        logIn()
        host.tap("Menu")
        host.tap("E-IPO")
        host.tap("Subscription")
        host.tap(tab)
    }

    private fun shows(vararg texts: String) {
        val screen = host.texts().joinToString("\n")
        texts.forEach { assertTrue("no \"$it\" in:\n$screen", host.isShown(it)) }
    }

    /** The pages the screen's web views were asked to load (Robolectric's WebView renders nothing). */
    private fun loadedUrls(view: View = host.activity.window.decorView): List<String> = when (view) {
        is WebView -> listOfNotNull(shadowOf(view).lastLoadedUrl)
        is ViewGroup -> (0 until view.childCount).flatMap { loadedUrls(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun a_subscriptionListChecksSuitabilityThenSubscribes() {
        eipo("e-IPO subscription")
        shows("02501", "Harbour Cloud Technology", "HKD 12.500")
        host.tap("Apply")
        compose.onNode(isToggleable()).performClick()
        host.tap("Continue")
        shows("Stock code", "02501", "App amount", "HKD 6,313.03")
        host.tap("Select")
        host.tap("Maximum loan ratio (90.00%)") // the IPO's 90 % loan at 3.50 % a year: 7 days' (clientIntDay) interest on HKD 5,681.73
        shows("HKD 5,681.73", "3.50%", "HKD 3.81", "HKD 681.30") // deposit: amount - loan + HKD 50.00 fee
        host.tap("500")
        host.tap("1,000") // the loan, interest and deposit follow the quantity (HKD 12,626.06)
        shows("HKD 11,363.45", "HKD 7.63", "HKD 1,312.61")
        host.tap("1,000")
        host.tap("500")
        host.tap("Maximum loan ratio (90.00%)")
        host.tap("None")
        host.tap("Submit")
        host.tap("Confirm")
        shows("Submitted successfully")
    }

    @Test
    fun b_historyListsTheApplicationWithItsAmounts() {
        eipo("e-IPO history")
        shows("02501", "Harbour Cloud Technology", "Apply quantity", "500", "Deposit amount", "Apply amount", "HKD 6,313.03")
    }

    @Test
    fun c_menuIpoDetailsLoadsTheIposPage() {
        logIn()
        host.tap("Menu")
        host.tap("E-IPO")
        host.tap("IPO details")
        assertTrue(loadedUrls().toString(), loadedUrls().any { it.endsWith("/research/ipos") })
    }

    @Test
    fun d_marketIpoRowOpensItsListingDetails() {
        logIn()
        host.tap("Market")
        val lists = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        // Item by item with the scroll-to-index action only: after an animated scroll the tap left material3 1.3.1's
        // pull-to-refresh throwing on every frame (see MarketJobsTest.moreBy).
        for (i in 0 until 40) {
            if (host.isShown("02501 Harbour Cloud Technology")) break // shown: rows below the list's edge have empty bounds
            compose.onAllNodes(lists)[0].performScrollToIndex(i)
            host.settle()
        }
        host.tap("02501 Harbour Cloud Technology")
        shows("The above information is for reference only. Please refer to the prospectus.")
        assertTrue(loadedUrls().toString(), loadedUrls().any { it.endsWith("ipo.php?code=02501&lang=eng") })
    }
}
