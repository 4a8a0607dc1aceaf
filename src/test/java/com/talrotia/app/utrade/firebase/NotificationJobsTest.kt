package com.talrotia.app.utrade.firebase

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.firebase.messaging.RemoteMessage
import com.talrotia.app.utrade.AppHost
import com.talrotia.app.utrade.MainActivity
import com.talrotia.app.utrade.shared.resource.SR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowToast

/** Pushes: shown as a notification, tapped, handed over at launch and routed to their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class NotificationJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun start(extras: android.os.Bundle? = null): AppHost {
        AppHost.stubs
        return AppHost(compose).launch(extras)
    }

    /** Taps the notification of [tap] with the app's task running, as on a phone (Android 12+: the trampoline). */
    private fun tapNotification(host: AppHost, tap: Intent) {
        val task = ShadowAppTask.newInstance()
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { baseActivity = ComponentName(host.app, MainActivity::class.java) })
        shadowOf(host.app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        Robolectric.buildActivity(NotificationTrampolineActivity::class.java, tap).setup()
        host.settle()
    }

    private fun logIn(host: AppHost, user: String = "demo") {
        host.type(user, "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
    }

    /** Delivers [data] as Firebase does: to the app's messaging service; returns the tap's intent. */
    private fun push(host: AppHost, vararg data: Pair<String, String>): Intent {
        val message = RemoteMessage.Builder("1@fcm.googleapis.com").apply { data.forEach { addData(it.first, it.second) } }.build()
        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val before = shadowOf(manager).allNotifications.toSet()
        Robolectric.buildService(UtradeFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        host.settle()
        // Notifications have random ids, so the new one is the one not shown before (the list is unordered).
        return shadowOf((shadowOf(manager).allNotifications - before).single().contentIntent).savedIntent
    }

    private val ipoListing get() = SR.strings.ipo_header_listing.getString(androidx.test.core.app.ApplicationProvider.getApplicationContext())

    @Test
    fun pushIsShownAsNotificationThatOpensTheTrampoline() {
        val host = start()
        val tap = push(host, "typeId" to "002", "title" to "New IPO", "message" to "Subscriptions open today")
        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("New IPO", shadowOf(shown).contentTitle)
        assertEquals("Subscriptions open today", shadowOf(shown).contentText)
        assertEquals(host.app.packageName, shown.channelId)
        assertEquals(NotificationTrampolineActivity::class.java.name, tap.component?.className)
        assertEquals(NotificationTrampolineActivity.ACTION_NOTIFICATION_CLICK, tap.action)
    }

    @Test
    fun tapOnAndroid12OpensThePushedScreenInTheRunningApp() {
        val host = start()
        logIn(host)
        tapNotification(host, push(host, "typeId" to "002", "message" to "IPO"))
        assertTrue(host.texts().joinToString("\n"), host.isShown(ipoListing))
    }

    @Test
    fun dividendDatePushRoutesHomeAndPriceAlertStays() {
        val host = start()
        logIn(host)
        host.tap(SR.strings.topleveldest_market.getString(host.app))
        tapNotification(host, push(host, "typeId" to "101"))
        assertTrue(!host.isShown("Portfolio value"))
        tapNotification(host, push(host, "typeId" to "103"))
        assertTrue(host.texts().joinToString("\n"), host.isShown("Portfolio value"))
    }

    @Test
    fun pushInTheLaunchIntentOpensItsScreen() {
        val host = start(android.os.Bundle().apply { putString("typeId", "002") })
        assertTrue(host.texts().joinToString("\n"), host.isShown(ipoListing))
    }

    /**
     * An account with the HK streaming right (its dividend topics show, on by default) and a messaging
     * token: its HK watchlist is the dividend monitoring list; Settings → Notification turns the
     * ex-date topic off and on at the gateway; a new token is registered in the old one's place.
     */
    @Test
    fun exDateTopicFollowsTheSettingAndANewTokenWithTheWatchlistMonitored() {
        val host = start()
        host.newToken(AppHost.FCM_TOKEN)
        shadowOf(host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        logIn(host, "stream")
        host.tap("Menu")
        host.tap("Settings")
        host.tap(SR.strings.setting_notification.getString(host.app))
        val exDate = TalroTiaMessageTopic.GatewayTopic.MSG_EX_DATE.code
        val row = SR.strings.setting_notification_dividend_exdate.getString(host.app)
        host.tap(row)
        assertEquals(SR.strings.setting_notification_dividend_exdate_cancel_success.getString(host.app), ShadowToast.getTextOfLatestToast())
        assertEquals("off", AppHost.stubs.pushRegistration(AppHost.FCM_TOKEN)[exDate])
        host.tap(row)
        assertEquals(SR.strings.setting_notification_dividend_exdate_register_success.getString(host.app), ShadowToast.getTextOfLatestToast())
        val registration = AppHost.stubs.pushRegistration(AppHost.FCM_TOKEN)
        assertEquals("on", registration[exDate])
        assertTrue(AppHost.stubs.monitoringList(registration.getValue("uid")).isNotEmpty())
        host.newToken("renewed-fcm-token")
        assertEquals("off", AppHost.stubs.pushRegistration(AppHost.FCM_TOKEN)[exDate])
        assertEquals("on", AppHost.stubs.pushRegistration("renewed-fcm-token")[exDate])
    }
}

/**
 * A tap below Android 12 starts UtradeNotificationHandlingService (PendingIntent.getService), which
 * hands the push over on an IO thread. The composition here dispatches its resumed coroutines to the
 * main thread as on a phone (the rule's default resumes them on the thread that resumed them).
 */
@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class NotificationServiceJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun tapBelowAndroid12OpensThePushedScreenThroughTheService() {
        AppHost.stubs
        val host = AppHost(compose).launch()
        val tap = Intent(host.app, UtradeNotificationHandlingService::class.java)
            .setAction(NotificationTrampolineActivity.ACTION_NOTIFICATION_CLICK)
            .putExtra("typeId", "002")
        Robolectric.buildService(UtradeNotificationHandlingService::class.java, tap).create().startCommand(0, 1)
        host.settle()
        assertTrue(host.texts().joinToString("\n"), host.isShown(SR.strings.ipo_header_listing.getString(host.app)))
    }
}
