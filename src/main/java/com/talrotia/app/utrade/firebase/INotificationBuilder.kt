/*
 * Copies each non-null INotification field onto this NotificationCompat.Builder, then returns the
 * built Notification. Null fields leave the builder's own defaults in place.
 */
package com.talrotia.app.utrade.firebase

import android.app.Notification
import androidx.core.app.NotificationCompat

fun NotificationCompat.Builder.createNotification(iNotification: INotification): Notification {
    // also returns the same receiver, so build() runs on the builder just mutated. The receiver is
    // changed in place.
    return also { builder ->
        iNotification.title?.let { builder.setContentTitle(it) }
        iNotification.content?.let { builder.setContentText(it) }
        iNotification.isAutoCancel?.let { builder.setAutoCancel(it) }
        iNotification.smallIconRes?.let { builder.setSmallIcon(it) }
        iNotification.style?.let { builder.setStyle(it) }
        iNotification.defaultStyle?.let { builder.setDefaults(it) }
        iNotification.color?.let { builder.setColor(it) }
        iNotification.vibrate?.let { builder.setVibrate(it) }
        iNotification.sound?.let { builder.setSound(it) }
        iNotification.priority?.let { builder.setPriority(it) }
        iNotification.contentIntent?.let { builder.setContentIntent(it) }
    }.build()
}
