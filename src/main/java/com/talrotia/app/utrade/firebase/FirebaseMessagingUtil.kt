/*
 * Turns an FCM-style Bundle into a high-priority notification. The "message" entry becomes the
 * body and the "app_name" entry becomes the title, and the whole bundle is attached to the tap
 * intent. On Android 12 and later, the tap opens NotificationTrampolineActivity; on older versions
 * it starts UtradeNotificationHandlingService. The display settings are first collected into an
 * INotification, which the createNotification extension then copies onto a
 * NotificationCompat.Builder bound to a per-app channel. createDebugNotification fills a bundle
 * with the same keys and sends it through the same path.
 */
package com.talrotia.app.utrade.firebase

import android.app.ActivityOptions
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.talrotia.app.utrade.R
import com.talrotia.app.utrade.util.AndroidLogger
import kotlin.random.Random

object FirebaseMessagingUtil {
    private const val TAG = "FirebaseMessagingUtil"
    const val FCM_EXTRA_KEY_ICON = "my_fcm_icon"
    const val FCM_EXTRA_KEY_TITLE = "title"
    const val FCM_EXTRA_KEY_TYPE_ID = "typeId"
    const val FCM_EXTRA_KEY_COLOR = "color"
    const val FCM_EXTRA_KEY_MESSAGE = "message"
    const val FCM_EXTRA_KEY_APP_NAME = "app_name"
    const val FCM_EXTRA_KEY_NEWS_LANG = "lang"
    const val FCM_EXTRA_KEY_NEWS_REF_ID = "refId"


    fun createNotification(
        context: Context,
        bundle: Bundle,
    ) {
        val payload = bundle.getString(FCM_EXTRA_KEY_MESSAGE)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The package name serves as the single channel id, so every notification from this code
        // shares one channel.
        val channelId = context.packageName.toString()

        // The value is drawn from [0, 999999) and serves as both the notification id and the
        // PendingIntent request code. Distinct request codes keep FLAG_UPDATE_CURRENT from
        // overwriting the extras of an earlier notification; an equal draw reuses that id.
        val notificationId = Random.nextInt(999999)

        // From Android 12 the click goes through a trampoline activity; older versions use a service
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Intent(context, NotificationTrampolineActivity::class.java).apply {
                action = NotificationTrampolineActivity.ACTION_NOTIFICATION_CLICK
                putExtras(bundle)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            }
        } else {
            Intent(context, UtradeNotificationHandlingService::class.java).apply {
                action = NotificationTrampolineActivity.ACTION_NOTIFICATION_CLICK
                putExtras(bundle)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            }
        }

        // Android 12 and later require an explicit mutability flag. FLAG_UPDATE_CURRENT replaces
        // the extras of any matching PendingIntent.
        val pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // On API 34 and later, this options bundle lets the activity start from the
                // background when the notification fires the PendingIntent.
                val options = ActivityOptions
                    .makeBasic()
                    .setPendingIntentBackgroundActivityStartMode(
                        ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
                    )
                    .toBundle()
                PendingIntent.getActivity(context, notificationId, intent, pendingIntentFlags, options)
            } else {
                PendingIntent.getActivity(context, notificationId, intent, pendingIntentFlags)
            }
        } else {
            PendingIntent.getService(context, notificationId, intent, pendingIntentFlags)
        }

        val notification = INotification.build {
            it.setTitle(bundle.getString(FCM_EXTRA_KEY_APP_NAME))
            it.setSmallIconRes(R.drawable.utrade_fcm_icon)
            // Color.parseColor throws on null or unrecognised text, and runCatching turns that
            // into null. So "#1A2B3C" parses, while a missing key falls back to TRANSPARENT.
            val color = kotlin.runCatching { Color.parseColor(bundle.getString(FCM_EXTRA_KEY_COLOR)) }.getOrNull()
            it.setColor(color ?: Color.TRANSPARENT)
            // The big-text style shows the full payload when expanded, and setContent gives the
            // collapsed line. A null payload is skipped later by the extension.
            it.setStyle(NotificationCompat.BigTextStyle().bigText(payload))
            it.setContent(payload)
            it.setAutoCancel(true)
            // DEFAULT_VIBRATE is passed through to setDefaults.
            it.setDefaultStyle(NotificationCompat.DEFAULT_VIBRATE)
            it.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            it.setPriority(NotificationCompat.PRIORITY_HIGH)
            it.setContentIntent(contentIntent)
        }

        // Channels exist only from API 26. The priority set above affects older versions, and the
        // channel's IMPORTANCE_HIGH affects newer ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when missing, so an existing channel and the user's
            // settings for it are left as they are.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val channelName = context.getString(R.string.app_name)
                val importance = NotificationManager.IMPORTANCE_HIGH
                val channel = NotificationChannel(channelId, channelName, importance)

                notificationManager.createNotificationChannel(channel)
            }
        }
        // A failure while building or posting is logged with a fixed message only, and the
        // exception is dropped.
        runCatching {
            notificationManager.notify(
                notificationId,
                NotificationCompat.Builder(context, channelId)
                    .createNotification(notification),
            );
        }.onFailure {
            AndroidLogger.log("Create Notification failed", TAG)
        }
    }

    /**
     * Builds a bundle shaped like a push payload for the given topic. It includes typeId, so
     * tapping the notification takes the trampoline's handling branch.
     */
    fun createDebugNotification(context: Context, topic: TalroTiaMessageTopic) {
        val bundle = Bundle()
        bundle.putString(FCM_EXTRA_KEY_TYPE_ID, topic.code)
        bundle.putString(FCM_EXTRA_KEY_APP_NAME, context.getString(R.string.app_name))
        bundle.putString(FCM_EXTRA_KEY_MESSAGE, "[${topic.code}] ${topic.alias}")
        bundle.putInt(FCM_EXTRA_KEY_ICON, R.drawable.utrade_fcm_icon)
        // The resource color is an ARGB Int, and "%06x" prints all its hex digits, so 0xFF112233
        // becomes "#ff112233", which parseColor reads as AARRGGBB. The literal is used only if the
        // lookup or formatting throws.
        bundle.putString(FCM_EXTRA_KEY_COLOR, kotlin.runCatching { String.format("#%06x", ContextCompat.getColor(context, R.color.utrade_push_color)) }.getOrNull() ?: "#C33B32")

        // Only the news topic adds the reference id and language entries.
        if (topic == TalroTiaMessageTopic.FirebaseTopic.MSG_PUSH_NEWS) {
            bundle.putString(FCM_EXTRA_KEY_NEWS_REF_ID, "3263337")
            bundle.putString(FCM_EXTRA_KEY_NEWS_LANG, "TC")
        }

        createNotification(context, bundle)
    }
}
