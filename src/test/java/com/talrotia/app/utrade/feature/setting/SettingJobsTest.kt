/*
 * Walks the settings screens end to end. settings logs in with a chosen user and opens Menu, then
 * Settings. Each test then taps through one setting and checks the resulting texts, most of them
 * looked up from the shared string resources. shows asserts that a text is visible and prints the
 * whole screen on failure. fill writes into the last text fields on screen. Some tests log in as
 * rtss or stream instead of demo.
 */
package com.talrotia.app.utrade.feature.setting

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.core.view.children
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.AppLocaleManager
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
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

    /**
     * The user defaults to demo, and every user here logs in with the same password.
     */
    private fun settings(user: String = "demo"): AppHost {
        AppHost.stubs
        val host = AppHost(compose).launch()
        host.type(user, "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        host.tap("Menu")
        host.tap("Settings")
        return host
    }

    /**
     * Asserts the text is visible, with all screen texts as the failure message.
     */
    private fun AppHost.shows(text: String) = assertTrue(texts().joinToString("\n"), isShown(text))

    /** Replaces the texts of the screen's last fields, in order. */
    private fun AppHost.fill(vararg values: String) {
        // Fields are addressed from the end, so the newest ones are filled even when others are on
        // screen. With 5 fields and 3 values, indices 2, 3 and 4 get the values in order.
        val fields = compose.onAllNodes(hasSetTextAction())
        val n = fields.fetchSemanticsNodes().size
        values.forEachIndexed { i, value -> fields[n - values.size + i].performTextReplacement(value) }
        settle()
    }

    /**
     * Depth-first search for the first WebView under this view, or null if there is none.
     */
    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

    @Test
    fun settingsShowTheAccountOfTheSession() {
        val host = settings()
        // The demo session's account number must show, along with the Version row.
        host.shows("1000018")
        host.shows("Version")
    }

    /** `rtss` takes real-time snapshots: the HK row shows how many are left (the stub's quota, none taken yet). */
    @Test
    fun accessRightPageListsTheMarkets() {
        val host = settings("rtss")
        host.tap("Access right")
        host.shows(SR.strings.setting_access_right_a_title.getString(host.app))
        // The HK real-time snapshot row is its format string filled with 100, the count expected
        // before any snapshot is taken.
        host.shows(SR.strings.setting_access_right_hk_rtss.getString(host.app).format(100))
        // The access-right page must not show the Account management row.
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
        // With every field blank, pressing the button must raise the empty-current-password
        // message.
        host.tap(SR.strings.setting_change_password_button.getString(host.app))
        host.shows(SR.strings.setting_change_password_empty_old_password.getString(host.app))
    }

    @Test
    fun logOutFromSettingsEndsTheSession() {
        val host = settings()
        host.tap("Log out")
        // Log out needs a confirmation. Once confirmed, the account number must be gone from the
        // screen.
        host.tap(SR.strings.action_confirm.getString(host.app))
        assertFalse(host.texts().joinToString("\n"), host.isShown("1000018"))
    }

    @Test
    fun emailNotificationOffAsksFirstThenFollowsTheProfile() {
        val host = settings()
        host.tap(SR.strings.setting_change_email_notification_no.getString(host.app))
        host.tap(SR.strings.action_confirm.getString(host.app))
        // After the confirmation, the No option must be present but not enabled.
        val no = hasText(SR.strings.setting_change_email_notification_no.getString(host.app)) and isNotEnabled()
        assertTrue(host.texts().joinToString("\n"), compose.onAllNodes(no).fetchSemanticsNodes().isNotEmpty())
    }

    /**
     * Each language's labels come from its resources (values-zh-rHK, values-zh-rCN), then English again: as on a
     * phone, the locale change relaunches the open screen, which shows them at once.
     */
    @Test
    fun languageRowSwitchesTheAppLocale() {
        val host = settings()
        // Each language option is tapped by its own-language label, which stays the same whatever
        // locale is active.
        host.tap("繁體")
        // The switch is checked twice: once through AppLocaleManager, and once by the Language
        // row's title in the new language.
        assertEquals(AppLocale.TC, AppLocaleManager(host.app).current)
        host.shows("語言")
        host.tap("简体")
        assertEquals(AppLocale.SC, AppLocaleManager(host.app).current)
        host.shows("语言")
        host.tap("English")
        host.shows("Language")
    }

    @Test
    fun changeUsernameRefusesAnEmptyNameThenChangesIt() {
        val host = settings("rtss")
        host.tap(SR.strings.setting_change_username.getString(host.app))
        // An empty new name must give the empty-name message before the valid name rtss2 is
        // accepted.
        host.fill("")
        host.tap(SR.strings.action_confirm.getString(host.app))
        host.shows(SR.strings.setting_change_username_empty_new_username.getString(host.app))
        host.tap(SR.strings.action_confirm.getString(host.app))
        host.fill("rtss2")
        host.tap(SR.strings.action_confirm.getString(host.app))
        host.shows(SR.strings.setting_change_username_success.getString(host.app))
    }

    @Test
    fun changePasswordRefusesAMismatchedConfirmation() {
        val host = settings()
        host.tap("Change password")
        // Fills the last three fields in order. The second and third values differ, so the
        // mismatch message is expected.
        host.fill("Passw0rd", "Passw0rd1", "Passw0rd2")
        host.tap(SR.strings.setting_change_password_button.getString(host.app))
        host.shows(SR.strings.setting_change_password_new_password_mismatch.getString(host.app))
    }

    @Test
    fun notificationPageListsTheTopicsOfTheRights() {
        val host = settings("stream")
        host.tap(SR.strings.setting_notification.getString(host.app))
        // The stream user's page must list both the short-sell news topic and the dividend ex-date
        // topic.
        host.shows(SR.strings.setting_notification_type_news_short_sell.getString(host.app))
        host.shows(SR.strings.setting_notification_dividend_exdate.getString(host.app))
    }

    @Test
    fun clearCacheCountsDownUntilCancelled() {
        val host = settings()
        host.tap(SR.strings.setting_clear_cache.getString(host.app))
        // The countdown text must appear after tapping and be gone once Cancel is tapped.
        host.shows("restart in")
        host.tap(SR.strings.setting_clear_cache_button_cancel.getString(host.app))
        assertFalse(host.isShown("restart in"))
    }

    @Test
    fun disclaimerAndHkidrOpenTheirPages() {
        val host = settings()
        host.tap(SR.strings.login_disclaimer.getString(host.app))
        host.shows(SR.strings.setting_disclaimer_text.getString(host.app))
        // back returns to settings before the HKIDR row is tapped.
        host.back()
        host.tap(SR.strings.menu_hkidr.getString(host.app))
        // The HKIDR page loads in a WebView, whose last loaded URL must contain hkidr in any
        // letter case.
        val url = shadowOf(host.activity.window.decorView.webView()).lastLoadedUrl
        assertTrue(url, url.contains("hkidr", ignoreCase = true))
    }
}
