package com.talrotia.app.utrade

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.talrotia.app.utrade.shared.resource.SR
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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

    private lateinit var host: AppHost

    @Before
    fun start() {
        AppHost.stubs
        host = AppHost(compose).launch()
    }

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
}
