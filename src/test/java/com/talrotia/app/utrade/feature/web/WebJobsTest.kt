package com.talrotia.app.utrade.feature.web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.talrotia.app.utrade.AppHost
import com.talrotia.app.utrade.shared.resource.SR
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
        host.tap(SR.strings.topleveldest_menu.getString(host.app))
        host.tap(SR.strings.menu_promotion.getString(host.app))
        val urls = webViews(host.activity.window.decorView).map { shadowOf(it).lastLoadedUrl }
        assertTrue(urls.toString(), urls.any { it.orEmpty().contains("/Mobile/Promotions&Cid=") })
    }
}
