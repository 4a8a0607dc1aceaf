/*
 * Drives the whole app on a Robolectric phone through AppHost. Each test launches MainActivity
 * against the stub servers, taps and types by visible text, and checks what the screen shows. On
 * failure the test prints the screen's texts. One test instead sends activity start and stop
 * callbacks straight to the application to check foreground tracking.
 */
package com.talrotia.app.utrade

import android.app.Activity
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.app_status.AppStatusUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's frame: the menu before and after log-in, the header's actions, back to exit and deep links. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class AppFrameJobsTest {
    /**
     * The empty rule starts no activity; AppHost launches MainActivity itself and reaches its
     * composition through this rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun start(link: Uri? = null): AppHost {
        // Reading the lazy property starts the stub servers and sets their host properties once
        // per JVM, before the app reads them at launch.
        AppHost.stubs
        return AppHost(compose).launch(data = link)
    }

    private fun logIn(host: AppHost) {
        // Fields are picked by their label, so the typing does not depend on which field has
        // focus.
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
    }

    /**
     * Resolves the resource with the app as context, so the string is in the same locale as the
     * screen.
     */
    private fun text(host: AppHost, res: dev.icerock.moko.resources.StringResource) = res.getString(host.app)

    @Test
    fun menuOffersLogoutOnlyAfterLogIn() {
        val host = start()
        host.tap(text(host, SR.strings.topleveldest_menu))
        // The screen's texts are the failure message, so a failed check shows what was on screen.
        assertFalse(host.texts().joinToString("\n"), host.isShown(text(host, SR.strings.menu_logout)))
        // Closes the menu before logging in from the first screen.
        host.back()
        logIn(host)
        host.tap(text(host, SR.strings.topleveldest_menu))
        assertTrue(host.texts().joinToString("\n"), host.isShown(text(host, SR.strings.menu_logout)))
    }

    @Test
    fun headerBellOpensNoticesAndSearchOpensSearch() {
        val host = start()
        logIn(host)
        // The header's actions (bell, search) are the right-most clickable nodes of the top row.
        fun headerButton(fromRight: Int) {
            // The unmerged tree keeps each clickable icon as its own node, even inside a merged
            // parent.
            val nodes = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
            val found = nodes.fetchSemanticsNodes().withIndex().toList()
            // The top row is every clickable node whose top lies within 20 px of the highest one.
            // Sorting by left, descending, puts the right-most first, so index 0 is search and
            // index 1 is the bell.
            val top = found.minOf { it.value.boundsInRoot.top }
            val row = found.filter { it.value.boundsInRoot.top < top + 20f }.sortedByDescending { it.value.boundsInRoot.left }
            // withIndex kept each node's position in the query, so the click goes to that same
            // node.
            nodes[row[fromRight].index].performClick()
            host.settle()
        }
        headerButton(1)
        assertTrue(host.texts().joinToString("\n"), host.isShown(text(host, SR.strings.important_notice_title)))
        host.back()
        headerButton(0)
        // AppHost shows editable text in brackets, so a bracketed text means a search field is on
        // screen.
        assertTrue(host.texts().joinToString("\n"), host.texts().any { it.startsWith("[") })
    }

    @Test
    fun backOnTheFirstScreenAsksThenExits() {
        val host = start()
        host.back()
        assertTrue(host.texts().joinToString("\n"), host.isShown(text(host, SR.strings.exit_app)))
        host.tap(text(host, SR.strings.action_confirm))
        // Confirming the exit finishes the activity, not just the dialog.
        assertTrue(host.activity.isFinishing)
    }

    /** A stop that keeps window focus still counts down, so the next last stop reports the background. */
    @Test
    fun backgroundIsReportedAfterAFocusedStop() {
        val app = ApplicationProvider.getApplicationContext<UtradeApplication>()
        // Two bare activities that differ only in hasWindowFocus; the first is stopped while it
        // still has focus.
        fun activity(focused: Boolean) = object : Activity() { override fun hasWindowFocus() = focused }
        activity(true).let { app.onActivityStarted(it); app.onActivityStopped(it) }
        activity(false).let { app.onActivityStarted(it); app.onActivityStopped(it) }
        // After the second, unfocused stop, no activity remains started, so the app must report
        // the background.
        assertFalse(AppStatusUtil.isAppInForeground())
    }

    @Test
    fun deepLinkOpensItsScreen() {
        // AppHost turns the launch intent into ACTION_VIEW with this URI.
        val host = start(Uri.parse(UtradeNavTarget.Market.Ipo.Listing.deepLinkUri))
        assertTrue(host.texts().joinToString("\n"), host.isShown(text(host, SR.strings.ipo_header_listing)))
    }
}
