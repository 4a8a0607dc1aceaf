/*
 * Launches the whole app through AppHost under Robolectric at a fixed screen size and drives its
 * log-in jobs by visible text. Each test types into labelled fields, taps texts or string
 * resources, then checks what is shown. AppHost.stubs is touched before every launch. Tests also
 * use it to fetch one-time passwords, end sessions, count session renewals and set a software
 * token's dates. Multi-step forms are filled through fill, which writes into the last text fields
 * on screen. WebView pages are checked by walking the view tree for the URLs they loaded. Most
 * assertions pass screen() as their message, so a failure prints every shown text.
 */
package com.talrotia.app.utrade.feature.login

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.swipeUp
import com.dorridex.android.TokenActivity
import com.talrotia.app.shared.codec.urlencoder.urlEncode
import com.talrotia.app.utrade.AppHost
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.UtradeURL
import com.talrotia.app.utrade.util.login.tfa.Login2faUtil
import dev.icerock.moko.resources.StringResource
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Section 1's log-in jobs from the app's start against the stubs (accounts token: 2FA, renew: forced change). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class LoginJobsTest {
    /**
     * Empty rule: it launches no activity; AppHost starts the app and uses the rule only to find
     * and drive nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var host: AppHost

    @Before
    fun start() {
        // Touched only for its initialisation before launch; the value itself is discarded.
        AppHost.stubs
        host = AppHost(compose).launch()
    }

    /**
     * Joined one text per line, used as assertion messages so a failure lists the whole screen.
     */
    private fun screen() = host.texts().joinToString("\n")

    /**
     * Resolves a shared string resource against the running app, so tests match the app's own
     * texts rather than copies of them.
     */
    private fun string(s: StringResource) = s.getString(host.app)

    /**
     * Types into the fields labelled Username and Password, then taps the login button's resource
     * text; password defaults to "Passw0rd".
     */
    private fun logIn(user: String, password: String = "Passw0rd") {
        host.type(user, "Username")
        host.type(password, "Password")
        host.tap(string(SR.strings.login_button_login))
    }

    /** Types [values] into the top window's last text fields, in order. */
    private fun fill(vararg values: String) {
        // With n text fields on screen and k values, value i goes to field n - k + i. For example,
        // 5 fields and 3 values fill fields 2, 3 and 4. Fewer fields than values gives a negative
        // index, whose lookup throws inside runCatching.
        values.forEachIndexed { i, value ->
            // A pager step's field is recomposed once after it shows: a second try reaches the new one.
            repeat(2) { attempt ->
                val fields = compose.onAllNodes(hasSetTextAction())
                val done = runCatching { fields[fields.fetchSemanticsNodes().size - values.size + i].performTextReplacement(value) }
                // Settles after every attempt, failed ones too, so the recomposition happens
                // before the retry looks the fields up again.
                host.settle()
                // Success ends this value's repeat and moves on to the next value. A second
                // failure rethrows that attempt's exception.
                if (done.isSuccess) return@forEachIndexed else if (attempt == 1) throw done.exceptionOrNull()!!
            }
        }
    }

    @Test
    fun wrongPasswordShowsTheGatewayMessageAndClearsThePassword() {
        logIn("demo", "wrong")
        assertTrue(screen(), host.isShown("Invalid login ID or password"))
        // Part of the check that the password is cleared after the wrong log-in.
        assertTrue(host.texts().contains("[]"))
        assertFalse(host.isShown("Portfolio value"))
    }

    @Test
    fun tokenAccountLogsInWithItsOneTimePassword() {
        logIn("token")
        assertTrue(screen(), host.isShown(string(SR.strings.login_tfa_info_sms)))
        // A wrong code first: the rejection must leave the same step open, so the right code goes
        // into the same field afterwards.
        fill("000000")
        host.tap(string(SR.strings.action_login))
        assertTrue(screen(), host.isShown("Invalid one-time password"))
        fill(AppHost.stubs.oneTimePassword("token"))
        host.tap(string(SR.strings.action_login))
        assertTrue(screen(), host.isShown("Portfolio value"))
    }

    @Test
    fun forcedPasswordChangeChecksTheConfirmationThenLogsIn() {
        logIn("renew")
        // The last two values differ, so submitting must show the mismatch message instead of
        // changing the password.
        fill("Passw0rd", "Passw0rd1", "Passw0rd2")
        host.tap(string(SR.strings.action_submit))
        assertTrue(screen(), host.isShown(string(SR.strings.setting_change_password_new_password_mismatch)))
        // Dismisses the mismatch dialog. The refill replaces the old text, because fill uses
        // performTextReplacement.
        host.tap(string(SR.strings.action_confirm))
        fill("Passw0rd", "Passw0rd1", "Passw0rd1")
        host.tap(string(SR.strings.action_submit))
        assertTrue(screen(), host.isShown(string(SR.strings.setting_change_password_success)))
        host.tap(string(SR.strings.action_confirm))
        assertTrue(screen(), host.isShown("Portfolio value"))
    }

    @Test
    fun resetPasswordInThreeSteps() {
        host.tap(string(SR.strings.login_button_forget_password))
        // The three fields of the first reset step, filled bottom-aligned like every fill.
        fill("token", "D4567896", "token@example.com")
        host.tap(string(SR.strings.action_next))
        fill(AppHost.stubs.oneTimePassword("token"))
        host.tap(string(SR.strings.action_next))
        fill("Passw0rd", "Passw0rdX")
        host.tap(string(SR.strings.action_submit))
        assertTrue(screen(), host.isShown(string(SR.strings.reset_password_mismatch)))
        host.tap(string(SR.strings.action_confirm))
        fill("Passw0rd", "Passw0rd")
        host.tap(string(SR.strings.action_submit))
        assertTrue(screen(), host.isShown(string(SR.strings.reset_password_success)))
    }

    @Test
    fun noticeOpensItsDetail() {
        host.tap("System maintenance this Sunday")
        // "Close sheet" showing is taken as proof that the notice's detail opened as a sheet.
        assertTrue(screen(), host.isShown("Close sheet"))
    }

    @Test
    fun mainlandChinaHelpShowsItsText() {
        val china = string(SR.strings.login_checkbox_login_from_mainland_china)
        host.scrollTo(china)
        // The "?" (no label) is the clickable node right of the box, on its line.
        val box = compose.onAllNodes(hasText(china)).fetchSemanticsNodes().last().boundsInRoot
        val nodes = compose.onAllNodes(hasClickAction())
        // Picks the first clickable node starting at or right of the checkbox text's right edge,
        // with its vertical centre inside that text's bounds. If none matches, indexOfFirst gives
        // -1 and the lookup throws.
        nodes[nodes.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.left >= box.right && it.boundsInRoot.center.y in box.top..box.bottom }].performClick()
        host.settle()
        assertTrue(screen(), host.isShown(string(SR.strings.login_help_cn_login)))
    }

    @Test
    fun streamingLoginElsewhereAsksThenLogsOut() {
        logIn("stream")
        // A log-in elsewhere, pushed from the streaming side; the settle lets the app react before
        // the check.
        AppHost.streaming.loginElsewhere("stream01")
        host.settle()
        assertTrue(screen(), host.isShown(string(SR.strings.duplicated_login_message)))
        host.tap(string(SR.strings.action_confirm))
        // "Username" showing again means the app is back on the log-in screen.
        assertTrue(screen(), host.isShown("Username"))
    }

    @Test
    fun logOutFromTheMenuReturnsToLogIn() {
        // The stub's notice, closed, stays closed on the next log-in screen.
        host.tap("close")
        logIn("demo")
        host.tap("Menu")
        host.tap("Logout")
        // Confirms only if the log-out asks for confirmation.
        if (host.isShown(string(SR.strings.action_confirm))) host.tap(string(SR.strings.action_confirm))
        assertTrue(screen(), host.isShown("Username"))
        assertTrue(host.isShown("Login"))
        assertFalse(screen(), host.isShown("System maintenance this Sunday"))
    }

    @Test
    fun sessionEndedByTheGatewayAsksThenLogsOut() {
        logIn("demo")
        // Ends the session at the gateway behind the app's back, so the next gateway call, the
        // password change, gets the RTN00003 answer.
        AppHost.stubs.endSessions("demo")
        host.tap("Menu")
        host.tap("Settings")
        host.tap("Change password")
        fill("Passw0rd", "Passw0rd1", "Passw0rd1")
        host.tap(string(SR.strings.setting_change_password_button))
        assertTrue(screen(), host.isShown(string(SR.strings.RTN00003)))
        host.tap(string(SR.strings.action_confirm))
        assertTrue(screen(), host.isShown("Username"))
    }

    /** The token app hands its [result] to TokenActivity while the app is behind it; the app then comes back. */
    private fun tokenAppAnswers(result: String) = host.leaveAndReturn {
        // The result is encrypted with Login2faUtil's tfaEncrypt and URL-encoded. It is then
        // delivered as the "para" extra of a token-action intent to a TokenActivity set up while
        // the app is left.
        val para = Login2faUtil.run { result.tfaEncrypt() }.urlEncode()
        Robolectric.buildActivity(TokenActivity::class.java, Intent(TokenActivity.INTENT_ACTION_TOKEN).putExtra("para", para)).setup()
    }

    @Test
    fun tokenAppResultIsCheckedThenItsTokenLogsIn() {
        logIn("token")
        // Result code 10000 with an empty token must show its error. Code 0 with the stub's
        // password then logs in.
        tokenAppAnswers("resultCode=10000&token=")
        assertTrue(screen(), host.isShown(string(SR.strings.login_tfa_token_error_10000)))
        host.tap(string(SR.strings.action_confirm))
        tokenAppAnswers("resultCode=0&token=" + AppHost.stubs.oneTimePassword("token"))
        assertTrue(screen(), host.isShown("Portfolio value"))
    }

    /**
     * Depth first through the view tree. WebView is matched before ViewGroup because a WebView is
     * also a ViewGroup. Each WebView adds its shadow's last loaded URL, if any.
     */
    private fun loadedUrls(view: View): List<String> = when (view) {
        is WebView -> listOfNotNull(shadowOf(view).lastLoadedUrl)
        is ViewGroup -> (0 until view.childCount).flatMap { loadedUrls(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun signUpOpensAccountOpeningAndTheBannerTheLatestPromotions() {
        val signUp = string(SR.strings.login_button_sign_up)
        host.scrollTo(signUp)
        host.tap(signUp)
        // The expected URL is the one the app itself builds for account opening.
        assertTrue(screen(), loadedUrls(host.activity.window.decorView).contains(UtradeURL.FromUtrade.Login.OpenAccount.getURL(host.app)))
        host.back()
        // Drags up 300 px from the sign-up button's centre over one second, to bring the banner
        // into view.
        host.swipe(signUp) { swipeUp(startY = centerY, endY = centerY - 300f, durationMillis = 1_000) }
        // The banner (an image) is the clickable node next under the sign-up button.
        val below = compose.onAllNodes(hasText(signUp), useUnmergedTree = true).fetchSemanticsNodes().last().boundsInRoot.bottom
        val nodes = compose.onAllNodes(hasClickAction())
        // The clickable node with the smallest top at or below the sign-up text's bottom. minBy
        // throws if there is none.
        val banner = nodes.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top >= below }.minBy { it.value.boundsInRoot.top }
        nodes[banner.index].performClick()
        host.settle()
        val urls = loadedUrls(host.activity.window.decorView)
        assertTrue(urls.toString(), urls.any { it.contains("/Mobile/Latest-Promo") })
    }

    /** Log-in starts the session's renewal at the gateway (then every 14 minutes). */
    @Test
    fun logInRenewsTheSession() {
        val before = AppHost.stubs.renewals("rtss")
        logIn("rtss")
        // The renewal count must strictly grow, so at least one renewal happened during log-in.
        assertTrue(AppHost.stubs.renewals("rtss") > before)
    }

    /** Back in front while logged in (the process's ON_START), the app renews the session at the gateway. */
    @Test
    fun returnToTheFrontRenewsTheSession() {
        logIn("rtss")
        val before = AppHost.stubs.renewals("rtss")
        // The process counts as stopped 700 ms after its last activity stops.
        host.leaveAndReturn { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        assertTrue(AppHost.stubs.renewals("rtss") > before)
    }

    /** A software token past its date asks for the token app: a day past it, log-in can only be cancelled; on its last day it may be skipped. */
    @Test
    fun expiredSoftwareTokenAsksForTheTokenAppSkippableOnlyOnItsLastDay() {
        try {
            // Set before log-in so this log-in meets the token past its date.
            AppHost.stubs.softwareToken("rtss", -2)
            logIn("rtss")
            assertTrue(screen(), host.isShown(string(SR.strings.login_tfa_token_afterexpiry)))
            assertFalse(host.isShown(string(SR.strings.action_skip)))
            host.tap(string(SR.strings.action_cancel))
            assertFalse(screen(), host.isShown(string(SR.strings.login_tfa_token_afterexpiry)))
            // The token is now on its last day. Username and password are then refilled into the
            // log-in screen's last two fields.
            AppHost.stubs.softwareToken("rtss", 0)
            fill("rtss", "Passw0rd")
            host.tap(string(SR.strings.login_button_login))
            host.tap(string(SR.strings.action_skip))
            assertTrue(screen(), host.isShown("Portfolio value"))
        } finally {
            // In finally, so later tests get rtss without this token setting even when an
            // assertion failed.
            AppHost.stubs.softwareToken("rtss", null)
        }
    }
}
