/*
 * Receives cloud messages and registration-token refreshes for the app. Each message is flattened
 * into a string Bundle, with fallbacks for name, color and icon, and passed to
 * FirebaseMessagingUtil.createNotification. On a token refresh it fetches the current token from
 * FirebaseMessaging. Then, on an IO coroutine, it unsubscribes the old topics, stores the token
 * and subscribes again, in that order. The coroutine scope is shared with onDestroy, which cancels
 * it.
 */
package com.talrotia.app.utrade.firebase

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.R
import com.talrotia.app.utrade.datastore.FirebaseTokenDataSource
import com.talrotia.app.utrade.util.AndroidLogger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UtradeFirebaseMessagingService : Hilt_UtradeFirebaseMessagingService() {

    companion object {
        private const val TAG = "UtradeFirebaseMessagingService"
    }

    /**
     * Used only in onNewToken, always with the locale read at that moment.
     */
    @Inject
    lateinit var firebaseSubscriptionHandler: TalroTiaFirebaseSubscriptionHandler

    /**
     * Holds the last stored token; a non-empty value means old subscriptions exist and are removed
     * first.
     */
    @Inject
    lateinit var firebaseToken: FirebaseTokenDataSource

    /**
     * SupervisorJob keeps one failed token update from cancelling the scope for later ones;
     * onDestroy cancels the scope, while token updates run NonCancellable so they still complete.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Triggered when a cloud message arrives.
     * Builds a notification bundle from the data and notification payloads and displays it.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        AndroidLogger.log("Received New Firebase Push", TAG)

        AndroidLogger.log("From ${message.from}", TAG)

        // Keys from the data payload are copied as they are, and every value is stored as a
        // string.
        val bundle = Bundle()
        // Reused for each notification field; a null or empty field leaves the bundle unchanged.
        var tempStr: String?

        if (message.data.isNotEmpty()) {
            AndroidLogger.log("Message Data Payload: ${message.data}", TAG)

            message.data.forEach {
                bundle.putString(it.key, it.value)
                // The match ignores case, so a data key of "Title" or "TITLE" also becomes
                // app_name.
                if (it.key.equals("title", ignoreCase = true)) {
                    bundle.putString("app_name", it.value)
                }
                AndroidLogger.log("Message Data: ${it.key}: ${it.value}", TAG)
            }
        }

        // Runs after the data loop, so notification fields overwrite data entries with the same
        // key, e.g. data title "A" and notification title "B" leave app_name "B".
        message.notification?.let {
            AndroidLogger.log("Message Notification Payload: $it", TAG)

            tempStr = it.body
            if (tempStr?.isNotEmpty() == true) {
                bundle.putString("message", tempStr)
            }

            tempStr = it.title
            if (tempStr?.isNotEmpty() == true) {
                bundle.putString("app_name", tempStr)
            }

            tempStr = it.color
            if (tempStr?.isNotEmpty() == true) {
                bundle.putString("color", tempStr)
            } else {
                // getColor returns an ARGB int and %x prints its full hex, so an opaque 0xFF112233
                // becomes "#ff112233".
                tempStr = runCatching {
                    String.format(
                        "#%06x", ContextCompat.getColor(
                            this, R.color.utrade_push_color
                        )
                    )
                }.getOrNull()

                // Fallback used when the resource lookup threw; color is set only when a
                // notification payload exists.
                bundle.putString("color", tempStr ?: "#C33B32")
            }
        }

        // Guarantees a displayed name when neither payload supplied a title.
        if (!bundle.containsKey("app_name")) {
            bundle.putString("app_name", resources.getString(R.string.app_name))
        }

        bundle.putInt("my_fcm_icon", R.drawable.utrade_fcm_icon)

        FirebaseMessagingUtil.createNotification(this, bundle)
    }

    /**
     * Triggered when a new Firebase token is issued.
     * Fetches the current token, moves the topic subscriptions over to it and stores it.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The token parameter is not used; the current token is fetched again, and a failed fetch
        // changes nothing.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener
            val newToken = task.result
            AndroidLogger.log("onNewToken received $newToken", TAG)
            // NonCancellable detaches this coroutine from job, so the unsubscribe, store and
            // subscribe steps run to the end.
            scope.launch(NonCancellable) {
                val locale = getCurrentAppLocale(this@UtradeFirebaseMessagingService)
                val previousToken = firebaseToken.getToken()

                // Unsubscribe from topics using previous token if previous token exists
                if (!previousToken.isNullOrEmpty()) {
                    firebaseSubscriptionHandler.unsubscribeAllGatewayTopics(locale)
                    firebaseSubscriptionHandler.unsubscribeAllFirebaseTopics(locale)
                }

                // Assign a new token
                firebaseToken.setToken(newToken!!)

                // Subscribe using new token
                firebaseSubscriptionHandler.subscribeAllFirebaseTopics(locale)
                firebaseSubscriptionHandler.subscribeAllGatewayTopics(locale)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops work still attached to job; token updates launched with NonCancellable are not its
        // children and keep running.
        scope.cancel()
    }

}
