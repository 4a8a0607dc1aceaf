/*
 * Handles notification-click intents in the background. When the action matches and the extras are
 * non-empty, it logs every extra and wraps the extras as an FcmBundle. It then passes that bundle
 * to the injected handler on an IO coroutine. Other actions and missing or empty extras are
 * ignored.
 */
package com.talrotia.app.utrade.firebase

import android.content.Intent
import com.talrotia.app.utrade.util.AndroidLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UtradeNotificationHandlingService : Hilt_UtradeNotificationHandlingService(TAG) {

    companion object {
        private const val TAG = "UtradeNotificationHandlingService"
        /**
         * Public so callers can set it as the intent action; only an exact match is processed.
         */
        const val ACTION_NOTIFICATION_CLICK = "com.talrotia.app.utrade.firebase.notification.click"
    }

    @Inject
    lateinit var talrotiaFirebaseBundleHandler: TalroTiaFirebaseBundleHandler

    @Deprecated("")
    override fun onHandleIntent(intent: Intent?) {
        if (intent?.action == ACTION_NOTIFICATION_CLICK) {
            val bundle = intent.extras
            if (bundle?.isEmpty == false) {
                // Log bundle
                AndroidLogger.log("Received FCM bundle\n" +
                        bundle.keySet().joinToString("\n") { key ->
                            val value = runCatching { bundle.getString(key) }.getOrNull()
                            "$key: $value"
                        }, TAG)

                // Hand the bundle over to the bundle handler
                CoroutineScope(Dispatchers.IO).launch {
                    val fcmBundle = TalroTiaFirebaseBundleHandler.FcmBundle(bundle)
                    talrotiaFirebaseBundleHandler.produceFcmBundle(fcmBundle)
                }
            }
        }
    }

}
