package com.talrotia.app.utrade.firebase

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.talrotia.app.utrade.AppHost
import com.talrotia.app.utrade.shared.resource.SR
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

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

    private fun logIn(host: AppHost) {
        host.type("demo", "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
    }

    /** Delivers [data] as Firebase does: to the app's messaging service; returns the tap's intent. */
    private fun push(host: AppHost, vararg data: Pair<String, String>): Intent {
        val message = RemoteMessage.Builder("1@fcm.googleapis.com").apply { data.forEach { addData(it.first, it.second) } }.build()
        Robolectric.buildService(UtradeFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        host.settle()
        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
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
    fun newTokenIsStored() {
        val host = start()
        val service = Robolectric.buildService(UtradeFirebaseMessagingService::class.java).create().get()
        service.onNewToken("rotated")
        var stored: String? = null
        repeat(20) { if (stored.isNullOrEmpty()) { host.settle(500); stored = runBlocking { service.firebaseToken.getToken() } } }
        assertEquals(AppHost.FCM_TOKEN, stored)
    }

    @Test
    fun tapOnAndroid12OpensThePushedScreenInTheRunningApp() {
        val host = start()
        val tap = push(host, "typeId" to "002", "message" to "IPO")
        Robolectric.buildActivity(NotificationTrampolineActivity::class.java, tap).setup()
        host.settle()
        assertTrue(host.texts().joinToString("\n"), host.isShown(ipoListing))
    }

    @Test
    fun tapOnOlderAndroidGoesThroughTheHandlingService() {
        val host = start()
        val tap = Intent(host.app, UtradeNotificationHandlingService::class.java)
            .setAction(NotificationTrampolineActivity.ACTION_NOTIFICATION_CLICK)
            .putExtras(bundleOf("typeId" to "002"))
        Robolectric.buildService(UtradeNotificationHandlingService::class.java, tap).create().startCommand(0, 1)
        Thread.sleep(500)
        host.settle()
        assertTrue(host.texts().joinToString("\n"), host.isShown(ipoListing))
    }

    @Test
    fun pushBundleInTheLaunchIntentOpensItsScreen() {
        val host = start(bundleOf("typeId" to "002"))
        assertTrue(host.texts().joinToString("\n"), host.isShown(ipoListing))
        assertTrue(host.activity.intent.extras?.containsKey("typeId") != true)
    }

    @Test
    fun dividendDatePushRoutesHomeAndPriceAlertStays() {
        val host = start()
        logIn(host)
        host.tap(SR.strings.topleveldest_market.getString(host.app))
        Robolectric.buildActivity(NotificationTrampolineActivity::class.java, push(host, "typeId" to "101")).setup()
        host.settle()
        assertTrue(!host.isShown("Portfolio value"))
        Robolectric.buildActivity(NotificationTrampolineActivity::class.java, push(host, "typeId" to "103")).setup()
        host.settle()
        assertTrue(host.texts().joinToString("\n"), host.isShown("Portfolio value"))
    }
}
