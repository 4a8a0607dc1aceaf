/*
 * Handles a notification tap on Android 12 and later. It drops intents with a foreign action or no
 * extras. Bundles carrying typeId go to the injected handler when the app is running, and the app
 * is launched with the bundle when it is in the background or not running. Every path ends with
 * finish().
 */
package com.talrotia.app.utrade.firebase

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.app_status.AppStatusUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationTrampolineActivity : Hilt_NotificationTrampolineActivity() {

    companion object {
        private const val TAG = "NotificationTrampolineActivity"
        const val ACTION_NOTIFICATION_CLICK = "com.talrotia.app.utrade.firebase.notification.click"
    }

    @Inject lateinit var talrotiaFirebaseBundleHandler: TalroTiaFirebaseBundleHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidLogger.log("onCreate intent: $intent", TAG)
        // Only intents tagged with the action set by FirebaseMessagingUtil are processed.
        if (intent == null || intent.action != ACTION_NOTIFICATION_CLICK) {
            return finish()
        }

        val fcmBundle = intent.extras
        if (fcmBundle == null || fcmBundle.isEmpty) {
            return finish()
        }

        // A bundle without typeId does nothing beyond finishing.
        if (fcmBundle.containsKey(FirebaseMessagingUtil.FCM_EXTRA_KEY_TYPE_ID)) {
            if (AppStatusUtil.isAppRunning(this)) {
                // Renders one "key: value" line per extra for the log, and a value whose read
                // throws prints as null.
                val bundleStr = fcmBundle
                    .keySet()
                    .joinToString("\n") { s -> "$s: ${kotlin.runCatching { fcmBundle.get(s) }.getOrNull()}" }

                AndroidLogger.log("Received FCM bundle\n${bundleStr}", TAG)
                // The bundle is handed over in lifecycleScope because produceFcmBundle is called
                // from a coroutine.
                lifecycleScope.launch {
                    talrotiaFirebaseBundleHandler.produceFcmBundle(
                        TalroTiaFirebaseBundleHandler.FcmBundle(fcmBundle)
                    )
                }
                if (AppStatusUtil.isAppInForeground()) {
                    AndroidLogger.log("isAppInForeground", TAG)
                } else {
                    AndroidLogger.log("isAppInBackground", TAG)
                    AppStatusUtil.launchApp(this, fcmBundle)
                }
            } else {
                // When the app is not running, the bundle goes only to launchApp, and the handler
                // is skipped.
                AppStatusUtil.launchApp(this, fcmBundle)
            }
        }
        finish()
    }
}
