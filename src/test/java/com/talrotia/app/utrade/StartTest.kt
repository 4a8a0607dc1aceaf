package com.talrotia.app.utrade

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.talrotia.app.utrade.shared.resource.SR
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's start: the application and MainActivity against the stubs, then log-in from the first screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Launched at its first use, so that a test can set the stubs' answers first. */
    private val host by lazy { AppHost.stubs.let { AppHost(compose).launch() } }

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
}
