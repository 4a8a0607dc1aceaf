/*
 * Holds optional notification settings in an immutable snapshot. A null field means the
 * NotificationCompat.Builder default is kept. Instances come only from Builder, usually through
 * the companion build(block), which runs the block on a fresh Builder and then freezes its values.
 * The createNotification extension later applies the non-null fields to a real builder.
 */
package com.talrotia.app.utrade.firebase

import android.app.PendingIntent
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.core.app.NotificationCompat

/**
 * The private constructor forces construction through Builder. The priority range of -2..2 matches
 * NotificationCompat's PRIORITY_MIN to PRIORITY_MAX.
 */
class INotification private constructor(
    val title: String?,
    val content: String?,
    val isAutoCancel: Boolean?,
    @DrawableRes val smallIconRes: Int?,
    val style: NotificationCompat.Style?,
    val defaultStyle: Int?,
    @ColorInt val color: Int?,
    val vibrate: LongArray?,
    val sound: Uri?,
    @IntRange(from = -2, to = 2) val priority: Int?,
    val contentIntent: PendingIntent?,
) {
    companion object {
        /**
         * The block receives the Builder and may ignore the setters' return values, because the
         * same instance is built after the block returns.
         */
        fun build(block: (Builder) -> Unit): INotification {
            return Builder().also(block).build()
        }
    }

    /**
     * Every field starts as null. A later setter call overwrites an earlier one, and passing null
     * clears the value back to the default.
     */
    class Builder {
        private var title: String? = null
        private var content: String? = null
        private var isAutoCancel: Boolean? = null
        private var smallIconRes: Int? = null
        private var style: NotificationCompat.Style? = null
        private var defaultStyle: Int? = null
        private var color: Int? = null
        private var vibrate: LongArray? = null
        private var sound: Uri? = null
        private var priority: Int? = null
        private var contentIntent: PendingIntent? = null

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun setAutoCancel(isAutoCancel: Boolean?): Builder {
            this.isAutoCancel = isAutoCancel
            return this
        }

        fun setSmallIconRes(@DrawableRes smallIconRes: Int?): Builder {
            this.smallIconRes = smallIconRes
            return this
        }

        fun setStyle(style: NotificationCompat.Style?): Builder {
            this.style = style
            return this
        }

        fun setDefaultStyle(defaultStyle: Int?): Builder {
            this.defaultStyle = defaultStyle
            return this
        }

        fun setColor(@ColorInt color: Int?): Builder {
            this.color = color
            return this
        }

        fun setVibrate(vibrate: LongArray?): Builder {
            this.vibrate = vibrate
            return this
        }

        fun setSound(sound: Uri?): Builder {
            this.sound = sound
            return this
        }

        fun setPriority(@IntRange(from = -2, to = 2) priority: Int?): Builder {
            this.priority = priority
            return this
        }

        fun setContentIntent(contentIntent: PendingIntent?): Builder {
            this.contentIntent = contentIntent
            return this
        }

        /**
         * This can be called more than once, and each call returns a new INotification holding the
         * current values.
         */
        fun build(): INotification {
            return INotification(
                title = title,
                content = content,
                isAutoCancel = isAutoCancel,
                smallIconRes = smallIconRes,
                style = style,
                defaultStyle = defaultStyle,
                color = color,
                vibrate = vibrate,
                sound = sound,
                priority = priority,
                contentIntent = contentIntent
            )
        }
    }
}
