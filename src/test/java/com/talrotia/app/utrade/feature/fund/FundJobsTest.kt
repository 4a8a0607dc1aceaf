package com.talrotia.app.utrade.feature.fund

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.talrotia.app.utrade.AppHost
import org.junit.Assert.assertFalse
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
 * The Fund section's jobs, from the app's start: log in as demo, then Menu, Fund transfer and its items.
 * The stubs keep demo's eDDA state for the class, so registering comes first (the names keep the order).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class FundJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var host: AppHost

    private fun fund(item: String) {
        AppHost.stubs
        host = AppHost(compose).launch()
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        host.tap("Menu")
        host.tap("Fund transfer")
        host.tap(item)
    }

    private fun shows(vararg texts: String) {
        val screen = host.texts().joinToString("\n")
        texts.forEach { assertTrue("no \"$it\" in:\n$screen", host.isShown(it)) }
    }

    /** Registers demo's first bank account by eDDA from the deposit hub: form (its identity types by their labels), confirm, result. */
    private fun register() {
        host.tap("EDDA")
        host.tap("I have read and confirm")
        host.tap("Please select an identity type")
        shows("HK ID card", "China resident ID card", "Mainland Travel Permit for HK and Macau residents")
        assertFalse(host.isShown("HongKongIdentityCard") || host.isShown("Identity type HK"))
        host.tap("HK ID card")
        host.type("A", "X")
        host.type("123456", "123456")
        host.type("3", "7")
        compose.onNode(isToggleable()).performClick()
        host.tap("Next")
        shows("Confirm", "CHAN TAI MAN", "012345678901")
        host.tap("Confirm")
        shows("Success")
    }

    @Test
    fun a_depositHubRecommendsEddaAndRegisteringAuthorisesTheBank() {
        fund("Deposit")
        shows("Recommended")
        register()
        host.tap("Done")
        shows("Authorised")
    }

    @Test
    fun b_cashInThroughTheAuthorisedBank() {
        fund("Deposit")
        if (host.isShown("Recommended")) register().also { host.tap("Done") }
        host.tap("EDDA")
        shows("Harbour Bank", "012345678901")
        host.type("2500", "Please enter the amount")
        host.tap("Next")
        shows("Confirm", "2,500")
        host.tap("Confirm")
        shows("Success", "2,500")
    }

    @Test
    fun c_historyListsTheCashInAndItsRecordOpensItsDetail() {
        fund("Transaction history")
        shows("2,500", "Completed")
        host.tap("Completed")
        shows("Ref. number", "Bank account eDDA", "Deposit amount", "Fund time")
    }

    /** The pages the screen's web views were asked to load (Robolectric's WebView renders nothing). */
    private fun loadedUrls(view: View = host.activity.window.decorView): List<String> = when (view) {
        is WebView -> listOfNotNull(shadowOf(view).lastLoadedUrl)
        is ViewGroup -> (0 until view.childCount).flatMap { loadedUrls(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun d_otherDepositAndWithdrawalLoadTheirPages() {
        fund("Deposit")
        host.tap("Other deposit methods")
        assertTrue(loadedUrls().toString(), loadedUrls().any { it.contains("/how-do-i-deposit-into-my-acc-") })
        host.back()
        host.back() // to the menu, its Fund transfer still open
        host.tap("Withdrawal")
        assertTrue(loadedUrls().toString(), loadedUrls().any { it.endsWith("/FAQ/id/34#sticky_doc") })
    }
}
