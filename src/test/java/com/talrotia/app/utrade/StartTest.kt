package com.talrotia.app.utrade

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.UtradeURL
import java.text.SimpleDateFormat
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The app's start: the application and MainActivity against the stubs, then log-in from the first screen, and steps as a steps file gives them. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class StartTest {
    // When the rule has ended the composition's coroutines (a focused field's blur writes its state),
    // the main looper runs the snapshot apply this posts: Robolectric drops queued messages between
    // tests, and Compose's main dispatcher, waiting on a lost one, would apply no more changes.
    @get:Rule(order = 0)
    val lastApply = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() = try { base.evaluate() } finally { ShadowLooper.idleMainLooper() }
        }
    }

    // As the start runs: composition coroutines resume on the main thread, as on a phone.
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    /** Launched at its first use, so that a test can set the stubs' answers first. */
    private val host by lazy { StartApp.start(compose) }

    private var restoreStubs: () -> Unit = {}

    @After
    fun restore() = restoreStubs()

    /** Sets the versions the gateway asks for and the company's status at UMS, before the app starts. */
    private fun gate(minimum: String, latest: String, company: String = "F") {
        val versions = AppHost.stubs.clientVersions(minimum, latest)
        val status = AppHost.stubs.companyStatus("uob", company)
        restoreStubs = { AppHost.stubs.clientVersions(versions[0], versions[1]); AppHost.stubs.companyStatus("uob", status) }
    }

    private fun text(s: dev.icerock.moko.resources.StringResource) = s.getString(host.app)

    /** Takes [steps], one a line, as the start takes a steps file's. */
    private fun steps(steps: String) = steps.trimIndent().lines().forEach { StartApp.step(host, it) }

    private fun screen() = StartApp.screen(host).joinToString("\n")

    private fun highlighted(tab: String) = compose.onAllNodes(hasText(tab) and isSelected()).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun startsToLogInWithTheNoticesOfTheStubs() {
        assertTrue(host.texts().joinToString("\n"), host.isShown("Log in"))
        assertTrue(host.isShown("System maintenance this Sunday"))
    }

    @Test
    fun logInWithUserIdAndPasswordReachesHome() {
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        assertTrue(host.texts().joinToString("\n"), host.isShown("Portfolio value"))
        assertTrue(host.isShown("Tencent"))
    }

    @Test
    fun emptyPasswordIsRefused() {
        host.type("demo", "Username")
        host.tap("Log in")
        assertTrue(host.texts().joinToString("\n"), host.isShown(SR.strings.login_failed_invalid_user_info.getString(host.app)))
        assertFalse(host.isShown("Portfolio value"))
    }

    /** The gateway offers a newer version: the dialog may be declined, and with no market app the app goes on. */
    @Test
    fun newVersionAvailableIsOptional() {
        gate("5.0.0.0", "9.0.0.0")
        assertTrue(host.texts().joinToString("\n"), host.isShown(text(SR.strings.check_client_version_code_D)))
        host.tap(text(SR.strings.action_confirm))
        assertTrue(host.texts().joinToString("\n"), host.isShown(text(SR.strings.check_client_version_android_market_not_found)))
        host.tap(text(SR.strings.check_client_version_close))
        assertFalse(host.isShown(text(SR.strings.check_client_version_title)))
        assertTrue(host.isShown("Username"))
    }

    /** A version below the minimum must be updated (no cancel) and a terminated company ends the app: neither dialog goes away. */
    @Test
    fun forceUpdateAndTerminationCannotBeDeclined() {
        gate("9.0.0.0", "9.0.0.0", company = "T")
        assertTrue(host.texts().joinToString("\n"), host.isShown(text(SR.strings.check_client_version_code_N)))
        assertTrue(host.isShown(text(SR.strings.check_client_version_app_termination)))
        assertFalse(host.isShown(text(SR.strings.action_cancel)))
        host.tap(text(SR.strings.action_update))
        assertTrue(host.texts().joinToString("\n"), host.isShown(text(SR.strings.check_client_version_android_market_not_found)))
        assertTrue(host.isShown(text(SR.strings.check_client_version_app_termination)))
    }

    /**
     * Before log-in: the user allowed notifications, so MainActivity's initialize ran (it records the
     * start time); back closes the notice's sheet, not the app; the sign-up page's URL is printed.
     */
    @Test
    fun stepsBeforeLogIn() {
        fun initialized() = runBlocking { host.activity.appMetadata.getLastAppStartTime() } > 0L
        repeat(20) { if (!initialized()) host.settle(500) }
        assertTrue(initialized())
        steps("""
            tap System maintenance this Sunday
            back
        """)
        assertFalse(screen(), host.isShown("Close sheet") || host.isShown(text(SR.strings.exit_app)))
        steps("""
            scroll Sign up
            tap Sign up
        """)
        assertTrue(screen(), screen().contains("(web page ${UtradeURL.FromUtrade.Login.OpenAccount.getURL(host.app)})"))
    }

    /**
     * A bare type fills the 2FA dialog's field; the footer highlights Home, then Market, where a scroll
     * reaches the home list's lower rows (not composed until then): the IPO block's More opens the IPO
     * page's Listing tab; on Home a pull reloads the watchlist's delayed quotes; the full chart draws
     * once the phone is turned.
     */
    @Test
    fun stepsAfterLogIn() {
        steps("""
            type Username = token
            type Password = Passw0rd
            tap Log in
            type ${AppHost.stubs.oneTimePassword("token")}
            tap ${text(SR.strings.action_login)}
        """)
        assertTrue(screen(), host.isShown("Portfolio value") && highlighted("Home") && !highlighted("Trade"))
        steps("tap Market")
        assertTrue(screen(), highlighted("Market"))
        steps("""
            scroll 02501 Harbour Cloud Technology
            tap More
        """)
        assertTrue(screen(), host.isShown("Sub start")) // a listing's subscription dates
        steps("""
            back
            scroll Market analysis
        """)
        assertTrue(screen(), host.isShown("Market analysis"))
        steps("tap Home")
        // quotese's clock an hour back: a pull reloads the watchlist's delayed quotes, an hour older.
        val time = Regex("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d")
        fun asOf() = SimpleDateFormat("dd/MM/yyyy HH:mm").parse(host.texts().firstNotNullOf { time.find(it)?.value }).time
        val before = asOf()
        val shift = AppHost.stubs.quoteseShift(60)
        restoreStubs = { AppHost.stubs.quoteseShift(shift) }
        steps("pull Tencent")
        assertTrue(screen(), before - asOf() >= 59 * 60_000L)
        restoreStubs()
        steps("""
            tap Tencent
            tap full chart
            rotate
        """)
        assertTrue(screen(), host.isShown("Open:"))
    }
}
