package com.talrotia.app.utrade.feature.eipo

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

/**
 * The IPO and e-IPO jobs, from the app's start: log in as demo, then Market's IPO block or Menu, E-IPO.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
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

    private fun shows(vararg texts: String) {
        val screen = host.texts().joinToString("\n")
        texts.forEach { assertTrue("no \"$it\" in:\n$screen", host.isShown(it)) }
    }

    @Test
    fun marketIpoBlockListsListingListedAndUpcoming() {
        logIn()
        host.tap("Market")
        // the IPO block's "More", the third on Market's home
        compose.onAllNodes(hasText("More"), useUnmergedTree = true)[2].performClick()
        host.settle()
        shows("02501 Harbour Cloud Technology", "02502 Peak Tea Holdings")
        host.tap("Listed")
        shows("03690 Meituan", "Subscription rate", "7.2")
        host.tap("Upcoming")
        shows("Peak Tea Holdings", "Main")
    }
}
