package com.talrotia.app.utrade.feature.market

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.talrotia.app.utrade.AppHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Market sector page's jobs, from the app's start: log in, Home's ETF quick link, then the page's own tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class MarketSectorJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var host: AppHost

    /** Logs in, opens Home's quick links (the arrow under their title) and taps the ETF link. */
    private fun sectorPage() {
        AppHost.stubs
        host = AppHost(compose).launch()
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        val lists = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        compose.onAllNodes(lists).fetchSemanticsNodes().indices.firstOrNull { i ->
            runCatching { compose.onAllNodes(lists)[i].performScrollToNode(hasText("Quick links")) }.isSuccess
        }
        host.settle()
        val top = compose.onAllNodes(hasText("Quick links"), useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot.bottom
        val arrows = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        arrows[arrows.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top >= top }].performClick()
        host.settle()
        host.tap("ETF")
    }

    @Test
    fun lipTabListsLeveragedAndInverseProductsByCategory() {
        sectorPage()
        host.scrollTo("L&I products")
        host.tap("L&I products")
        assertTrue(host.texts().joinToString("\n"), host.isShown("HSI Daily Leveraged (2x)") && host.isShown("HSI Daily Inverse (-1x)"))
        assertFalse(host.isShown("Tencent"))
        host.tap("Inverse")
        assertTrue(host.texts().joinToString("\n"), host.isShown("HSI Daily Inverse (-1x)"))
        assertFalse(host.isShown("HSI Daily Leveraged (2x)"))
    }
}
