package com.talrotia.app.utrade.feature.setting

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.talrotia.app.utrade.AppHost
import com.talrotia.app.utrade.shared.resource.SR
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings jobs (jobs.md §10), from the app's start: log in, footer "Menu", "Settings". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class SettingJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun settings(): AppHost {
        AppHost.stubs
        val host = AppHost(compose).launch()
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        host.tap("Menu")
        host.tap("Settings")
        return host
    }

    private fun AppHost.shows(text: String) = assertTrue(texts().joinToString("\n"), isShown(text))

    @Test
    fun settingsShowTheAccountOfTheSession() {
        val host = settings()
        host.shows("1000018")
        host.shows("Version")
    }

    @Test
    fun accessRightPageListsTheMarkets() {
        val host = settings()
        host.tap("Access right")
        host.shows(SR.strings.setting_access_right_a_title.getString(host.app))
        assertFalse(host.isShown("Account management"))
    }

    @Test
    fun priceUpDownPageOffersBothColourings() {
        val host = settings()
        host.tap("Up/down colours")
        host.shows(SR.strings.setting_up_down_color_green_up.getString(host.app))
        host.shows(SR.strings.setting_up_down_color_red_up.getString(host.app))
    }

    @Test
    fun changePasswordRefusesAnEmptyCurrentPassword() {
        val host = settings()
        host.tap("Change password")
        host.tap(SR.strings.setting_change_password_button.getString(host.app))
        host.shows(SR.strings.setting_change_password_empty_old_password.getString(host.app))
    }

    @Test
    fun logOutFromSettingsEndsTheSession() {
        val host = settings()
        host.tap("Log out")
        host.tap(SR.strings.action_confirm.getString(host.app))
        assertFalse(host.texts().joinToString("\n"), host.isShown("1000018"))
    }
}
